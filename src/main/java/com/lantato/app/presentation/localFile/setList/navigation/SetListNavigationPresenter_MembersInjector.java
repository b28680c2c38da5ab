/*
 * Member injector for SetListNavigationPresenter that does nothing in injectMembers. The
 * presenter's base-class auth field is set by its factory.
 */
package com.lantato.app.presentation.localFile.setList.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetListNavigationPresenter_MembersInjector implements MembersInjector<SetListNavigationPresenter> {
  @Override
  public void injectMembers(SetListNavigationPresenter instance) {
  }
}
