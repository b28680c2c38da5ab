/*
 * Field setters used when SymbolConfigPopupFragment is injected: one stores a lazily resolved
 * presenter in daggerPresenter, and the other stores the symbols adapter. The injectMembers
 * override assigns nothing, so only these static helpers change the fragment's fields.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SymbolConfigPopupFragment_MembersInjector implements MembersInjector<SymbolConfigPopupFragment> {
  @Override
  public void injectMembers(SymbolConfigPopupFragment instance) {
  }

  /**
   * Storing a Lazy defers building the presenter until its first get call, not at injection time.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment.daggerPresenter")
  public static void injectPresenter(SymbolConfigPopupFragment instance,
      Lazy<SymbolConfigPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment.symbolsAdapter")
  public static void injectAdapter(SymbolConfigPopupFragment instance, SymbolsAdapter adapter) {
    instance.symbolsAdapter = adapter;
  }
}
