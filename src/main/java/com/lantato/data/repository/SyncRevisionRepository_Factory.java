/*
 * Creates SyncRevisionRepository instances for Dagger from a SettingsRepository and
 * SharedPreferences. Both are resolved only when get() is called and are passed to newInstance in
 * that order.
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
public final class SyncRevisionRepository_Factory implements Factory<SyncRevisionRepository> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SyncRevisionRepository_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SyncRevisionRepository get() {
    // The settings provider is asked before the preferences provider, and every call builds a new
    // repository. SyncRepository_Factory takes this type through its own
    // syncRevisionRepositoryProvider.
    return newInstance(settingsRepositoryProvider.get(), preferencesProvider.get());
  }

  public static SyncRevisionRepository newInstance(SettingsRepository settingsRepository,
      SharedPreferences preferences) {
    return new SyncRevisionRepository(settingsRepository, preferences);
  }
}
