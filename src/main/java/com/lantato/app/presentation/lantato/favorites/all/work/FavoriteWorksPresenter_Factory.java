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

  @Override
  public FavoriteWorksPresenter get() {
    // The constructor runs before the auth interactor is set, so the presenter's constructor must
    // not use it.
    FavoriteWorksPresenter instance = newInstance(publisherProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * The presenter returned here has no auth interactor; only get() adds one.
   */
  public static FavoriteWorksPresenter newInstance(FavoriteTabPublisher publisher) {
    return new FavoriteWorksPresenter(publisher);
  }
}
