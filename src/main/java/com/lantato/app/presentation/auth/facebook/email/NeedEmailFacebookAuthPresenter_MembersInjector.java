package com.lantato.app.presentation.auth.facebook.email;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NeedEmailFacebookAuthPresenter_MembersInjector implements MembersInjector<NeedEmailFacebookAuthPresenter> {
  /**
   * Changes nothing on the instance; it is kept only to satisfy the MembersInjector type.
   */
  @Override
  public void injectMembers(NeedEmailFacebookAuthPresenter instance) {
    // The inherited members are set by the factory through BasePresenter_MembersInjector.
  }
}
