/*
 * Builds SiteSubscriptionPresenter for the dependency graph. Two providers feed the constructor,
 * and a third supplies the AuthInteractor, which is set afterwards through
 * BasePresenter_MembersInjector. Nothing is scoped here, so every get() makes a new presenter.
 */
package com.lantato.app.presentation.auth.subscription.site;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.subscription.SiteSubscriptionPublisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SiteSubscriptionPresenter_Factory implements Factory<SiteSubscriptionPresenter> {
  private Provider<UserProfileInteractor> userProfileInteractorProvider;

  private Provider<SiteSubscriptionPublisher> siteSubscriptionPublisherProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public SiteSubscriptionPresenter_Factory(
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<SiteSubscriptionPublisher> siteSubscriptionPublisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.siteSubscriptionPublisherProvider = siteSubscriptionPublisherProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static alternative to the constructor taking the same three providers in the same order.
   */
  public static SiteSubscriptionPresenter_Factory create(
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<SiteSubscriptionPublisher> siteSubscriptionPublisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SiteSubscriptionPresenter_Factory(userProfileInteractorProvider, siteSubscriptionPublisherProvider, authInteractorProvider);
  }

  @Override
  public SiteSubscriptionPresenter get() {
    // The constructor receives only the profile interactor and publisher; AuthInteractor is
    // assigned on the next line, after construction completes.
    SiteSubscriptionPresenter instance = newInstance(userProfileInteractorProvider.get(), siteSubscriptionPublisherProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Returns a presenter whose base-class AuthInteractor is still unset.
   */
  public static SiteSubscriptionPresenter newInstance(
      UserProfileInteractor userProfileInteractor,
      SiteSubscriptionPublisher siteSubscriptionPublisher) {
    return new SiteSubscriptionPresenter(userProfileInteractor, siteSubscriptionPublisher);
  }
}
