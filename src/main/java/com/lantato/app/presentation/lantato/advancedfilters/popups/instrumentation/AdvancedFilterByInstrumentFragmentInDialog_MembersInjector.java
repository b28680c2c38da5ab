/*
 * Assigns a dagger Lazy of the instrument presenter to the fragment's daggerPresenter field.
 * Nothing is built until the fragment first calls get(), and later calls reuse that instance.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByInstrumentFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenter(AdvancedFilterByInstrumentFragmentInDialog instance,
      Lazy<AdvancedFilterByInstrumentPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
