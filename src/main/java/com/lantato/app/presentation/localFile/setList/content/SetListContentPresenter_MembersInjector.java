package com.lantato.app.presentation.localFile.setList.content;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetListContentPresenter_MembersInjector implements MembersInjector<SetListContentPresenter> {
  @Override
  public void injectMembers(SetListContentPresenter instance) {
  }
}
