/*
 * Supplies ApiNavPageCountersRepository, built from the OldLANTATOApi client, a BoxStore and
 * SettingsRepository held as providers. The factory constructor and create only keep the
 * providers, get resolves them and newInstance constructs the repository, so the same
 * three-argument order runs through every method.
 */
package com.lantato.data.repository;

import com.lantato.data.api.OldLANTATOApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Here the API provider comes before BoxStore, so OldLANTATOApi is resolved first on each get(),
 * then the store, then settings.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiNavPageCountersRepository_Factory implements Factory<ApiNavPageCountersRepository> {
  private Provider<OldLANTATOApi> oldLANTATOApiProvider;

  private Provider<BoxStore> boxStoreProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Callers of the constructor or create must pass the API provider first, then the store, then
   * settings; the distinct generic types make any other order a compile error.
   */
  public ApiNavPageCountersRepository_Factory(
      Provider<OldLANTATOApi> oldLANTATOApiProvider,
      Provider<BoxStore> boxStoreProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.oldLANTATOApiProvider = oldLANTATOApiProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static ApiNavPageCountersRepository_Factory create(
      Provider<OldLANTATOApi> oldLANTATOApiProvider,
      Provider<BoxStore> boxStoreProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ApiNavPageCountersRepository_Factory(
        oldLANTATOApiProvider, boxStoreProvider, settingsRepositoryProvider);
  }

  @Override
  public ApiNavPageCountersRepository get() {
    return newInstance(oldLANTATOApiProvider.get(), boxStoreProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Can be used without providers when the three dependencies are already resolved; get delegates
   * here so construction stays in one place.
   */
  public static ApiNavPageCountersRepository newInstance(OldLANTATOApi oldLANTATOApi,
      BoxStore boxStore, SettingsRepository settingsRepository) {
    return new ApiNavPageCountersRepository(oldLANTATOApi, boxStore, settingsRepository);
  }
}
