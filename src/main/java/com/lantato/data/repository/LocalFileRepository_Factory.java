/*
 * Assembles LocalFileRepository from four dependencies: the BoxStore, a DownloadProgressPublisher,
 * a TimeRepository and a UserRepository. Nothing is resolved when the factory is built; get() asks
 * each provider once, in that order, and passes the results to newInstance, which runs the
 * constructor.
 */
package com.lantato.data.repository;

import com.lantato.data.publisher.DownloadProgressPublisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalFileRepository_Factory implements Factory<LocalFileRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  /**
   * The publisher is looked up on every get() like the other dependencies, so repeated calls may
   * or may not share a publisher, depending on what this provider returns.
   */
  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LocalFileRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LocalFileRepository get() {
    // A throw from any provider stops the sequence there; for example, a failing
    // timeRepositoryProvider leaves userRepositoryProvider uncalled.
    return newInstance(boxStoreProvider.get(), downloadProgressPublisherProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LocalFileRepository newInstance(BoxStore boxStore,
      DownloadProgressPublisher downloadProgressPublisher, TimeRepository timeRepository,
      UserRepository userRepository) {
    return new LocalFileRepository(boxStore, downloadProgressPublisher, timeRepository, userRepository);
  }
}
