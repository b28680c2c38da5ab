/*
 * Supplies MetronomeParamsRepository objects built from SharedPreferences and Gson, both taken
 * from providers when get() runs and handed to the constructor through newInstance in that order.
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
public final class MetronomeParamsRepository_Factory implements Factory<MetronomeParamsRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Keeps the two providers unresolved until get(); the factory holds no other state.
   */
  public MetronomeParamsRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MetronomeParamsRepository get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Same argument order as the constructor; callers that already hold both objects can skip the
   * providers.
   */
  public static MetronomeParamsRepository newInstance(SharedPreferences sharedPreferences,
      Gson gson) {
    return new MetronomeParamsRepository(sharedPreferences, gson);
  }
}
