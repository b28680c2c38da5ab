/*
 * Builds FavoriteWorksPresenter in two steps: the constructor receives the tab publisher, then the
 * base presenter's auth interactor is written as a field. Both providers are kept from creation
 * and queried on each get, so every call makes a new presenter from whatever instances the
 * providers return at that moment.
 */
package com.lantato.app.presentation.lantato.favorites.all.work;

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
public final class FavoriteWorksPresenter_Factory implements Factory<FavoriteWorksPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<FavoriteTabPublisher> publisherProvider;

  public FavoriteWorksPresenter_Factory(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<FavoriteTabPublisher> publisherProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.publisherProvider = publisherProvider;
  }

  public static FavoriteWorksPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<FavoriteTabPublisher> publisherProvider) {
    return new FavoriteWorksPresenter_Factory(authInteractorProvider, publisherProvider);
  }

  @Override
  public FavoriteWorksPresenter get() {
    // The presenter must exist before the field write, so the auth interactor is still unset while
    // the constructor runs and must not be used there.
    FavoriteWorksPresenter instance = newInstance(publisherProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Constructor-only path: a presenter made here lacks the auth interactor that get injects
   * afterward.
   */
  public static FavoriteWorksPresenter newInstance(FavoriteTabPublisher publisher) {
    return new FavoriteWorksPresenter(publisher);
  }
}
