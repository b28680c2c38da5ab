/*
 * Produces instrument presenters for the dependency graph. get() takes a builder interactor and an
 * advanced filter repository from their providers and passes them to the constructor through
 * newInstance. It then sets the inherited auth interactor with the base presenter's injector. The
 * providers are stored once and queried on every get().
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation;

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
public final class AdvancedFilterByInstrumentPresenter_Factory implements Factory<AdvancedFilterByInstrumentPresenter> {
  /**
   * Dependencies are held as providers rather than instances, so each get() fetches them at call
   * time.
   */
  private Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider;

  private Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AdvancedFilterByInstrumentPresenter_Factory(
      Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.advancedFilterBuilderInteractorProvider = advancedFilterBuilderInteractorProvider;
    this.advancedFilterRepositoryProvider = advancedFilterRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Same as the constructor; the provider order is builder, repository, auth.
   */
  public static AdvancedFilterByInstrumentPresenter_Factory create(
      Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AdvancedFilterByInstrumentPresenter_Factory(advancedFilterBuilderInteractorProvider, advancedFilterRepositoryProvider, authInteractorProvider);
  }

  @Override
  public AdvancedFilterByInstrumentPresenter get() {
    // Each call builds a separate presenter. authInteractor is only set after the constructor
    // returns, so the constructor must not use it.
    AdvancedFilterByInstrumentPresenter instance = newInstance(advancedFilterBuilderInteractorProvider.get(), advancedFilterRepositoryProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * This skips field injection, so a presenter created here directly lacks its auth interactor.
   */
  public static AdvancedFilterByInstrumentPresenter newInstance(
      AdvancedFilterBuilderInteractor advancedFilterBuilderInteractor,
      AdvancedFilterRepository advancedFilterRepository) {
    return new AdvancedFilterByInstrumentPresenter(advancedFilterBuilderInteractor, advancedFilterRepository);
  }
}
