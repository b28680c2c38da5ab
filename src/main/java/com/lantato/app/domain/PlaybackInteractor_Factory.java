/*
 * Creates PlaybackInteractor objects for Dagger from seventeen providers. They cover an Android
 * Context, file, settings and set-list repositories, ExoPlayer with a
 * ProgressiveMediaSource.Factory, a PlaybackQueue, notification and player-event helpers, and
 * several other interactors and repositories. The constructor stores the providers without calling
 * them; get() asks each one in field order and passes the results to newInstance. newInstance
 * invokes the PlaybackInteractor constructor in the same positional order. RecentFilesInteractor
 * and ResourceInteractor have factories in this package, so if those are the providers bound here,
 * their get() calls run as part of this one. Each get() makes a new interactor.
 */
package com.lantato.app.domain;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.lantato.app.domain.entity.PlaybackQueue;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.presentation.media.MediaNotificationManager;
import com.lantato.app.presentation.media.MediaPlayerWrapper;
import com.lantato.app.presentation.media.PlayerEventListener;
import com.lantato.data.publisher.InAppNotificationPublisher;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.ImageDownloadRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaybackInteractor_Factory implements Factory<PlaybackInteractor> {
  private Provider<Context> contextProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<PlaybackPublisher> playbackPublisherProvider;

  /**
   * The ExoPlayer instance is only fetched and handed on. This class does not configure, prepare
   * or release it.
   */
  private Provider<ExoPlayer> exoPlayerProvider;

  private Provider<MediaPlayerWrapper> mediaPlayerWrapperProvider;

  /**
   * ProgressiveMediaSource.Factory is the ExoPlayer type nested in ProgressiveMediaSource, not a
   * Dagger factory like this class.
   */
  private Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider;

  /**
   * The PlaybackQueue is supplied from outside, so whether several PlaybackInteractor instances
   * share one queue depends on the provider's binding.
   */
  private Provider<PlaybackQueue> playbackQueueProvider;

  private Provider<RecentFilesInteractor> recentFilesInteractorProvider;

  private Provider<MediaNotificationManager> mediaNotificationManagerProvider;

  private Provider<ResourceInteractor> resourceInteractorProvider;

  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<ImageDownloadRepository> imageDownloadRepositoryProvider;

  private Provider<InAppNotificationPublisher> inAppNotificationPublisherProvider;

  private Provider<CurrentServerRepository> currentServerRepositoryProvider;

  private Provider<PlayerEventListener> playerEventListenerProvider;

  /**
   * Keeps the seventeen providers as given. None is null-checked, so a missing one surfaces as a
   * NullPointerException at the first get().
   */
  public PlaybackInteractor_Factory(Provider<Context> contextProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaPlayerWrapper> mediaPlayerWrapperProvider,
      Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactoryProvider,
      Provider<PlaybackQueue> playbackQueueProvider,
      Provider<RecentFilesInteractor> recentFilesInteractorProvider,
      Provider<MediaNotificationManager> mediaNotificationManagerProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      Provider<InAppNotificationPublisher> inAppNotificationPublisherProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<PlayerEventListener> playerEventListenerProvider) {
    this.contextProvider = contextProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.playbackPublisherProvider = playbackPublisherProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.mediaPlayerWrapperProvider = mediaPlayerWrapperProvider;
    this.progressiveMediaSourceFactoryProvider = progressiveMediaSourceFactoryProvider;
    this.playbackQueueProvider = playbackQueueProvider;
    this.recentFilesInteractorProvider = recentFilesInteractorProvider;
    this.mediaNotificationManagerProvider = mediaNotificationManagerProvider;
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.imageDownloadRepositoryProvider = imageDownloadRepositoryProvider;
    this.inAppNotificationPublisherProvider = inAppNotificationPublisherProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
    this.playerEventListenerProvider = playerEventListenerProvider;
  }

  @Override
  public PlaybackInteractor get() {
    // Arguments are evaluated left to right, so contextProvider runs first and
    // playerEventListenerProvider last. The ExoPlayer is obtained before the wrapper, source
    // factory and queue, and a throwing provider stops all later calls.
    return newInstance(contextProvider.get(), localFileRepositoryProvider.get(), settingsRepositoryProvider.get(), setListRepositoryProvider.get(), playbackPublisherProvider.get(), exoPlayerProvider.get(), mediaPlayerWrapperProvider.get(), progressiveMediaSourceFactoryProvider.get(), playbackQueueProvider.get(), recentFilesInteractorProvider.get(), mediaNotificationManagerProvider.get(), resourceInteractorProvider.get(), syncInteractorProvider.get(), imageDownloadRepositoryProvider.get(), inAppNotificationPublisherProvider.get(), currentServerRepositoryProvider.get(), playerEventListenerProvider.get());
  }

  /**
   * Static path for callers that already hold every dependency. The parameters mirror the
   * PlaybackInteractor constructor, so any change there must be repeated here, in get() and in the
   * fields.
   */
  public static PlaybackInteractor newInstance(Context context,
      LocalFileRepository localFileRepository, SettingsRepository settingsRepository,
      SetListRepository setListRepository, PlaybackPublisher playbackPublisher,
      ExoPlayer exoPlayer, MediaPlayerWrapper mediaPlayerWrapper,
      ProgressiveMediaSource.Factory progressiveMediaSourceFactory, PlaybackQueue playbackQueue,
      RecentFilesInteractor recentFilesInteractor, MediaNotificationManager mediaNotificationManager,
      ResourceInteractor resourceInteractor, SyncInteractor syncInteractor,
      ImageDownloadRepository imageDownloadRepository,
      InAppNotificationPublisher inAppNotificationPublisher,
      CurrentServerRepository currentServerRepository, PlayerEventListener playerEventListener) {
    return new PlaybackInteractor(context, localFileRepository, settingsRepository, setListRepository, playbackPublisher, exoPlayer, mediaPlayerWrapper, progressiveMediaSourceFactory, playbackQueue, recentFilesInteractor, mediaNotificationManager, resourceInteractor, syncInteractor, imageDownloadRepository, inAppNotificationPublisher, currentServerRepository, playerEventListener);
  }
}
