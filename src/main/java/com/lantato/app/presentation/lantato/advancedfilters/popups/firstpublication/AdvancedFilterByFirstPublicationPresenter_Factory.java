/*
 * Produces first-publication presenters for the dependency graph. get() pulls one validation
 * interactor and one builder interactor from their providers and builds the presenter through
 * newInstance. It then sets the inherited auth interactor with the base presenter's injector. The
 * three providers are fixed at construction and read again on each get().
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByFirstPublicationPresenter_Factory implements Factory<AdvancedFilterByFirstPublicationPresenter> {
  /**
   * Dependencies are held as providers and asked only inside get(), so the interactors are fetched
   * per presenter and not when the factory is made.
   */
  private Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider;

  private Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AdvancedFilterByFirstPublicationPresenter_Factory(
      Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider,
      Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.advancedFilterValidationInteractorProvider = advancedFilterValidationInteractorProvider;
    this.advancedFilterBuilderInteractorProvider = advancedFilterBuilderInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static form of the constructor, taking the providers in the same order: validation, builder,
   * auth.
   */
  public static AdvancedFilterByFirstPublicationPresenter_Factory create(
      Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider,
      Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AdvancedFilterByFirstPublicationPresenter_Factory(advancedFilterValidationInteractorProvider, advancedFilterBuilderInteractorProvider, authInteractorProvider);
  }

  @Override
  public AdvancedFilterByFirstPublicationPresenter get() {
    // Each call makes a new presenter. Its constructor runs before authInteractor is assigned on
    // the next line, so the constructor cannot rely on that field.
    AdvancedFilterByFirstPublicationPresenter instance = newInstance(advancedFilterValidationInteractorProvider.get(), advancedFilterBuilderInteractorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * This only calls the constructor, so a presenter made here directly still has no auth
   * interactor until something injects it.
   */
  public static AdvancedFilterByFirstPublicationPresenter newInstance(
      AdvancedFilterValidationInteractor advancedFilterValidationInteractor,
      AdvancedFilterBuilderInteractor advancedFilterBuilderInteractor) {
    return new AdvancedFilterByFirstPublicationPresenter(advancedFilterValidationInteractor, advancedFilterBuilderInteractor);
  }
}
