/*
 * Dagger's MembersInjector for AllScoreRecordingPresenter. injectMembers leaves the instance
 * untouched because AllScoreRecordingPresenter_Factory.get() already passes the AuthInteractor in.
 */
package com.lantato.app.presentation.localFile.common.all;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllScoreRecordingPresenter_MembersInjector implements MembersInjector<AllScoreRecordingPresenter> {
  @Override
  public void injectMembers(AllScoreRecordingPresenter instance) {
    // Inherited members are set by the factory.
  }
}
