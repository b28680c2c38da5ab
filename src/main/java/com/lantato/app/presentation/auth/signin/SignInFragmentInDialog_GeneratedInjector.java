/*
 * Entry point in FragmentComponent with one method that injects a SignInFragmentInDialog;
 * Hilt_SignInFragmentInDialog casts its component to this type.
 */
package com.lantato.app.presentation.auth.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SignInFragmentInDialog.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SignInFragmentInDialog_GeneratedInjector {
    void injectSignInFragment(SignInFragmentInDialog fragment);
}
