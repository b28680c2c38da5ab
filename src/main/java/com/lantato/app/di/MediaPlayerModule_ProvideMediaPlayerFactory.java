/*
 * Supplies an Android MediaPlayer from the MediaPlayerModule singleton with no dependencies. get
 * delegates to the static method, whose non-null check turns a null result into an exception.
 */
package com.lantato.app.di;

import android.media.MediaPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  @Override
  public MediaPlayer get() {
    return provideMediaPlayer();
  }

  public static MediaPlayer provideMediaPlayer() {
    return Preconditions.checkNotNullFromProvides(MediaPlayerModule.INSTANCE.provideMediaPlayer());
  }
}
