/*
 * Builds MediaNotificationManager instances from four providers: the playback queue, a Context,
 * the settings repository and analytics. Each get call asks every provider again and passes the
 * results to the constructor in that order, so whether dependencies are shared depends on how each
 * provider is scoped. newInstance lets a caller that already holds the four values skip the
 * providers.
 */
package com.lantato.app.presentation.media;

import android.content.Context;

import com.lantato.app.domain.entity.PlaybackQueue;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaNotificationManager_Factory implements Factory<MediaNotificationManager> {
  private Provider<PlaybackQueue> queueProvider;

  private Provider<Context> contextProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<Analytics> analyticsProvider;

  public MediaNotificationManager_Factory(
      Provider<PlaybackQueue> queueProvider,
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.queueProvider = queueProvider;
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor: the providers are only stored, and none is read until get is called.
   */
  public static MediaNotificationManager_Factory create(
      Provider<PlaybackQueue> queueProvider,
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new MediaNotificationManager_Factory(
        queueProvider, contextProvider, settingsRepositoryProvider, analyticsProvider);
  }

  @Override
  public MediaNotificationManager get() {
    // Providers are read in constructor-argument order; if one throws, the manager is never
    // created.
    return newInstance(queueProvider.get(), contextProvider.get(), settingsRepositoryProvider.get(), analyticsProvider.get());
  }

  public static MediaNotificationManager newInstance(PlaybackQueue queue, Context context,
      SettingsRepository settingsRepository, Analytics analytics) {
    return new MediaNotificationManager(queue, context, settingsRepository, analytics);
  }
}
