/*
 * Fills the auth interactor member of an already built FeatureRequestPresenter, using the same
 * BasePresenter_MembersInjector call as FeatureRequestPresenter_Factory so both routes set that
 * member the same way; each injectMembers call asks the provider again.
 */
package com.lantato.app.presentation.settings.featurerequest;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeatureRequestPresenter_MembersInjector implements MembersInjector<FeatureRequestPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public FeatureRequestPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(FeatureRequestPresenter instance) {
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
