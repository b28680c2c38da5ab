package com.lantato.app.presentation.localFile.setList.container;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetListContainerFragment_MembersInjector implements MembersInjector<SetListContainerFragment> {
  @Override
  public void injectMembers(SetListContainerFragment instance) {
  }

  /**
   * The annotation names the field this method writes, so the two must stay in step.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.localFile.setList.container.SetListContainerFragment.daggerPresenter")
  public static void injectPresenter(SetListContainerFragment instance,
      Lazy<SetListContainerPresenter> presenter) {
    // Stored as a Lazy, so the presenter is built only when the fragment first asks for it.
    instance.daggerPresenter = presenter;
  }
}
