/*
 * Gives Dagger AppearanceRepository instances whose only dependency, a SharedPreferences, is
 * pulled from the stored provider when get runs and handed to the constructor through newInstance.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppearanceRepository_Factory implements Factory<AppearanceRepository> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public AppearanceRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static AppearanceRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppearanceRepository_Factory(sharedPreferencesProvider);
  }

  @Override
  public AppearanceRepository get() {
    // Builds a new repository per call; whether they all share one SharedPreferences depends
    // solely on the provider given to create or the constructor.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AppearanceRepository newInstance(SharedPreferences sharedPreferences) {
    return new AppearanceRepository(sharedPreferences);
  }
}
