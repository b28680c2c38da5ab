/*
 * Sets the selector fragment's daggerPresenter to a Dagger Lazy, so the presenter is only
 * constructed on the first get call on it.
 */
package com.lantato.app.presentation.auth.sync.selector;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SyncModeSelectorFragmentInDialog_MembersInjector {

  @InjectedFieldSignature("com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog.daggerPresenter")
  public static void injectPresenter(SyncModeSelectorFragmentInDialog instance,
      Lazy<SyncModeSelectorPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
