/*
 * Builds PagesPreviewsRepository from a SettingsRepository, AppSchedulers and a BoxStore. get()
 * resolves the three providers in that order and passes the results to newInstance; the factory
 * keeps only the providers, so every call produces a separate repository.
 */
package com.lantato.data.repository;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesPreviewsRepository_Factory implements Factory<PagesPreviewsRepository> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<BoxStore> boxStoreProvider;

  /**
   * Assigns the providers without calling them, so constructing the factory never creates a
   * SettingsRepository.
   */
  public PagesPreviewsRepository_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider, Provider<BoxStore> boxStoreProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public PagesPreviewsRepository get() {
    // An exception from the settings provider leaves the schedulers and BoxStore providers
    // uncalled.
    return newInstance(settingsRepositoryProvider.get(), appSchedulersProvider.get(), boxStoreProvider.get());
  }

  public static PagesPreviewsRepository newInstance(SettingsRepository settingsRepository,
      AppSchedulers appSchedulers, BoxStore boxStore) {
    return new PagesPreviewsRepository(settingsRepository, appSchedulers, boxStore);
  }
}
