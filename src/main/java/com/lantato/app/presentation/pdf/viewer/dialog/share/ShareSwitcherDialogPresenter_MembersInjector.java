/*
 * Member injector for ShareSwitcherDialogPresenter with an empty injectMembers;
 * ShareSwitcherDialogPresenter_Factory.get sets the auth interactor instead.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareSwitcherDialogPresenter_MembersInjector implements MembersInjector<ShareSwitcherDialogPresenter> {
  @Override
  public void injectMembers(ShareSwitcherDialogPresenter instance) {
  }
}
