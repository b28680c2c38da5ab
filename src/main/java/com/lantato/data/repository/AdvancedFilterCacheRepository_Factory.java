/*
 * Assembles an AdvancedFilterCacheRepository from two dependencies, an ObjectBox BoxStore and a
 * TimeRepository, each taken from its own Provider. The constructor or create stores the
 * providers, get resolves them, and newInstance performs the construction, so newInstance can also
 * be used with values already in hand.
 */
package com.lantato.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterCacheRepository_Factory implements Factory<AdvancedFilterCacheRepository> {
  private Provider<BoxStore> boxStoreProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  public AdvancedFilterCacheRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  public static AdvancedFilterCacheRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    return new AdvancedFilterCacheRepository_Factory(boxStoreProvider, timeRepositoryProvider);
  }

  @Override
  public AdvancedFilterCacheRepository get() {
    // BoxStore is resolved before TimeRepository because Java evaluates arguments left to right;
    // if the first provider throws, the second is never asked.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get());
  }

  public static AdvancedFilterCacheRepository newInstance(BoxStore boxStore,
      TimeRepository timeRepository) {
    return new AdvancedFilterCacheRepository(boxStore, timeRepository);
  }
}
