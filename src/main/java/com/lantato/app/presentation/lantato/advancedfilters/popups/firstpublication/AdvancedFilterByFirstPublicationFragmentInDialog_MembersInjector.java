/*
 * Stores a dagger Lazy handle in the fragment's daggerPresenter field, so the presenter itself is
 * built only when the fragment first calls get() on it.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByFirstPublicationFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenterProvider(
      AdvancedFilterByFirstPublicationFragmentInDialog instance,
      Lazy<AdvancedFilterByFirstPublicationPresenter> daggerPresenterProvider) {
    // This is a plain field write from another class in the same package, so that field cannot be
    // private.
    instance.daggerPresenter = daggerPresenterProvider;
  }
}
