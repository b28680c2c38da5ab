/*
 * Builds ShareUserRepository instances by fetching a BoxStore, a TimeRepository and a
 * UserRepository from providers at each get() and passing them, in that order, to newInstance.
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
public final class ShareUserRepository_Factory implements Factory<ShareUserRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Assignment only; a null provider is kept and fails with a NullPointerException when get()
   * first uses it.
   */
  public ShareUserRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShareUserRepository get() {
    // If boxStoreProvider throws, neither repository provider is called and no ShareUserRepository
    // is made.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ShareUserRepository newInstance(BoxStore boxStore, TimeRepository timeRepository,
      UserRepository userRepository) {
    return new ShareUserRepository(boxStore, timeRepository, userRepository);
  }
}
