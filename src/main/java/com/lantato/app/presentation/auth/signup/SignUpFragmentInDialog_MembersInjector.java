/*
 * Static setters that place dependencies directly into SignUpFragmentInDialog's fields: the Apple
 * and Google sign-in clients and a Lazy presenter holder. Each one assigns a single field, so
 * those fields must be visible within this package.
 */
package com.lantato.app.presentation.auth.signup;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.lantato.core.auth.apple.AppleSignInClient;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignUpFragmentInDialog_MembersInjector {
    @InjectedFieldSignature("com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog.appleSignInClient")
    public static void injectAppleSignInClient(SignUpFragmentInDialog instance, AppleSignInClient appleSignInClient) {
        instance.appleSignInClient = appleSignInClient;
    }

    @InjectedFieldSignature("com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog.presenter")
    public static void injectPresenter(SignUpFragmentInDialog instance, Lazy<SignUpPresenter> presenter) {
        // Stored as Lazy in daggerPresenter, so SignUpPresenter is not built until the fragment
        // first calls get.
        instance.daggerPresenter = presenter;
    }

    @InjectedFieldSignature("com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog.googleSignInClient")
    public static void injectGoogleSignInClient(SignUpFragmentInDialog instance, GoogleSignInClient googleSignInClient) {
        instance.googleSignInClient = googleSignInClient;
    }
}
