/*
 * Supplies UserMergeRepository from the ObjectBox BoxStore, a TimeRepository and a UserRepository,
 * the same three types that UnknownItemRepository_Factory uses. They are resolved only in get()
 * and passed to newInstance.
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
public final class UserMergeRepository_Factory implements Factory<UserMergeRepository> {
  private final Provider<BoxStore> storeProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserMergeRepository_Factory(Provider<BoxStore> storeProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserMergeRepository get() {
    // Providers are asked in store, time, user order, and every call returns a new
    // UserMergeRepository. SyncRepository_Factory takes this type through its
    // userMergeRepositoryProvider, next to the UserMergeSyncAdapter provider.
    return newInstance(storeProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UserMergeRepository newInstance(BoxStore store, TimeRepository timeRepository,
      UserRepository userRepository) {
    return new UserMergeRepository(store, timeRepository, userRepository);
  }
}
