/*
 * Supplies UnknownItemRepository from the ObjectBox BoxStore, a TimeRepository and a
 * UserRepository. The providers are kept until get(), which resolves them in store, time, user
 * order and passes them to newInstance. Its dependency list is the same as that of
 * UserMergeRepository_Factory.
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
public final class UnknownItemRepository_Factory implements Factory<UnknownItemRepository> {
  private final Provider<BoxStore> storeProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UnknownItemRepository_Factory(Provider<BoxStore> storeProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UnknownItemRepository get() {
    // Each call builds a fresh repository. The TimeRepository and UserRepository it receives are
    // shared with other objects only if those bindings are scoped.
    return newInstance(storeProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UnknownItemRepository newInstance(BoxStore store, TimeRepository timeRepository,
      UserRepository userRepository) {
    return new UnknownItemRepository(store, timeRepository, userRepository);
  }
}
