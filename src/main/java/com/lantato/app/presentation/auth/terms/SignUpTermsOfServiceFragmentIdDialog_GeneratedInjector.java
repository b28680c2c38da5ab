/*
 * Entry point that the fragment component implements. Hilt_SignUpTermsOfServiceFragmentIdDialog
 * casts its component to this type to inject itself.
 */
package com.lantato.app.presentation.auth.terms;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SignUpTermsOfServiceFragmentIdDialog.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SignUpTermsOfServiceFragmentIdDialog_GeneratedInjector {
    // Sets the injected fields of the given dialog, using the fragment-scoped component.
    void injectSignUpTermsOfServiceFragmentIdDialog(SignUpTermsOfServiceFragmentIdDialog signUpTermsOfServiceFragmentIdDialog);
}
