/*
 * Creates UserRepository for Dagger from SharedPreferences and a Gson instance. It needs no other
 * repository, while the UnknownItem, UserMerge and Sync factories all take a UserRepository.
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
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public UserRepository_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRepository get() {
    // Preferences are resolved before Gson, and every call returns a new UserRepository rather
    // than a cached one.
    return newInstance(preferencesProvider.get(), gsonProvider.get());
  }

  public static UserRepository newInstance(SharedPreferences preferences, Gson gson) {
    return new UserRepository(preferences, gson);
  }
}
