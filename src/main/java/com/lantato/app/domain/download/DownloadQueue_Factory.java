/*
 * Makes a DownloadQueue whose only dependency is the download progress publisher. get fetches the
 * publisher, and newInstance calls the constructor.
 */
package com.lantato.app.domain.download;

import com.lantato.data.publisher.DownloadProgressPublisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadQueue_Factory implements Factory<DownloadQueue> {
  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  public DownloadQueue_Factory(
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider) {
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
  }

  @Override
  public DownloadQueue get() {
    // Each call builds a new queue, so two calls never return the same queue object.
    return newInstance(downloadProgressPublisherProvider.get());
  }

  public static DownloadQueue newInstance(
      DownloadProgressPublisher downloadProgressPublisher) {
    return new DownloadQueue(downloadProgressPublisher);
  }
}
