/*
 * Builds CompositionNavigationPresenter from four providers: three feed the constructor, and the
 * fourth supplies an AuthInteractor passed to BasePresenter_MembersInjector after construction.
 * Every get call reads all four providers again and returns a new presenter.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.CompositionPageNavigationInteractor;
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
public final class CompositionNavigationPresenter_Factory implements Factory<CompositionNavigationPresenter> {
  private final Provider<CompositionInteractor> compositionInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<CompositionPageNavigationInteractor> navigationInteractorProvider;

  /**
   * Kept apart from the constructor arguments and read only in get, once the presenter exists.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  public CompositionNavigationPresenter_Factory(
      Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<CompositionPageNavigationInteractor> navigationInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.compositionInteractorProvider = compositionInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public CompositionNavigationPresenter get() {
    CompositionNavigationPresenter instance = newInstance(compositionInteractorProvider.get(), appSchedulersProvider.get(), navigationInteractorProvider.get());
    // Runs after the constructor returns, so the AuthInteractor reaches the presenter only once
    // construction has finished.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Takes ready values and skips the AuthInteractor step, so a presenter made here has not been
   * through injectAuthInteractor.
   */
  public static CompositionNavigationPresenter newInstance(
      CompositionInteractor compositionInteractor, AppSchedulers appSchedulers,
      CompositionPageNavigationInteractor navigationInteractor) {
    return new CompositionNavigationPresenter(compositionInteractor, appSchedulers, navigationInteractor);
  }
}
