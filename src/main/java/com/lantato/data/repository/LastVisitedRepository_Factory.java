/*
 * Makes LastVisitedRepository from a BoxStore and a TimeRepository, each obtained from its
 * provider at get() time and passed in that order to the constructor via newInstance.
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
public final class LastVisitedRepository_Factory implements Factory<LastVisitedRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  public LastVisitedRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  @Override
  public LastVisitedRepository get() {
    // Two lookups per call; a new repository is returned each time, while the BoxStore and
    // TimeRepository it receives are whatever the providers return.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get());
  }

  public static LastVisitedRepository newInstance(BoxStore boxStore,
      TimeRepository timeRepository) {
    return new LastVisitedRepository(boxStore, timeRepository);
  }
}
