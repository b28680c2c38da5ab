/*
 * Static setter that assigns the injected presenter directly into TunerPopupFragment's single
 * injected field.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TunerPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupFragment.daggerPresenter")
  public static void injectPresenter(TunerPopupFragment instance,
      Lazy<TunerPopupPresenter> presenter) {
    // Stored as a Dagger Lazy, so the presenter is built on the fragment's first get call and
    // reused afterwards.
    instance.daggerPresenter = presenter;
  }
}
