/*
 * Assigns the three injected fields of AboutAppFragment, one static method per field;
 * injectMembers is empty, so nothing is set unless these methods are called.
 */
package com.lantato.app.presentation.settings.about;

import com.lantato.app.presentation.debug.DebugOverlayCallback;
import com.lantato.core.analytics.Analytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  @Override
  public void injectMembers(AboutAppFragment instance) {
    // Fields are set through the static methods below.
  }

  /**
   * Takes a Lazy, so the presenter is built only when the fragment first calls get() on it.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.settings.about.AboutAppFragment.daggerPresenter")
  public static void injectDaggerPresenter(AboutAppFragment instance,
      Lazy<AboutAppPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.settings.about.AboutAppFragment.debugOverlayCallback")
  public static void injectDebugOverlayCallback(AboutAppFragment instance,
      DebugOverlayCallback debugOverlayCallback) {
    instance.debugOverlayCallback = debugOverlayCallback;
  }

  /**
   * Direct assignment like the other two methods, so each field must be visible from this package
   * for the code to compile.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.settings.about.AboutAppFragment.analytics")
  public static void injectAnalytics(AboutAppFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
