/*
 * Builds AdvancedFilterAddChamberGroupPresenter for Dagger. It passes the builder interactor to
 * the constructor, then sets the AuthInteractor field declared on the base presenter. Each get
 * call pulls values from both providers again, so any sharing comes from how those providers are
 * bound.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterAddChamberGroupPresenter_Factory implements Factory<AdvancedFilterAddChamberGroupPresenter> {
  private Provider<AdvancedFilterBuilderInteractor> builderInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AdvancedFilterAddChamberGroupPresenter_Factory(
      Provider<AdvancedFilterBuilderInteractor> builderInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.builderInteractorProvider = builderInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AdvancedFilterAddChamberGroupPresenter get() {
    // The AuthInteractor is set only after construction, so the presenter's constructor cannot
    // rely on it. newInstance alone leaves that field unset.
    AdvancedFilterAddChamberGroupPresenter instance = newInstance(builderInteractorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static AdvancedFilterAddChamberGroupPresenter newInstance(
      AdvancedFilterBuilderInteractor builderInteractor) {
    return new AdvancedFilterAddChamberGroupPresenter(builderInteractor);
  }
}
