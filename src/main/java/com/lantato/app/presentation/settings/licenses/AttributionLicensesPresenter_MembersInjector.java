/*
 * Member injector for AttributionLicensesPresenter; injectMembers does nothing, since
 * AuthInteractor is set in AttributionLicensesPresenter_Factory.get.
 */
package com.lantato.app.presentation.settings.licenses;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AttributionLicensesPresenter_MembersInjector implements MembersInjector<AttributionLicensesPresenter> {

  @Override
  public void injectMembers(AttributionLicensesPresenter instance) {}
}
