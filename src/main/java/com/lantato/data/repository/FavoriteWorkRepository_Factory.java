/*
 * Creates FavoriteWorkRepository from the same three dependencies as the favourite composer
 * factory: a BoxStore, TimeRepository and UserRepository, resolved by get and passed on through
 * newInstance.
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
public final class FavoriteWorkRepository_Factory implements Factory<FavoriteWorkRepository> {
  private Provider<BoxStore> boxStoreProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Keeps the providers without calling them, so constructing the factory has no effect on the
   * dependencies and works even while the providers are not yet usable.
   */
  public FavoriteWorkRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static FavoriteWorkRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FavoriteWorkRepository_Factory(
        boxStoreProvider, timeRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public FavoriteWorkRepository get() {
    // Calls the providers in the order BoxStore, TimeRepository, UserRepository. The first
    // exception ends the call with no repository, and each successful call returns a new one.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FavoriteWorkRepository newInstance(BoxStore boxStore,
      TimeRepository timeRepository, UserRepository userRepository) {
    return new FavoriteWorkRepository(boxStore, timeRepository, userRepository);
  }
}
