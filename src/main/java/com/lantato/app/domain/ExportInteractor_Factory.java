/*
 * Builds ExportInteractor objects from the settings repository and the current-server repository.
 * The constructor stores both providers, and each get() fetches settings first, then the current
 * server, and passes them through newInstance.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExportInteractor_Factory implements Factory<ExportInteractor> {
  /**
   * Both provider fields are assigned only in the constructor and read only in get().
   */
  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<CurrentServerRepository> currentServerRepositoryProvider;

  public ExportInteractor_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
  }

  public static ExportInteractor_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider) {
    return new ExportInteractor_Factory(
        settingsRepositoryProvider, currentServerRepositoryProvider);
  }

  @Override
  public ExportInteractor get() {
    // The settings provider is asked before the current-server provider. If it throws, the second
    // is never called and no interactor is built.
    return newInstance(settingsRepositoryProvider.get(), currentServerRepositoryProvider.get());
  }

  /** Proxies {@link ExportInteractor#ExportInteractor(SettingsRepository, CurrentServerRepository)}. */
  public static ExportInteractor newInstance(SettingsRepository settingsRepository,
                                             CurrentServerRepository currentServerRepository) {
    // Calls new with the arguments in the same order, so each call returns a distinct interactor.
    return new ExportInteractor(settingsRepository, currentServerRepository);
  }
}
