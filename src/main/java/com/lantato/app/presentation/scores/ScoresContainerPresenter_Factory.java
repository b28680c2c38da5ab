/*
 * Builds ScoresContainerPresenter instances. The empty constructor runs first, and
 * BasePresenter_MembersInjector then sets the AuthInteractor from the provider.
 */
package com.lantato.app.presentation.scores;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoresContainerPresenter_Factory implements Factory<ScoresContainerPresenter> {
  /**
   * The provider is asked again on every get() call.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  public ScoresContainerPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static ScoresContainerPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new ScoresContainerPresenter_Factory(authInteractorProvider);
  }

  @Override
  public ScoresContainerPresenter get() {
    // A new presenter is created on every call; nothing is cached here.
    ScoresContainerPresenter instance = newInstance();
    // The interactor is set after construction, so the constructor cannot rely on it.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Skips injection; the presenter it returns has no AuthInteractor set.
   */
  public static ScoresContainerPresenter newInstance() {
    return new ScoresContainerPresenter();
  }
}
