/*
 * Creates SubscriptionPresenter instances from three providers. Two supply constructor arguments,
 * and the third fills the auth interactor through BasePresenter_MembersInjector. Providers are
 * asked only inside get, so each call yields a new presenter built from whatever the providers
 * return at that moment.
 */
package com.lantato.app.presentation.settings.subscription;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionPresenter_Factory implements Factory<SubscriptionPresenter> {
  private Provider<SubscriptionInteractor> interactorProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public SubscriptionPresenter_Factory(
      Provider<SubscriptionInteractor> interactorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Equivalent to the constructor. The providers are stored here and not called until get.
   */
  public static SubscriptionPresenter_Factory create(
      Provider<SubscriptionInteractor> interactorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SubscriptionPresenter_Factory(
        interactorProvider, analyticsProvider, authInteractorProvider);
  }

  @Override
  public SubscriptionPresenter get() {
    // The constructor receives only the interactor and analytics. The auth interactor is set after
    // construction, so the presenter's constructor cannot use it.
    SubscriptionPresenter instance = newInstance(interactorProvider.get(), analyticsProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter without the auth interactor. A caller that uses this directly must inject
   * that interactor itself, as get does.
   */
  public static SubscriptionPresenter newInstance(SubscriptionInteractor interactor,
      Analytics analytics) {
    return new SubscriptionPresenter(interactor, analytics);
  }
}
