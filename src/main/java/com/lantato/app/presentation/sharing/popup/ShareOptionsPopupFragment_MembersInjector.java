/*
 * Field-injection step for ShareOptionsPopupFragment. injectPresenter puts a Dagger Lazy into
 * daggerPresenter, deferring the presenter's construction until its first get.
 */
package com.lantato.app.presentation.sharing.popup;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShareOptionsPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment.daggerPresenter")
  public static void injectPresenter(ShareOptionsPopupFragment instance,
      Lazy<ShareOptionsPopupPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
