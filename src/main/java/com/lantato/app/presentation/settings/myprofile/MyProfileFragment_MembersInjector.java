/*
 * Places a dagger Lazy presenter handle into a MyProfileFragment, so the presenter is built only
 * when the fragment first calls get on it.
 */
package com.lantato.app.presentation.settings.myprofile;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
  @Override
  public void injectMembers(MyProfileFragment instance) {
  }

  /**
   * Assigns the field directly, so daggerPresenter must remain visible within this package.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.settings.myprofile.MyProfileFragment.daggerPresenter")
  public static void injectPresenter(MyProfileFragment instance,
      Lazy<MyProfilePresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
