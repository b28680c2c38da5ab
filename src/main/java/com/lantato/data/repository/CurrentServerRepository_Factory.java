/*
 * Builds CurrentServerRepository from IpGeoLocationRepository, the subscription package's
 * SubscriptionRepository, SharedPreferences and Gson. The constructor or create stores providers
 * for all four, get resolves them in that order, and the values go to newInstance, which calls the
 * repository constructor. newInstance also serves callers that already hold the dependencies.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lantato.data.repository.subscription.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentServerRepository_Factory implements Factory<CurrentServerRepository> {
  private Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider;

  /**
   * SubscriptionRepository is imported from the subscription subpackage; apart from the Android
   * and Gson types, it is the only dependency from outside this package.
   */
  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  public CurrentServerRepository_Factory(
      Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.ipGeoLocationRepositoryProvider = ipGeoLocationRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static CurrentServerRepository_Factory create(
      Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new CurrentServerRepository_Factory(
        ipGeoLocationRepositoryProvider, subscriptionRepositoryProvider, sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public CurrentServerRepository get() {
    // IpGeoLocationRepository is resolved first and Gson last. A throwing provider stops the
    // sequence, so later providers are not called and nothing is returned. Repositories are not
    // cached between calls.
    return newInstance(ipGeoLocationRepositoryProvider.get(), subscriptionRepositoryProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static CurrentServerRepository newInstance(
      IpGeoLocationRepository ipGeoLocationRepository,
      SubscriptionRepository subscriptionRepository, SharedPreferences sharedPreferences,
      Gson gson) {
    return new CurrentServerRepository(ipGeoLocationRepository, subscriptionRepository, sharedPreferences, gson);
  }
}
