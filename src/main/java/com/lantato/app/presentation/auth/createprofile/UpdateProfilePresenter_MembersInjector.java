package com.lantato.app.presentation.auth.createprofile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UpdateProfilePresenter_MembersInjector implements MembersInjector<UpdateProfilePresenter> {
  /**
   * Calling this on an instance changes nothing; it exists to satisfy the MembersInjector type.
   */
  @Override
  public void injectMembers(UpdateProfilePresenter instance) {
    // The inherited members are set by the factory through BasePresenter_MembersInjector.
  }
}
