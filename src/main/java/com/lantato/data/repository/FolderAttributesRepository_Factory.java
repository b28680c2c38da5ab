/*
 * Builds FolderAttributesRepository from a BoxStore, TimeRepository and UserRepository; the
 * constructor or create stores their providers, get resolves them, and newInstance calls the
 * repository constructor.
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
public final class FolderAttributesRepository_Factory implements Factory<FolderAttributesRepository> {
  /**
   * Like the other two fields, set once by the constructor and read only in get, where it is
   * resolved first.
   */
  private Provider<BoxStore> boxStoreProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public FolderAttributesRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static FolderAttributesRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FolderAttributesRepository_Factory(
        boxStoreProvider, timeRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public FolderAttributesRepository get() {
    // Returns a distinct repository on each call, since the factory keeps no instance.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Constructs directly from resolved values, with no provider involved. get routes through here,
   * and callers that already hold the three dependencies can skip the factory instance entirely.
   */
  public static FolderAttributesRepository newInstance(BoxStore boxStore,
      TimeRepository timeRepository, UserRepository userRepository) {
    return new FolderAttributesRepository(boxStore, timeRepository, userRepository);
  }
}
