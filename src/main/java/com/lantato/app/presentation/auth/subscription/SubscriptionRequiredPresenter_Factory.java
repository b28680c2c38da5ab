/*
 * Builds SubscriptionRequiredPresenter for the dependency graph. It holds seven providers: six
 * supply constructor arguments, and the seventh supplies the AuthInteractor that is field-injected
 * through BasePresenter_MembersInjector. No scope is applied here, so each get() returns a new
 * presenter with freshly requested dependencies. newInstance is the bare constructor path without
 * that field injection.
 */
package com.lantato.app.presentation.auth.subscription;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.subscription.SiteSubscriptionPublisher;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRequiredPresenter_Factory implements Factory<SubscriptionRequiredPresenter> {
  /**
   * The first six providers follow the constructor's parameter order; authInteractorProvider is
   * kept separately because it feeds a base-class field, not the constructor.
   */
  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private Provider<UserProfileInteractor> userProfileInteractorProvider;

  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<SiteSubscriptionPublisher> siteSubscriptionPublisherProvider;

  private Provider<UserAuthPublisher> userAuthPublisherProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public SubscriptionRequiredPresenter_Factory(
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SiteSubscriptionPublisher> siteSubscriptionPublisherProvider,
      Provider<UserAuthPublisher> userAuthPublisherProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.siteSubscriptionPublisherProvider = siteSubscriptionPublisherProvider;
    this.userAuthPublisherProvider = userAuthPublisherProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static alternative to the constructor with the same seven arguments in the same order.
   */
  public static SubscriptionRequiredPresenter_Factory create(
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SiteSubscriptionPublisher> siteSubscriptionPublisherProvider,
      Provider<UserAuthPublisher> userAuthPublisherProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SubscriptionRequiredPresenter_Factory(subscriptionInteractorProvider, userProfileInteractorProvider, syncInteractorProvider, siteSubscriptionPublisherProvider, userAuthPublisherProvider, appSchedulersProvider, authInteractorProvider);
  }

  @Override
  public SubscriptionRequiredPresenter get() {
    // Each of the six constructor providers is queried once per call, in constructor order.
    SubscriptionRequiredPresenter instance = newInstance(subscriptionInteractorProvider.get(), userProfileInteractorProvider.get(), syncInteractorProvider.get(), siteSubscriptionPublisherProvider.get(), userAuthPublisherProvider.get(), appSchedulersProvider.get());
    // Runs only after the constructor returns, so the presenter's constructor cannot yet see its
    // AuthInteractor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds the presenter without the AuthInteractor field; a caller using this directly must
   * inject that field itself.
   */
  public static SubscriptionRequiredPresenter newInstance(
      SubscriptionInteractor subscriptionInteractor, UserProfileInteractor userProfileInteractor,
      SyncInteractor syncInteractor, SiteSubscriptionPublisher siteSubscriptionPublisher,
      UserAuthPublisher userAuthPublisher, AppSchedulers appSchedulers) {
    return new SubscriptionRequiredPresenter(subscriptionInteractor, userProfileInteractor, syncInteractor, siteSubscriptionPublisher, userAuthPublisher, appSchedulers);
  }
}
