/*
 * Static setters that write dependencies straight into MediaPlayerService's playbackInteractor and
 * mediaNotificationManager fields, which must therefore be accessible from this package.
 */
package com.lantato.app.presentation.media;

import com.lantato.app.domain.PlaybackInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerService_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.media.MediaPlayerService.playbackInteractor")
  public static void injectPlaybackInteractor(MediaPlayerService instance,
      PlaybackInteractor playbackInteractor) {
    instance.playbackInteractor = playbackInteractor;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.media.MediaPlayerService.mediaNotificationManager")
  public static void injectNotificationManager(MediaPlayerService instance,
      MediaNotificationManager mediaNotificationManager) {
    instance.mediaNotificationManager = mediaNotificationManager;
  }
}
