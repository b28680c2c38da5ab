/*
 * Builds the 2-to-3 migration from Android SharedPreferences and a Gson instance, fetched in that
 * order on each get and passed to the constructor by newInstance. The pairing gives the step a
 * JSON serializer alongside the preferences. No create method is defined, so callers outside
 * Dagger use the constructor or newInstance directly.
 */
package com.lantato.app.domain.migration;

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
public final class Migration2To3_Factory implements Factory<Migration2To3> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  public Migration2To3_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Migration2To3 get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static Migration2To3 newInstance(SharedPreferences sharedPreferences, Gson gson) {
    return new Migration2To3(sharedPreferences, gson);
  }
}
