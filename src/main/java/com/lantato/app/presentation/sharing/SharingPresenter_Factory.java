/*
 * Builds SharingPresenter from two providers. The state publisher goes into the constructor, and
 * the AuthInteractor is set afterwards through BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.sharing;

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
public final class SharingPresenter_Factory implements Factory<SharingPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<SharingStatePublisher> statePublisherProvider;

  public SharingPresenter_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SharingStatePublisher> statePublisherProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.statePublisherProvider = statePublisherProvider;
  }

  public static SharingPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SharingStatePublisher> statePublisherProvider) {
    return new SharingPresenter_Factory(authInteractorProvider, statePublisherProvider);
  }

  @Override
  public SharingPresenter get() {
    // Each get() asks both providers again, so unless the component scopes them, each presenter
    // gets its own dependencies. The constructor runs before the AuthInteractor is handed over, so
    // it cannot rely on that value from this path.
    SharingPresenter instance = newInstance(statePublisherProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static SharingPresenter newInstance(SharingStatePublisher statePublisher) {
    // Constructs only; unlike get(), it does not set the AuthInteractor.
    return new SharingPresenter(statePublisher);
  }
}
