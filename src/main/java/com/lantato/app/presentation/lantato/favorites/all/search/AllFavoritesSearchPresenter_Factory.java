/*
 * Builds an AllFavoritesSearchPresenter on every get(). The repository and composition interactor
 * go into the constructor, and the AuthInteractor is set afterwards through
 * BasePresenter_MembersInjector. The three providers are kept from construction and each is asked
 * for a value on every call; whether that value is new depends on the provider's scope.
 */
package com.lantato.app.presentation.lantato.favorites.all.search;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.FavoriteSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllFavoritesSearchPresenter_Factory implements Factory<AllFavoritesSearchPresenter> {
  private Provider<FavoriteSearchRepository> repositoryProvider;

  private Provider<CompositionInteractor> interactorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AllFavoritesSearchPresenter_Factory(Provider<FavoriteSearchRepository> repositoryProvider,
      Provider<CompositionInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AllFavoritesSearchPresenter get() {
    AllFavoritesSearchPresenter instance = newInstance(repositoryProvider.get(), interactorProvider.get());
    // This must follow construction because the auth interactor is set as a member of the base
    // presenter, not passed as a constructor argument.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * newInstance skips member injection, so a presenter built by it alone has no auth interactor
   * set.
   */
  public static AllFavoritesSearchPresenter newInstance(FavoriteSearchRepository repository,
      CompositionInteractor interactor) {
    return new AllFavoritesSearchPresenter(repository, interactor);
  }
}
