/*
 * Implements MembersInjector for CompositionNavigationPresenter; injectMembers has an empty body,
 * so applying it changes nothing on the presenter.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CompositionNavigationPresenter_MembersInjector implements MembersInjector<CompositionNavigationPresenter> {
  @Override
  public void injectMembers(CompositionNavigationPresenter instance) {
  }
}
