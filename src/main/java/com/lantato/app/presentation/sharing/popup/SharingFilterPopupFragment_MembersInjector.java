/*
 * Field-injection step for SharingFilterPopupFragment. injectPresenter assigns a Dagger Lazy to
 * daggerPresenter, so the presenter is built on the fragment's first get.
 */
package com.lantato.app.presentation.sharing.popup;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SharingFilterPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment.daggerPresenter")
  public static void injectPresenter(SharingFilterPopupFragment instance,
      Lazy<SharingFilterPopupPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
