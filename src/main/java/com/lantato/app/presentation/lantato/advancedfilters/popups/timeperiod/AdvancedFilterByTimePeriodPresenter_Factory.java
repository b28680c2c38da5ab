/*
 * Supplies AdvancedFilterByTimePeriodPresenter objects to Dagger. get() builds the presenter from
 * a fresh interactor and repository, obtained from their providers, through newInstance. It then
 * fills in the AuthInteractor that the base presenter declares. No presenter is cached, so every
 * get() call constructs a new one and queries all three providers again.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.AdvancedFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByTimePeriodPresenter_Factory implements Factory<AdvancedFilterByTimePeriodPresenter> {
  private final Provider<AdvancedFilterBuilderInteractor> interactorProvider;

  private final Provider<AdvancedFilterRepository> repositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public AdvancedFilterByTimePeriodPresenter_Factory(
      Provider<AdvancedFilterBuilderInteractor> interactorProvider,
      Provider<AdvancedFilterRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AdvancedFilterByTimePeriodPresenter get() {
    AdvancedFilterByTimePeriodPresenter instance = newInstance(interactorProvider.get(), repositoryProvider.get());
    // Because this happens after the constructor has run, the constructor cannot rely on the auth
    // interactor being present.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * This creates the presenter through its constructor only; callers who skip get() receive a
   * presenter without an AuthInteractor.
   */
  public static AdvancedFilterByTimePeriodPresenter newInstance(
      AdvancedFilterBuilderInteractor interactor, AdvancedFilterRepository repository) {
    return new AdvancedFilterByTimePeriodPresenter(interactor, repository);
  }
}
