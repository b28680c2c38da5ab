/*
 * Assigns a Lazy ShareRecipientIndividualPermissionDialogPresenter to the fragment's
 * daggerPresenter field. The presenter is built on the first get call, and that same instance is
 * returned on every later call.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ShareRecipientIndividualPermissionFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionFragmentInDialog.daggerPresenter")
  public static void injectPresenter(ShareRecipientIndividualPermissionFragmentInDialog instance,
      Lazy<ShareRecipientIndividualPermissionDialogPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
