/*
 * Assigns a Lazy ShareRecipientListDialogPresenter to the fragment's daggerPresenter field. The
 * presenter is built on the first get call, and later calls return that same instance.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ShareRecipientListFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog.daggerPresenter")
  public static void injectPresenter(ShareRecipientListFragmentInDialog instance,
      Lazy<ShareRecipientListDialogPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
