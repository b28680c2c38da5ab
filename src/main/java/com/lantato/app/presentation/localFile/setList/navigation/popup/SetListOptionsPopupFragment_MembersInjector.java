/*
 * Sets SetListOptionsPopupFragment's presenter field; injectMembers is empty, so the static
 * injectPresenter is the only setter here.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetListOptionsPopupFragment_MembersInjector implements MembersInjector<SetListOptionsPopupFragment> {
  @Override
  public void injectMembers(SetListOptionsPopupFragment instance) {
    // Fields are set through the static helper below.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment.daggerPresenter")
  public static void injectPresenter(SetListOptionsPopupFragment instance,
      Lazy<SetListOptionsPresenter> presenter) {
    // Stores a Lazy, so the presenter is not built until the fragment first calls get() on it.
    instance.daggerPresenter = presenter;
  }
}
