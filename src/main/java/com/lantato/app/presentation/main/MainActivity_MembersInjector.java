/*
 * Static setters for MainActivity's three injected fields, while injectMembers itself does
 * nothing. Both presenters arrive wrapped in Lazy, so each is built on its first get(). The player
 * is set as a ready instance.
 */
package com.lantato.app.presentation.main;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set through the static helpers below.
  }

  @InjectedFieldSignature(
      "com.lantato.app.presentation.main.MainActivity.daggerAppLinkPresenter"
  )
  public static void injectAppLinkPresenter(MainActivity instance,
      Lazy<MainAppLinkPresenter> appLinkPresenter) {
    // The Lazy defers building the app-link presenter until the activity first asks for it.
    instance.daggerAppLinkPresenter = appLinkPresenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.main.MainActivity.daggerPresenter")
  public static void injectPresenter(MainActivity instance, Lazy<MainPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.main.MainActivity.exoPlayer")
  public static void injectPlayer(MainActivity instance, ExoPlayer player) {
    // Unlike the two presenter setters, this one takes the ExoPlayer itself, so it must already
    // exist when injection runs.
    instance.exoPlayer = player;
  }
}
