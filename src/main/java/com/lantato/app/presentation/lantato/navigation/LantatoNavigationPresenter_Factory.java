/*
 * Builds LantatoNavigationPresenter from a composition interactor, then writes the base
 * presenter's auth interactor as a field. Both providers are held from construction and queried on
 * every get, so each call gives a fresh presenter built from whatever the providers currently
 * return.
 */
package com.lantato.app.presentation.lantato.navigation;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LantatoNavigationPresenter_Factory implements Factory<LantatoNavigationPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<CompositionInteractor> interactorProvider;

  public LantatoNavigationPresenter_Factory(Provider<CompositionInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static LantatoNavigationPresenter_Factory create(
      Provider<CompositionInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new LantatoNavigationPresenter_Factory(interactorProvider, authInteractorProvider);
  }

  @Override
  public LantatoNavigationPresenter get() {
    // The instance must exist before the field write, so the auth interactor is not yet available
    // inside the constructor.
    LantatoNavigationPresenter instance = newInstance(interactorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Constructor-only path that skips the auth interactor injection get performs afterward.
   */
  public static LantatoNavigationPresenter newInstance(CompositionInteractor interactor) {
    return new LantatoNavigationPresenter(interactor);
  }
}
