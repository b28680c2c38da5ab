/*
 * Has nothing but an empty constructor, so no presenter fields are set through this class.
 */
package com.lantato.app.presentation.lantato;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverContainerPresenter_MembersInjector {
  public DiscoverContainerPresenter_MembersInjector() {
  }
}
