/*
 * Creates SettingsRepository from SharedPreferences and a Context, resolved from providers when
 * get() runs and passed in that order to the constructor through newInstance.
 */
package com.lantato.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public SettingsRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new repository; the factory keeps no instance, so sharing one
   * SettingsRepository needs scoping outside this class.
   */
  @Override
  public SettingsRepository get() {
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get());
  }

  /**
   * Takes its parameters in the constructor's order.
   */
  public static SettingsRepository newInstance(SharedPreferences sharedPreferences,
      Context context) {
    return new SettingsRepository(sharedPreferences, context);
  }
}
