package com.lantato.app.presentation.localFile.setList.container;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetListContainerPresenter_MembersInjector implements MembersInjector<SetListContainerPresenter> {
  @Override
  public void injectMembers(SetListContainerPresenter instance) {
  }
}
