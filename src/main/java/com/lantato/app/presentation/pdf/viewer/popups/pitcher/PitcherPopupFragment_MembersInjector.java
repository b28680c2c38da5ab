/*
 * Assigns a Lazy PitcherPresenter to the fragment's daggerPresenter field. The presenter is not
 * constructed until the fragment first calls get() on that Lazy.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PitcherPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPopupFragment.daggerPresenter")
  public static void injectPresenter(PitcherPopupFragment instance,
      Lazy<PitcherPresenter> presenterLazy) {
    instance.daggerPresenter = presenterLazy;
  }
}
