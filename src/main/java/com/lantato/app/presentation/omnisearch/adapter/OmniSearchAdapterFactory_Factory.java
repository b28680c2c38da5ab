/*
 * Supplies OmniSearchAdapterFactory instances to Dagger's object graph from four providers that
 * are held from construction onward. Callers obtain the factory through create or the constructor.
 * Each get call then passes the stored providers themselves, not values drawn from them, to a new
 * OmniSearchAdapterFactory. Nothing is resolved at this stage, so publishers and the settings
 * repository are created only if the adapter factory later calls them.
 */
package com.lantato.app.presentation.omnisearch.adapter;

import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OmniSearchAdapterFactory_Factory implements Factory<OmniSearchAdapterFactory> {
  /**
   * Each provider field is set once in the constructor and is then passed along unchanged. This
   * class never calls get on any of them.
   */
  private Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<PlaybackPublisher> playbackPublisherProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  public OmniSearchAdapterFactory_Factory(
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.playbackPublisherProvider = playbackPublisherProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static OmniSearchAdapterFactory_Factory create(
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Static route to the same constructor, so callers can build the factory without naming the
    // constructor.
    return new OmniSearchAdapterFactory_Factory(
        downloadProgressPublisherProvider, localFileInteractorProvider, playbackPublisherProvider, settingsRepositoryProvider);
  }

  @Override
  public OmniSearchAdapterFactory get() {
    // No provider's get runs here, so each call returns a fresh adapter factory without creating
    // any of its dependencies.
    return newInstance(downloadProgressPublisherProvider, localFileInteractorProvider, playbackPublisherProvider, settingsRepositoryProvider);
  }

  // The adapter factory takes the providers themselves, not their values.
  public static OmniSearchAdapterFactory newInstance(
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Usable without a factory instance by any caller that already holds the four providers.
    return new OmniSearchAdapterFactory(downloadProgressPublisherProvider, localFileInteractorProvider, playbackPublisherProvider, settingsRepositoryProvider);
  }
}
