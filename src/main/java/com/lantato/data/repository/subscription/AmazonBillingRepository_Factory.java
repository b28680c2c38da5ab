/*
 * Builds AmazonBillingRepository objects from four providers: context, subscription repository,
 * API repository and analytics. The constructor only stores the providers. Each get() pulls one
 * value from every provider and passes them through newInstance() to the repository constructor.
 * The factory keeps no built instance, so every get() yields a separate repository.
 */
package com.lantato.data.repository.subscription;

import android.content.Context;

import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.LantatoApiRepository;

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
public final class AmazonBillingRepository_Factory implements Factory<AmazonBillingRepository> {
  // Providers are stored unresolved, so building the factory never calls get() on any of them;
  // resolution waits until this factory's get() runs.
  private Provider<Context> contextProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private Provider<Analytics> analyticsProvider;

  public AmazonBillingRepository_Factory(
      Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Same effect as the constructor, with no checks: a null provider is accepted here and only
  // fails with a NullPointerException when get() calls it.
  public static AmazonBillingRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new AmazonBillingRepository_Factory(
        contextProvider, subscriptionRepositoryProvider, lantatoApiRepositoryProvider, analyticsProvider);
  }

  @Override
  public AmazonBillingRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order; if
    // one throws, the later ones are not called and no repository is built.
    return newInstance(contextProvider.get(), subscriptionRepositoryProvider.get(), lantatoApiRepositoryProvider.get(), analyticsProvider.get());
  }

  // Lets a caller that already holds all four values build a repository directly, with no
  // providers involved.
  public static AmazonBillingRepository newInstance(Context context,
      SubscriptionRepository subscriptionRepository, LantatoApiRepository lantatoApiRepository,
      Analytics analytics) {
    return new AmazonBillingRepository(context, subscriptionRepository, lantatoApiRepository, analytics);
  }
}
