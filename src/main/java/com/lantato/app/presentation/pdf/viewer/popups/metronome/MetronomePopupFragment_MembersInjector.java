/*
 * Holds the field-injection hook for the metronome popup fragment. injectPresenter puts a lazy
 * MetronomePopupPresenter handle into daggerPresenter, so the presenter is built only on first
 * use.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MetronomePopupFragment_MembersInjector implements MembersInjector<MetronomePopupFragment> {
  @Override
  public void injectMembers(MetronomePopupFragment instance) {
  }

  /**
   * The annotation string names the exact field that this method writes.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupFragment.daggerPresenter")
  public static void injectPresenter(MetronomePopupFragment instance, Lazy<MetronomePopupPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
