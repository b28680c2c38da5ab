/*
 * Builds LantatoNavigationHostPresenter from a composition interactor and app schedulers, then
 * writes the base presenter's auth interactor as a field. The three providers are attached in
 * create and read on every get, so each call yields a new presenter from the providers' current
 * instances.
 */
package com.lantato.app.presentation.lantato.navigation;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LantatoNavigationHostPresenter_Factory implements Factory<LantatoNavigationHostPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<CompositionInteractor> interactorProvider;

  private Provider<AppSchedulers> schedulersProvider;

  public static LantatoNavigationHostPresenter_Factory create(
      Provider<CompositionInteractor> interactorProvider, Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // With no constructor declared, create starts from the default one and assigns the fields
    // afterward; a factory made any other way holds null providers and get would throw
    // NullPointerException.
    LantatoNavigationHostPresenter_Factory factory = new LantatoNavigationHostPresenter_Factory();
    factory.interactorProvider = interactorProvider;
    factory.schedulersProvider = schedulersProvider;
    factory.authInteractorProvider = authInteractorProvider;
    return factory;
  }

  @Override
  public LantatoNavigationHostPresenter get() {
    // Constructs first and injects second, so the auth interactor is unset while the constructor
    // runs.
    LantatoNavigationHostPresenter instance = newInstance(interactorProvider.get(), schedulersProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Constructor-only path: the presenter returned here has no auth interactor, unlike one from
   * get.
   */
  public static LantatoNavigationHostPresenter newInstance(CompositionInteractor interactor,
      AppSchedulers schedulers) {
    return new LantatoNavigationHostPresenter(interactor, schedulers);
  }
}
