/*
 * Member injector for SharingPresenter whose injectMembers body is empty, so calling it leaves the
 * instance unchanged.
 */
package com.lantato.app.presentation.sharing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SharingPresenter_MembersInjector implements MembersInjector<SharingPresenter> {
  @Override
  public void injectMembers(SharingPresenter instance) {
  }
}
