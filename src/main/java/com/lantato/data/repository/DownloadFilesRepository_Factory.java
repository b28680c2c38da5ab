/*
 * Supplies DownloadFilesRepository with its single SettingsRepository dependency, taken from a
 * provider inside get and passed to the constructor through newInstance.
 */
package com.lantato.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadFilesRepository_Factory implements Factory<DownloadFilesRepository> {
  private Provider<SettingsRepository> settingsRepositoryProvider;

  public DownloadFilesRepository_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    // The provider stays unresolved until get, so creating the factory does not require a
    // SettingsRepository to exist yet.
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static DownloadFilesRepository_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DownloadFilesRepository_Factory(settingsRepositoryProvider);
  }

  @Override
  public DownloadFilesRepository get() {
    // Builds a new repository on every call; the factory remembers no previous instance.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static DownloadFilesRepository newInstance(SettingsRepository settingsRepository) {
    return new DownloadFilesRepository(settingsRepository);
  }
}
