/*
 * Member injector for SharingAcceptedPagePresenter whose injectMembers body is empty, so calling
 * it leaves the presenter unchanged.
 */
package com.lantato.app.presentation.sharing.accepted;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SharingAcceptedPagePresenter_MembersInjector implements MembersInjector<SharingAcceptedPagePresenter> {
  @Override
  public void injectMembers(SharingAcceptedPagePresenter instance) {
  }
}
