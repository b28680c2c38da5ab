/*
 * Builds GoogleAuthRepository objects for Dagger from three providers it holds from construction
 * on. get() pulls one sign-in client, one Gson and one SharedPreferences, in that order, and hands
 * them to newInstance, which calls the constructor directly.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleAuthRepository_Factory implements Factory<GoogleAuthRepository> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Only stores the providers; none is asked for a value until get() runs.
   */
  public GoogleAuthRepository_Factory(Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GoogleAuthRepository get() {
    // Every call constructs a fresh repository; whether the three arguments are shared between
    // calls depends on the providers passed in.
    return newInstance(googleSignInClientProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Lets callers build the repository without providers, using the same argument order as the
   * constructor.
   */
  public static GoogleAuthRepository newInstance(GoogleSignInClient googleSignInClient, Gson gson,
      SharedPreferences sharedPreferences) {
    return new GoogleAuthRepository(googleSignInClient, gson, sharedPreferences);
  }
}
