/*
 * Holds the single static setter that assigns the injected presenter straight into a
 * TermsAndAgreementsFragmentInDialog field, which therefore must be accessible from this package.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TermsAndAgreementsFragmentInDialog_MembersInjector {
  /**
   * Wrapping the presenter in dagger.Lazy defers building it until the fragment first calls get().
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenter(TermsAndAgreementsFragmentInDialog instance,
      Lazy<TermsAndAgreementsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
