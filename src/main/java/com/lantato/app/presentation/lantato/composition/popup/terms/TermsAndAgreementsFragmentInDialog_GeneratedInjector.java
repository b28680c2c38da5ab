/*
 * Entry point that the fragment-level Dagger component exposes for filling a
 * TermsAndAgreementsFragmentInDialog's injected fields;
 * Hilt_TermsAndAgreementsFragmentInDialog.inject() casts the component to this interface and calls
 * it.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TermsAndAgreementsFragmentInDialog.class
)
@GeneratedEntryPoint
public interface TermsAndAgreementsFragmentInDialog_GeneratedInjector {
  void injectTermsAndAgreementsFragmentInDialog(
      TermsAndAgreementsFragmentInDialog termsAndAgreementsFragmentInDialog);
}
