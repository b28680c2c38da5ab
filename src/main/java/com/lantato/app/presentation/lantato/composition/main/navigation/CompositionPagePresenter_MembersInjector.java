/*
 * Implements MembersInjector for CompositionPagePresenter; its injectMembers body is empty, so
 * applying it leaves the presenter unchanged.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CompositionPagePresenter_MembersInjector implements MembersInjector<CompositionPagePresenter> {
  @Override
  public void injectMembers(CompositionPagePresenter instance) {
  }
}
