/*
 * Builds MetronomePopupPresenter instances. get takes a metronome player interactor from its
 * provider for the constructor, then sets the base presenter's auth interactor. Providers are
 * queried on every get, so sharing depends on their scope.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.pdf.MetronomePlayerInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetronomePopupPresenter_Factory implements Factory<MetronomePopupPresenter> {
  private Provider<MetronomePlayerInteractor> interactorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public MetronomePopupPresenter_Factory(
      Provider<MetronomePlayerInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static MetronomePopupPresenter_Factory create(
      Provider<MetronomePlayerInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new MetronomePopupPresenter_Factory(interactorProvider, authInteractorProvider);
  }

  @Override
  public MetronomePopupPresenter get() {
    // The only constructor argument; unlike the color and eraser presenters, this one receives no
    // repository.
    MetronomePopupPresenter instance = newInstance(interactorProvider.get());
    // The auth interactor is injected after construction, in the same get call.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a bare presenter and skips the auth interactor step that get performs.
   */
  public static MetronomePopupPresenter newInstance(MetronomePlayerInteractor interactor) {
    return new MetronomePopupPresenter(interactor);
  }
}
