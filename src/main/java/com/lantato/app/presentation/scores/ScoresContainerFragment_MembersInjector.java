/*
 * Sets a Lazy ScoresContainerPresenter on the fragment's daggerPresenter field. Because
 * injectMembers is empty, only injectPresenter sets the field.
 */
package com.lantato.app.presentation.scores;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScoresContainerFragment_MembersInjector implements MembersInjector<ScoresContainerFragment> {
  @Override
  public void injectMembers(ScoresContainerFragment instance) {
    // Fields are injected through the static setter below.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.scores.ScoresContainerFragment.daggerPresenter")
  public static void injectPresenter(ScoresContainerFragment instance,
      Lazy<ScoresContainerPresenter> presenter) {
    // Holding a Lazy means the presenter is created when get() is first called, not at injection.
    instance.daggerPresenter = presenter;
  }
}
