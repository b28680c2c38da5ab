/*
 * Supplies ShareAcceptRepository from a BoxStore, a TimeRepository and a UserRepository; get()
 * asks the three providers in that order and passes the results to newInstance, which constructs
 * the repository.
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
public final class ShareAcceptRepository_Factory implements Factory<ShareAcceptRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; no dependency is requested while the factory is being built.
   */
  public ShareAcceptRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShareAcceptRepository get() {
    // A new repository per call; if the time provider throws, the user provider is never asked.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ShareAcceptRepository newInstance(BoxStore boxStore, TimeRepository timeRepository,
      UserRepository userRepository) {
    return new ShareAcceptRepository(boxStore, timeRepository, userRepository);
  }
}
