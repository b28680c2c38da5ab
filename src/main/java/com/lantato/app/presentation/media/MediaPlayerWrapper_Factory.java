/*
 * Creates MediaPlayerWrapper objects by taking an Android MediaPlayer and a PlayerEventListener
 * from their providers and passing them to the constructor.
 */
package com.lantato.app.presentation.media;

import android.media.MediaPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerWrapper_Factory implements Factory<MediaPlayerWrapper> {
  private Provider<MediaPlayer> playerProvider;

  private Provider<PlayerEventListener> listenerProvider;

  public MediaPlayerWrapper_Factory(
      Provider<MediaPlayer> playerProvider,
      Provider<PlayerEventListener> listenerProvider) {
    this.playerProvider = playerProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MediaPlayerWrapper_Factory create(
      Provider<MediaPlayer> playerProvider,
      Provider<PlayerEventListener> listenerProvider) {
    return new MediaPlayerWrapper_Factory(playerProvider, listenerProvider);
  }

  @Override
  public MediaPlayerWrapper get() {
    // Nothing is cached here: each call asks both providers again, so whether two wrappers share a
    // player or listener depends only on how those providers are scoped.
    return newInstance(playerProvider.get(), listenerProvider.get());
  }

  public static MediaPlayerWrapper newInstance(MediaPlayer player, PlayerEventListener listener) {
    return new MediaPlayerWrapper(player, listener);
  }
}
