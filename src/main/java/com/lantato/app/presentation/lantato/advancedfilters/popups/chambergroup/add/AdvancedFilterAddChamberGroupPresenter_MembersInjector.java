/*
 * Implements Dagger's MembersInjector for AdvancedFilterAddChamberGroupPresenter with an empty
 * injectMembers. The factory supplies the constructor argument and the base AuthInteractor itself.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterAddChamberGroupPresenter_MembersInjector implements MembersInjector<AdvancedFilterAddChamberGroupPresenter> {
  public AdvancedFilterAddChamberGroupPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(AdvancedFilterAddChamberGroupPresenter instance) {
  }
}
