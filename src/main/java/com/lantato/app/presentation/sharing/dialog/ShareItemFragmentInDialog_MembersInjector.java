/*
 * Assigns a Lazy ShareItemDialogPresenter to the fragment's daggerPresenter field. The presenter
 * is created on the first get call, and that instance is reused on later calls.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ShareItemFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog.daggerPresenter")
  public static void injectPresenter(ShareItemFragmentInDialog instance,
      Lazy<ShareItemDialogPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
