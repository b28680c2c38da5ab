/*
 * Creates AllFavoritesTabContainerPresenter from six providers. Five of them feed the constructor,
 * and the sixth supplies the AuthInteractor, which is set on the base-presenter field after
 * construction. create builds the factory from providers, get resolves every provider and
 * assembles a new presenter, and newInstance is the bare constructor call for callers that already
 * hold the dependencies.
 */
package com.lantato.app.presentation.lantato.favorites.all.container;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.favorites.FavoriteTabPublisher;
import com.lantato.app.domain.favorites.composer.FavoriteComposerInteractor;
import com.lantato.app.domain.favorites.work.FavoriteWorkInteractor;
import com.lantato.app.domain.sync.SyncServiceInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllFavoritesTabContainerPresenter_Factory implements Factory<AllFavoritesTabContainerPresenter> {
  /**
   * Providers are kept instead of resolved objects, so each get reads the bindings again; whether
   * they return shared or fresh objects depends on those bindings.
   */
  private Provider<CompositionInteractor> compositionInteractorProvider;

  private Provider<FavoriteTabPublisher> favoriteTabPublisherProvider;

  private Provider<FavoriteComposerInteractor> favoriteComposerInteractorProvider;

  private Provider<FavoriteWorkInteractor> favoriteWorkInteractorProvider;

  private Provider<SyncServiceInteractor> syncServiceInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AllFavoritesTabContainerPresenter_Factory(
      Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<FavoriteTabPublisher> favoriteTabPublisherProvider,
      Provider<FavoriteComposerInteractor> favoriteComposerInteractorProvider,
      Provider<FavoriteWorkInteractor> favoriteWorkInteractorProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.compositionInteractorProvider = compositionInteractorProvider;
    this.favoriteTabPublisherProvider = favoriteTabPublisherProvider;
    this.favoriteComposerInteractorProvider = favoriteComposerInteractorProvider;
    this.favoriteWorkInteractorProvider = favoriteWorkInteractorProvider;
    this.syncServiceInteractorProvider = syncServiceInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static alternative to the constructor that takes the same six providers in the same order.
   */
  public static AllFavoritesTabContainerPresenter_Factory create(
      Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<FavoriteTabPublisher> favoriteTabPublisherProvider,
      Provider<FavoriteComposerInteractor> favoriteComposerInteractorProvider,
      Provider<FavoriteWorkInteractor> favoriteWorkInteractorProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // The arguments are passed in the constructor's parameter order; swapping two providers of
    // different types would not compile, but the order must still match.
    return new AllFavoritesTabContainerPresenter_Factory(compositionInteractorProvider, favoriteTabPublisherProvider, favoriteComposerInteractorProvider, favoriteWorkInteractorProvider, syncServiceInteractorProvider, authInteractorProvider);
  }

  @Override
  public AllFavoritesTabContainerPresenter get() {
    // The five providers are read in constructor-parameter order, and the constructor call in
    // newInstance makes a new presenter on every get.
    AllFavoritesTabContainerPresenter instance = newInstance(compositionInteractorProvider.get(), favoriteTabPublisherProvider.get(), favoriteComposerInteractorProvider.get(), favoriteWorkInteractorProvider.get(), syncServiceInteractorProvider.get());
    // The auth interactor is set after construction, so the presenter's constructor cannot use it.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Takes only the five constructor dependencies; a presenter built here has no auth interactor
   * until BasePresenter_MembersInjector.injectAuthInteractor is called on it.
   */
  public static AllFavoritesTabContainerPresenter newInstance(
      CompositionInteractor compositionInteractor, FavoriteTabPublisher favoriteTabPublisher,
      FavoriteComposerInteractor favoriteComposerInteractor,
      FavoriteWorkInteractor favoriteWorkInteractor, SyncServiceInteractor syncServiceInteractor) {
    return new AllFavoritesTabContainerPresenter(compositionInteractor, favoriteTabPublisher, favoriteComposerInteractor, favoriteWorkInteractor, syncServiceInteractor);
  }
}
