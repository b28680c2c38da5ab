/*
 * Holds the field-injection step for ShareAcceptOptionsPopupFragment. injectPresenter stores a
 * Dagger Lazy into daggerPresenter, so the presenter is built only when the fragment first calls
 * get on it.
 */
package com.lantato.app.presentation.sharing.popup;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShareAcceptOptionsPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupFragment.daggerPresenter")
  public static void injectPresenter(ShareAcceptOptionsPopupFragment instance,
      Lazy<ShareAcceptOptionsPopupPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
