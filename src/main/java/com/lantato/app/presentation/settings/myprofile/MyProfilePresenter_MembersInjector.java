/*
 * Satisfies Dagger's MembersInjector type for MyProfilePresenter; the presenter receives its
 * inputs through MyProfilePresenter_Factory instead.
 */
package com.lantato.app.presentation.settings.myprofile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyProfilePresenter_MembersInjector implements MembersInjector<MyProfilePresenter> {
  @Override
  public void injectMembers(MyProfilePresenter instance) {
  }
}
