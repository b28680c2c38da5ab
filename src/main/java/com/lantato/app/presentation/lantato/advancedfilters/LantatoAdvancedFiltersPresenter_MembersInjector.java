/*
 * Contains only an empty constructor, so no fields of this presenter are set through it.
 */
package com.lantato.app.presentation.lantato.advancedfilters;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LantatoAdvancedFiltersPresenter_MembersInjector {
  public LantatoAdvancedFiltersPresenter_MembersInjector() {
  }
}
