/*
 * Builds ApiNavCacheRepository from a BoxStore, the OldLANTATOApi client, SettingsRepository, a
 * String array s1 and a String s2. get resolves the five providers in that order and passes the
 * results to newInstance, which calls the repository constructor with the same argument order.
 */
package com.lantato.data.repository;

import com.lantato.data.api.OldLANTATOApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiNavCacheRepository_Factory implements Factory<ApiNavCacheRepository> {
  private Provider<BoxStore> boxStoreProvider;

  private Provider<OldLANTATOApi> oldLANTATOApiProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * s1Provider yields a String[] and s2Provider a single String; because their types differ,
   * swapping them in the constructor, create or newInstance would not compile.
   */
  private Provider<String[]> s1Provider;

  private Provider<String> s2Provider;

  public ApiNavCacheRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<OldLANTATOApi> oldLANTATOApiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<String[]> s1Provider,
      Provider<String> s2Provider) {
    this.boxStoreProvider = boxStoreProvider;
    this.oldLANTATOApiProvider = oldLANTATOApiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.s1Provider = s1Provider;
    this.s2Provider = s2Provider;
  }

  public static ApiNavCacheRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<OldLANTATOApi> oldLANTATOApiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<String[]> s1Provider,
      Provider<String> s2Provider) {
    return new ApiNavCacheRepository_Factory(
        boxStoreProvider, oldLANTATOApiProvider, settingsRepositoryProvider, s1Provider, s2Provider);
  }

  @Override
  public ApiNavCacheRepository get() {
    // The array from s1Provider is passed on as a reference, with no copy made in this factory. A
    // provider exception aborts construction before the later providers run.
    return newInstance(boxStoreProvider.get(), oldLANTATOApiProvider.get(), settingsRepositoryProvider.get(), s1Provider.get(), s2Provider.get());
  }

  public static ApiNavCacheRepository newInstance(BoxStore boxStore, OldLANTATOApi oldLANTATOApi,
      SettingsRepository settingsRepository, String[] s1, String s2) {
    return new ApiNavCacheRepository(boxStore, oldLANTATOApi, settingsRepository, s1, s2);
  }
}
