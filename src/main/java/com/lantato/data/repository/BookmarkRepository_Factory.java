/*
 * Creates BookmarkRepository from four dependencies: a BoxStore, AppSchedulers, TimeRepository and
 * UserRepository. The providers are captured when the factory is built, resolved in that order by
 * get and handed to newInstance, which calls the constructor. newInstance can also be called
 * directly with values that are already resolved.
 */
package com.lantato.data.repository;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarkRepository_Factory implements Factory<BookmarkRepository> {
  private Provider<BoxStore> boxStoreProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the four providers without calling them, so building the factory never forces any
   * dependency into existence; a null provider only fails later, inside get.
   */
  public BookmarkRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static BookmarkRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BookmarkRepository_Factory(
        boxStoreProvider, appSchedulersProvider, timeRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public BookmarkRepository get() {
    // Resolves BoxStore, AppSchedulers, TimeRepository and UserRepository in sequence; an
    // exception from one leaves the rest unrequested and returns no repository.
    return newInstance(boxStoreProvider.get(), appSchedulersProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static BookmarkRepository newInstance(BoxStore boxStore, AppSchedulers appSchedulers,
      TimeRepository timeRepository, UserRepository userRepository) {
    return new BookmarkRepository(boxStore, appSchedulers, timeRepository, userRepository);
  }
}
