/*
 * Produces SharebackRepository from BoxStore, TimeRepository and UserRepository providers; get()
 * resolves them in that order and newInstance passes the results straight to the constructor, with
 * no caching between calls.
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
public final class SharebackRepository_Factory implements Factory<SharebackRepository> {
  /**
   * Set once in the constructor and never changed, like the other two provider fields.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SharebackRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SharebackRepository get() {
    // Three lookups, then construction; a failure in userRepositoryProvider, the last one, happens
    // after the BoxStore and time providers have already been called.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Direct construction path, with the parameter order matching the constructor.
   */
  public static SharebackRepository newInstance(BoxStore boxStore, TimeRepository timeRepository,
      UserRepository userRepository) {
    return new SharebackRepository(boxStore, timeRepository, userRepository);
  }
}
