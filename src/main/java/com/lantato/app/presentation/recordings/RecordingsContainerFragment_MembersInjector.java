/*
 * Assigns a Lazy RecordingsContainerPresenter to the fragment's daggerPresenter field.
 * injectMembers does no work, so the static injectPresenter is the only path that sets the field.
 */
package com.lantato.app.presentation.recordings;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecordingsContainerFragment_MembersInjector implements MembersInjector<RecordingsContainerFragment> {
  @Override
  public void injectMembers(RecordingsContainerFragment instance) {
    // Fields are injected through the static setter below.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.recordings.RecordingsContainerFragment.daggerPresenter")
  public static void injectPresenter(RecordingsContainerFragment instance,
      Lazy<RecordingsContainerPresenter> presenter) {
    // The Lazy is stored rather than a presenter, so the presenter is only created on the first
    // get().
    instance.daggerPresenter = presenter;
  }
}
