/*
 * Supplies DiscoverContainerPresenter instances to Dagger. get() calls the no-argument constructor
 * through newInstance() and then passes the auth interactor into the inherited base presenter
 * field. The provider is asked again on every get() call.
 */
package com.lantato.app.presentation.lantato;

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
public final class DiscoverContainerPresenter_Factory implements Factory<DiscoverContainerPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public DiscoverContainerPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static DiscoverContainerPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new DiscoverContainerPresenter_Factory(authInteractorProvider);
  }

  @Override
  public DiscoverContainerPresenter get() {
    DiscoverContainerPresenter instance = newInstance();
    // Injection runs after construction, so the presenter's constructor cannot use the auth
    // interactor yet.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static DiscoverContainerPresenter newInstance() {
    return new DiscoverContainerPresenter();
  }
}
