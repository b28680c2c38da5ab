/*
 * Supplies SyncProgressPublisher instances to Dagger from a schedulers provider and a subscription
 * repository provider; get() resolves both, schedulers first, and passes them to newInstance,
 * which calls the constructor, so each call returns a new publisher.
 */
package com.lantato.app.domain.sync;

import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncProgressPublisher_Factory implements Factory<SyncProgressPublisher> {
  private Provider<AppSchedulers> schedulersProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public SyncProgressPublisher_Factory(
      Provider<AppSchedulers> schedulersProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor; it resolves neither provider.
   */
  public static SyncProgressPublisher_Factory create(
      Provider<AppSchedulers> schedulersProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new SyncProgressPublisher_Factory(schedulersProvider, subscriptionRepositoryProvider);
  }

  @Override
  public SyncProgressPublisher get() {
    // If the schedulers provider throws, the subscription repository provider is never asked,
    // since arguments are evaluated left to right.
    return newInstance(schedulersProvider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * Builds from already resolved values without any provider.
   */
  public static SyncProgressPublisher newInstance(AppSchedulers schedulers,
      SubscriptionRepository subscriptionRepository) {
    return new SyncProgressPublisher(schedulers, subscriptionRepository);
  }
}
