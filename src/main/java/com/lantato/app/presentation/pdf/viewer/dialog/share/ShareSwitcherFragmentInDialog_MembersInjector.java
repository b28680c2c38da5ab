/*
 * Provides the setter that places a Lazy ShareSwitcherDialogPresenter handle into
 * ShareSwitcherFragmentInDialog, while injectMembers itself sets nothing.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareSwitcherFragmentInDialog_MembersInjector implements MembersInjector<ShareSwitcherFragmentInDialog> {
  @Override
  public void injectMembers(ShareSwitcherFragmentInDialog instance) {
    // Fields are set through the static inject method below.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherFragmentInDialog.daggerPresenter")
  public static void injectPresenter(ShareSwitcherFragmentInDialog instance,
      Lazy<ShareSwitcherDialogPresenter> daggerPresenter) {
    // Because the field holds a Lazy, the presenter is created on the first get() call rather than
    // when the fragment is injected.
    instance.daggerPresenter = daggerPresenter;
  }
}
