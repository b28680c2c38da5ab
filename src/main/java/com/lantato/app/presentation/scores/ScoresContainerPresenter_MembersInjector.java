/*
 * A no-op injector; a ScoresContainerPresenter receives its AuthInteractor only through
 * ScoresContainerPresenter_Factory.get.
 */
package com.lantato.app.presentation.scores;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScoresContainerPresenter_MembersInjector implements MembersInjector<ScoresContainerPresenter> {
  @Override
  public void injectMembers(ScoresContainerPresenter instance) {
    // Injection is done by the factory.
  }
}
