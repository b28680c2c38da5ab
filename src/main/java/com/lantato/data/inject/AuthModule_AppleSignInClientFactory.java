/*
 * Provides AppleSignInClient by resolving a Context at call time and passing it to
 * AuthModule.provideAppleSignInClient via the static provideAppleSignInClient. A null client from
 * the module becomes a NullPointerException.
 */
package com.lantato.data.inject;

import android.content.Context;

import com.lantato.core.auth.apple.AppleSignInClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthModule_AppleSignInClientFactory implements Factory<AppleSignInClient> {
  private Provider<Context> contextProvider;

  public AuthModule_AppleSignInClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthModule_AppleSignInClientFactory create(Provider<Context> contextProvider) {
    return new AuthModule_AppleSignInClientFactory(contextProvider);
  }

  @Override
  public AppleSignInClient get() {
    // The Context is fetched on every call and no client is cached, so repeated get() calls each
    // reach the module method.
    return provideAppleSignInClient(contextProvider.get());
  }

  public static AppleSignInClient provideAppleSignInClient(Context context) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAppleSignInClient(context));
  }
}
