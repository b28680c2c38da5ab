/*
 * Holds the four field-injection steps for NowPlayingFragmentInDialog. Each method writes one
 * supplied dependency straight into a same-named, package-visible field of the fragment. None of
 * them checks for null, so a null argument leaves that field null.
 */
package com.lantato.app.presentation.media.popups;

import com.google.android.exoplayer2.ExoPlayer;
import com.lantato.data.repository.SettingsRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NowPlayingFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenter(NowPlayingFragmentInDialog instance,
      Lazy<NowPlayingPresenter> daggerPresenter) {
    // The presenter arrives wrapped in dagger.Lazy, so it is not built here. It is created on the
    // first get() on that holder, and the same instance is returned after that.
    instance.daggerPresenter = daggerPresenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog.exoPlayer")
  public static void injectPlayer(NowPlayingFragmentInDialog instance, ExoPlayer player) {
    instance.exoPlayer = player;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog.nowPlayingAdapter")
  public static void injectNowPlayingAdapter(NowPlayingFragmentInDialog instance,
      NowPlayingAdapter nowPlayingAdapter) {
    instance.nowPlayingAdapter = nowPlayingAdapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog.settingsRepository")
  public static void injectSettingsRepository(NowPlayingFragmentInDialog instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
