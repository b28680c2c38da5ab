/*
 * Entry point in FragmentComponent whose only method injects a SignUpFragmentInDialog;
 * Hilt_SignUpFragmentInDialog casts its component to this type.
 */
package com.lantato.app.presentation.auth.signup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SignUpFragmentInDialog.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SignUpFragmentInDialog_GeneratedInjector {
    void injectSignUpFragment(SignUpFragmentInDialog fragment);
}
