/*
 * Builds FavoriteComposerRepository from a BoxStore, TimeRepository and UserRepository, holding
 * each as a provider until get resolves them and passes the values to newInstance for
 * construction.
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
public final class FavoriteComposerRepository_Factory implements Factory<FavoriteComposerRepository> {
  private Provider<BoxStore> boxStoreProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the three providers only and calls none of them; a null one fails later, as a
   * NullPointerException inside get.
   */
  public FavoriteComposerRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static FavoriteComposerRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FavoriteComposerRepository_Factory(
        boxStoreProvider, timeRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public FavoriteComposerRepository get() {
    // Resolves BoxStore, then TimeRepository, then UserRepository; an exception from any provider
    // stops the rest. A fresh repository is returned per call, since nothing is cached.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FavoriteComposerRepository newInstance(BoxStore boxStore,
      TimeRepository timeRepository, UserRepository userRepository) {
    return new FavoriteComposerRepository(boxStore, timeRepository, userRepository);
  }
}
