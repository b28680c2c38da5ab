/*
 * Static setters that write dependencies straight into SignInFragmentInDialog's fields: the Apple
 * and Google sign-in clients and a Lazy presenter holder. Each method assigns one field and does
 * nothing else, so those fields must be reachable from this package.
 */
package com.lantato.app.presentation.auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.lantato.core.auth.apple.AppleSignInClient;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignInFragmentInDialog_MembersInjector {
    @InjectedFieldSignature("com.lantato.app.presentation.auth.signin.SignInFragmentInDialog.appleSignInClient")
    public static void injectAppleSignInClient(SignInFragmentInDialog instance, AppleSignInClient appleSignInClient) {
        instance.appleSignInClient = appleSignInClient;
    }

    @InjectedFieldSignature("com.lantato.app.presentation.auth.signin.SignInFragmentInDialog.presenter")
    public static void injectPresenter(SignInFragmentInDialog instance, Lazy<SignInPresenter> presenter) {
        // The Lazy is stored in daggerPresenter, so SignInPresenter is built on the first get call
        // rather than during injection.
        instance.daggerPresenter = presenter;
    }

    @InjectedFieldSignature("com.lantato.app.presentation.auth.signin.SignInFragmentInDialog.googleSignInClient")
    public static void injectGoogleSignInClient(SignInFragmentInDialog instance, GoogleSignInClient googleSignInClient) {
        instance.googleSignInClient = googleSignInClient;
    }
}
