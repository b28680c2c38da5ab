/*
 * Supplies SiteSubscriptionPublisher instances whose only dependency is the app's scheduler
 * holder. get() resolves the stored provider and hands the value to newInstance(), which calls the
 * constructor; each call builds a new publisher.
 */
package com.lantato.data.repository.subscription;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SiteSubscriptionPublisher_Factory implements Factory<SiteSubscriptionPublisher> {
  private Provider<AppSchedulers> appSchedulersProvider;

  public SiteSubscriptionPublisher_Factory(Provider<AppSchedulers> appSchedulersProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
  }

  public static SiteSubscriptionPublisher_Factory create(
      Provider<AppSchedulers> appSchedulersProvider) {
    return new SiteSubscriptionPublisher_Factory(appSchedulersProvider);
  }

  @Override
  public SiteSubscriptionPublisher get() {
    // The provider is resolved here on every call rather than at construction, so a failing
    // provider only fails when an instance is requested.
    return newInstance(appSchedulersProvider.get());
  }

  public static SiteSubscriptionPublisher newInstance(AppSchedulers appSchedulers) {
    return new SiteSubscriptionPublisher(appSchedulers);
  }
}
