/*
 * Supplies SymbolsAdapter instances with no dependencies: get and newInstance both reach the
 * no-argument constructor, so each call yields a new adapter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolsAdapter_Factory implements Factory<SymbolsAdapter> {
  @Override
  public SymbolsAdapter get() {
    return newInstance();
  }

  public static SymbolsAdapter newInstance() {
    return new SymbolsAdapter();
  }
}
