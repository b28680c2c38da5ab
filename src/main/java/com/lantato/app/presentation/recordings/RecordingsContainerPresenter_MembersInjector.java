/*
 * Performs no injection at all; a RecordingsContainerPresenter gets its AuthInteractor only
 * through RecordingsContainerPresenter_Factory.get.
 */
package com.lantato.app.presentation.recordings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecordingsContainerPresenter_MembersInjector implements MembersInjector<RecordingsContainerPresenter> {
  @Override
  public void injectMembers(RecordingsContainerPresenter instance) {
    // Injection is done by the factory.
  }
}
