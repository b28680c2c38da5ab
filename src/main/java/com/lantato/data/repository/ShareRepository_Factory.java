/*
 * Creates ShareRepository objects from BoxStore, TimeRepository and UserRepository providers,
 * resolved left to right when get() is called and forwarded to the constructor through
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
public final class ShareRepository_Factory implements Factory<ShareRepository> {
  /**
   * The three provider fields are final and set once, so the factory always draws from the same
   * sources.
   */
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ShareRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShareRepository get() {
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Builds the repository directly from existing objects, with no provider involved.
   */
  public static ShareRepository newInstance(BoxStore boxStore, TimeRepository timeRepository,
      UserRepository userRepository) {
    return new ShareRepository(boxStore, timeRepository, userRepository);
  }
}
