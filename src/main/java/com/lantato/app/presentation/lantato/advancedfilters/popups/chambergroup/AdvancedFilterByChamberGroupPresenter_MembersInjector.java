/*
 * Implements Dagger's MembersInjector for AdvancedFilterByChamberGroupPresenter with an empty
 * injectMembers. The factory passes the constructor arguments and sets the base AuthInteractor
 * itself.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByChamberGroupPresenter_MembersInjector implements MembersInjector<AdvancedFilterByChamberGroupPresenter> {
  public AdvancedFilterByChamberGroupPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(AdvancedFilterByChamberGroupPresenter instance) {
  }
}
