/*
 * Builds AppleAuthRepository from a Gson instance and SharedPreferences, both held as providers
 * until get resolves them and calls newInstance.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppleAuthRepository_Factory implements Factory<AppleAuthRepository> {
  private Provider<Gson> gsonProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Takes Gson before SharedPreferences. The same order is used in create, get and newInstance,
   * and the differing generic types make a swapped call fail to compile.
   */
  public AppleAuthRepository_Factory(
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static AppleAuthRepository_Factory create(
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppleAuthRepository_Factory(gsonProvider, sharedPreferencesProvider);
  }

  @Override
  public AppleAuthRepository get() {
    // Gson is resolved first; if its provider throws, SharedPreferences is never requested and no
    // repository is built.
    return newInstance(gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppleAuthRepository newInstance(Gson gson,
      SharedPreferences sharedPreferences) {
    return new AppleAuthRepository(gson, sharedPreferences);
  }
}
