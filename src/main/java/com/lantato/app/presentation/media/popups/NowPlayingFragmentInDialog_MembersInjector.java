package com.lantato.app.presentation.media.popups;

import com.google.android.exoplayer2.ExoPlayer;
import com.lantato.data.repository.SettingsRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NowPlayingFragmentInDialog_MembersInjector implements MembersInjector<NowPlayingFragmentInDialog> {
  /**
   * The presenter arrives as Lazy, so it is built on the fragment's first get() and that same
   * instance is returned afterwards.
   */
  @InjectedFieldSignature
  public static void injectDaggerPresenter(NowPlayingFragmentInDialog instance,
      Lazy<NowPlayingPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  @InjectedFieldSignature
  public static void injectPlayer(NowPlayingFragmentInDialog instance, ExoPlayer player) {
    instance.exoPlayer = player;
  }

  @InjectedFieldSignature
  public static void injectNowPlayingAdapter(NowPlayingFragmentInDialog instance,
      NowPlayingAdapter nowPlayingAdapter) {
    instance.nowPlayingAdapter = nowPlayingAdapter;
  }

  @InjectedFieldSignature
  public static void injectSettingsRepository(NowPlayingFragmentInDialog instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
