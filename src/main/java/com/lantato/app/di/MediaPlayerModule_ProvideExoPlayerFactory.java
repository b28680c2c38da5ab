/*
 * Supplies an ExoPlayer by passing a Context and a PlayerEventListener to the MediaPlayerModule
 * singleton. Both dependencies are held as providers and resolved only when get runs, and in that
 * order. The static provideExoPlayer lets callers build a player from already-resolved values; it
 * wraps the module call in the non-null check, so a null player raises an exception.
 */
package com.lantato.app.di;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.lantato.app.presentation.media.PlayerEventListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private Provider<Context> contextProvider;

  private Provider<PlayerEventListener> listenerProvider;

  public MediaPlayerModule_ProvideExoPlayerFactory(
      Provider<Context> contextProvider,
      Provider<PlayerEventListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MediaPlayerModule_ProvideExoPlayerFactory create(
      Provider<Context> contextProvider,
      Provider<PlayerEventListener> listenerProvider) {
    return new MediaPlayerModule_ProvideExoPlayerFactory(contextProvider, listenerProvider);
  }

  @Override
  public ExoPlayer get() {
    // The Context provider is resolved before the listener provider, since Java evaluates
    // arguments left to right.
    return provideExoPlayer(contextProvider.get(), listenerProvider.get());
  }

  public static ExoPlayer provideExoPlayer(Context context, PlayerEventListener listener) {
    return Preconditions.checkNotNullFromProvides(MediaPlayerModule.INSTANCE.provideExoPlayer(context, listener));
  }
}
