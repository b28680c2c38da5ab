/*
 * Field-injection step for SharingSortPopupFragment. injectPresenter stores a Dagger Lazy in
 * daggerPresenter, delaying presenter construction until its first get.
 */
package com.lantato.app.presentation.sharing.popup;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SharingSortPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment.daggerPresenter")
  public static void injectPresenter(SharingSortPopupFragment instance,
      Lazy<SharingSortPopupPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
