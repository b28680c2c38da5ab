/*
 * Supplies JumpButtonRepository by drawing a BoxStore, a TimeRepository and a UserRepository from
 * providers each time get() runs and passing them to the constructor in that order.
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
public final class JumpButtonRepository_Factory implements Factory<JumpButtonRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the three providers without resolving them, so creating the factory builds none of the
   * repository's dependencies.
   */
  public JumpButtonRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public JumpButtonRepository get() {
    // The lookups run BoxStore, time, user; an exception from an earlier provider skips the later
    // ones.
    return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static JumpButtonRepository newInstance(BoxStore boxStore,
      TimeRepository timeRepository, UserRepository userRepository) {
    return new JumpButtonRepository(boxStore, timeRepository, userRepository);
  }
}
