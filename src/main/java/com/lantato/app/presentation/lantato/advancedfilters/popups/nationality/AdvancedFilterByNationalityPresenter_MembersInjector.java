/*
 * Member injector for AdvancedFilterByNationalityPresenter whose injectMembers leaves the instance
 * untouched; the factory sets the base AuthInteractor instead, through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByNationalityPresenter_MembersInjector implements MembersInjector<AdvancedFilterByNationalityPresenter> {
  @Override
  public void injectMembers(AdvancedFilterByNationalityPresenter instance) {
  }
}
