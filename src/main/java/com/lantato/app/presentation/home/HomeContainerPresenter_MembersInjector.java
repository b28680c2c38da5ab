/*
 * Declares only an empty constructor, so no presenter fields are set through this class.
 */
package com.lantato.app.presentation.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeContainerPresenter_MembersInjector {
  public HomeContainerPresenter_MembersInjector() {
  }
}
