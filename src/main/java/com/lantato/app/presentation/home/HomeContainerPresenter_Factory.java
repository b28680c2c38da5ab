/*
 * Builds HomeContainerPresenter instances for Dagger. get() constructs the presenter with no
 * arguments, then sets its inherited auth interactor through BasePresenter_MembersInjector. The
 * provider is queried again on each get() call.
 */
package com.lantato.app.presentation.home;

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
public final class HomeContainerPresenter_Factory implements Factory<HomeContainerPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public HomeContainerPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static HomeContainerPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new HomeContainerPresenter_Factory(authInteractorProvider);
  }

  @Override
  public HomeContainerPresenter get() {
    HomeContainerPresenter instance = newInstance();
    // This field is set only after construction, so the presenter's constructor cannot yet use the
    // auth interactor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static HomeContainerPresenter newInstance() {
    return new HomeContainerPresenter();
  }
}
