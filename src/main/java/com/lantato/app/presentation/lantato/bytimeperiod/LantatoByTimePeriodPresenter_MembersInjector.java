/*
 * Sets the auth interactor on a LantatoByTimePeriodPresenter that already exists, through the base
 * presenter's injector. This is the same step the factory runs after construction. The provider is
 * asked once for each injectMembers call.
 */
package com.lantato.app.presentation.lantato.bytimeperiod;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LantatoByTimePeriodPresenter_MembersInjector implements MembersInjector<LantatoByTimePeriodPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public LantatoByTimePeriodPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(LantatoByTimePeriodPresenter instance) {
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
