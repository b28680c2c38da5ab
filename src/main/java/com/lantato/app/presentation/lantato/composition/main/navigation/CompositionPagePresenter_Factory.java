/*
 * Builds CompositionPagePresenter instances from seven providers: six feed the constructor, and
 * the seventh supplies an AuthInteractor that is handed to BasePresenter_MembersInjector once
 * construction is done. The providers are only captured in the constructor and read inside get, so
 * no dependency is resolved until a presenter is requested. Each get call asks every provider
 * again and returns a new presenter.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ComposerInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.CompositionPageNavigationInteractor;
import com.lantato.app.domain.LastVisitedInteractor;
import com.lantato.app.domain.favorites.work.FavoriteWorkInteractor;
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
public final class CompositionPagePresenter_Factory implements Factory<CompositionPagePresenter> {
  /**
   * Provider fields are kept in constructor argument order, and get reads the first six in this
   * order when calling newInstance.
   */
  private final Provider<CompositionInteractor> compositionInteractorProvider;

  private final Provider<ComposerInteractor> composerInteractorProvider;

  private final Provider<LastVisitedInteractor> lastVisitedInteractorProvider;

  private final Provider<FavoriteWorkInteractor> favoriteWorkInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<CompositionPageNavigationInteractor> navigationInteractorProvider;

  /**
   * Not a constructor argument of the presenter; it is read only in get, after the presenter has
   * been built.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  public CompositionPagePresenter_Factory(
      Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<ComposerInteractor> composerInteractorProvider,
      Provider<LastVisitedInteractor> lastVisitedInteractorProvider,
      Provider<FavoriteWorkInteractor> favoriteWorkInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<CompositionPageNavigationInteractor> navigationInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.compositionInteractorProvider = compositionInteractorProvider;
    this.composerInteractorProvider = composerInteractorProvider;
    this.lastVisitedInteractorProvider = lastVisitedInteractorProvider;
    this.favoriteWorkInteractorProvider = favoriteWorkInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public CompositionPagePresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, and the
    // presenter exists before authInteractorProvider is touched.
    CompositionPagePresenter instance = newInstance(compositionInteractorProvider.get(), composerInteractorProvider.get(), lastVisitedInteractorProvider.get(), favoriteWorkInteractorProvider.get(), appSchedulersProvider.get(), navigationInteractorProvider.get());
    // Runs after the constructor returns, so the AuthInteractor passed here reaches the presenter
    // only once construction has finished.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter straight from ready values, without providers and without the
   * AuthInteractor step that get performs.
   */
  public static CompositionPagePresenter newInstance(CompositionInteractor compositionInteractor,
      ComposerInteractor composerInteractor, LastVisitedInteractor lastVisitedInteractor,
      FavoriteWorkInteractor favoriteWorkInteractor, AppSchedulers appSchedulers,
      CompositionPageNavigationInteractor navigationInteractor) {
    return new CompositionPagePresenter(compositionInteractor, composerInteractor, lastVisitedInteractor, favoriteWorkInteractor, appSchedulers, navigationInteractor);
  }
}
