/*
 * Provides a GoogleSignInClient from a Context. get() resolves the Context and forwards it through
 * the static provideGoogleSignInClient to AuthModule.provideGoogleSignInClient, which must return
 * non-null or checkNotNullFromProvides throws NullPointerException.
 */
package com.lantato.data.inject;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_GoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private Provider<Context> contextProvider;

  public AuthModule_GoogleSignInClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthModule_GoogleSignInClientFactory create(Provider<Context> contextProvider) {
    return new AuthModule_GoogleSignInClientFactory(contextProvider);
  }

  @Override
  public GoogleSignInClient get() {
    // Each get() reaches the module method again, so any reuse of one client across callers has to
    // come from whoever holds this factory, not from this class.
    return provideGoogleSignInClient(contextProvider.get());
  }

  public static GoogleSignInClient provideGoogleSignInClient(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGoogleSignInClient(context));
  }
}
