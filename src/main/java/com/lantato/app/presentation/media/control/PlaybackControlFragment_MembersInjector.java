/*
 * Stores a dagger Lazy of PlaybackControlPresenter in the fragment's daggerPresenter field, so the
 * presenter is not created until the fragment first calls get on it.
 */
package com.lantato.app.presentation.media.control;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlaybackControlFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.media.control.PlaybackControlFragment.daggerPresenter")
  public static void injectPresenter(PlaybackControlFragment instance,
      Lazy<PlaybackControlPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
