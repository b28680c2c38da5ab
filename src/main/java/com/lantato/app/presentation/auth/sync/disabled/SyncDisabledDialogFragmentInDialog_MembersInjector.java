/*
 * Sets the dialog fragment's daggerPresenter to a Dagger Lazy, so the presenter is only built when
 * the fragment first calls get on it.
 */
package com.lantato.app.presentation.auth.sync.disabled;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SyncDisabledDialogFragmentInDialog_MembersInjector {

  @InjectedFieldSignature("com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogFragmentInDialog.daggerPresenter")
  public static void injectPresenter(SyncDisabledDialogFragmentInDialog instance,
      Lazy<SyncDisabledDialogPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
