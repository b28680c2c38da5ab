/*
 * Member injector for CreateNewListPresenter whose injectMembers does nothing. The base-class auth
 * field is set by the presenter factory instead.
 */
package com.lantato.app.presentation.localFile.setList.createNew;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CreateNewListPresenter_MembersInjector implements MembersInjector<CreateNewListPresenter> {
  @Override
  public void injectMembers(CreateNewListPresenter instance) {
  }
}
