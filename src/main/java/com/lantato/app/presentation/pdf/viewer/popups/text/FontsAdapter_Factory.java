/*
 * Supplies FontsAdapter objects for injection: get() delegates to newInstance(), which builds a
 * new adapter with no arguments on every call and keeps no cached copy.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FontsAdapter_Factory implements Factory<FontsAdapter> {
  @Override
  public FontsAdapter get() {
    return newInstance();
  }

  public static FontsAdapter newInstance() {
    return new FontsAdapter();
  }
}
