/*
 * Member injector for AdvancedFilterByTimePeriodPresenter with an empty injectMembers; the factory
 * sets the inherited AuthInteractor through BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByTimePeriodPresenter_MembersInjector implements MembersInjector<AdvancedFilterByTimePeriodPresenter> {
  @Override
  public void injectMembers(AdvancedFilterByTimePeriodPresenter instance) {
  }
}
