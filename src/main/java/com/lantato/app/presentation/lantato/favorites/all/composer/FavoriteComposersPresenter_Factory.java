/*
 * Builds FavoriteComposersPresenter in two steps: the constructor receives the tab publisher, and
 * then the AuthInteractor is set on the base-presenter field through
 * BasePresenter_MembersInjector. Both dependencies come from providers read on every get call.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.favorites.FavoriteTabPublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteComposersPresenter_Factory implements Factory<FavoriteComposersPresenter> {
  /**
   * Providers are held instead of instances, so each get reads current values from the bindings.
   */
  private Provider<FavoriteTabPublisher> publisherProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public FavoriteComposersPresenter_Factory(Provider<FavoriteTabPublisher> publisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.publisherProvider = publisherProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public FavoriteComposersPresenter get() {
    // newInstance calls the constructor directly, so each get returns a new presenter, whatever
    // the providers return.
    FavoriteComposersPresenter instance = newInstance(publisherProvider.get());
    // This runs after construction, so the auth interactor is still unset while the presenter's
    // constructor runs.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static FavoriteComposersPresenter newInstance(FavoriteTabPublisher publisher) {
    return new FavoriteComposersPresenter(publisher);
  }
}
