/*
 * Holds the field-injection step for FullscreenVideoActivity. injectPlayer writes the supplied
 * ExoPlayer directly into the activity's exoPlayer field, so that field must stay visible to this
 * package.
 */
package com.lantato.app.presentation.media.fullscreen;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FullscreenVideoActivity_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity.exoPlayer")
  public static void injectPlayer(FullscreenVideoActivity instance, ExoPlayer player) {
    instance.exoPlayer = player;
  }
}
