package com.lantato.app.presentation.localFile.setList.content;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetListContentFragment_MembersInjector implements MembersInjector<SetListContentFragment> {
  @Override
  public void injectMembers(SetListContentFragment instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.setList.content.SetListContentFragment.daggerPresenter")
  public static void injectPresenter(SetListContentFragment instance,
      Lazy<SetListContentPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.setList.content.SetListContentFragment.contentAdapter")
  public static void injectContentAdapter(SetListContentFragment instance,
      SetListContentAdapter contentAdapter) {
    // The adapter is stored as given. Whether callers share it depends on the binding that
    // supplies it.
    instance.contentAdapter = contentAdapter;
  }
}
