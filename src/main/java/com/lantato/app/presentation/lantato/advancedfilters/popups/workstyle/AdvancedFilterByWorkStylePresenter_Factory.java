/*
 * Builds AdvancedFilterByWorkStylePresenter instances for the dependency graph. get() takes an
 * interactor and a repository from their providers, passes them to the constructor through
 * newInstance, and then writes the auth interactor onto the base presenter part. The presenter is
 * complete only when get() returns, and every call creates a new presenter. create() just wraps
 * the three providers in a factory.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle;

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
public final class AdvancedFilterByWorkStylePresenter_Factory implements Factory<AdvancedFilterByWorkStylePresenter> {
  private Provider<AdvancedFilterBuilderInteractor> interactorProvider;

  private Provider<AdvancedFilterRepository> repositoryProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AdvancedFilterByWorkStylePresenter_Factory(
      Provider<AdvancedFilterBuilderInteractor> interactorProvider,
      Provider<AdvancedFilterRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static AdvancedFilterByWorkStylePresenter_Factory create(
      Provider<AdvancedFilterBuilderInteractor> interactorProvider,
      Provider<AdvancedFilterRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AdvancedFilterByWorkStylePresenter_Factory(interactorProvider, repositoryProvider, authInteractorProvider);
  }

  @Override
  public AdvancedFilterByWorkStylePresenter get() {
    // The auth interactor is not a constructor argument. It is set after construction, so code
    // running inside the presenter's constructor cannot see it yet.
    AdvancedFilterByWorkStylePresenter instance = newInstance(interactorProvider.get(), repositoryProvider.get());
    // If this step is left out, the presenter is returned without the auth interactor from its
    // base class.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter from plain values. Unlike get(), it never sets the auth interactor.
   */
  public static AdvancedFilterByWorkStylePresenter newInstance(
      AdvancedFilterBuilderInteractor interactor, AdvancedFilterRepository repository) {
    return new AdvancedFilterByWorkStylePresenter(interactor, repository);
  }
}
