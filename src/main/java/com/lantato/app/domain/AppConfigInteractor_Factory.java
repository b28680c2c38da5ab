/*
 * Supplies AppConfigInteractor objects to a Dagger graph. The constructor stores four providers,
 * and each get() asks every one of them for a value and passes the results, in the same order,
 * through newInstance to the interactor's constructor. Nothing is cached between calls, so each
 * get() yields a new interactor. The static create wraps the constructor, and newInstance also
 * serves callers that already hold the four objects.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.AppConfigRepository;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.IpGeoLocationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets an instance stand wherever a Provider<AppConfigInteractor> is
 * expected.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppConfigInteractor_Factory implements Factory<AppConfigInteractor> {
  /**
   * The four provider fields are set once in the constructor and only read afterwards, by get().
   */
  private Provider<AppConfigRepository> appConfigRepositoryProvider;

  private Provider<CurrentServerRepository> currentServerRepositoryProvider;

  private Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider;

  private Provider<StoreFlavor> storeFlavorProvider;

  public AppConfigInteractor_Factory(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider,
      Provider<StoreFlavor> storeFlavorProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
    this.ipGeoLocationRepositoryProvider = ipGeoLocationRepositoryProvider;
    this.storeFlavorProvider = storeFlavorProvider;
  }

  public static AppConfigInteractor_Factory create(
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider,
      Provider<StoreFlavor> storeFlavorProvider) {
    return new AppConfigInteractor_Factory(
        appConfigRepositoryProvider, currentServerRepositoryProvider, ipGeoLocationRepositoryProvider, storeFlavorProvider);
  }

  @Override
  public AppConfigInteractor get() {
    // Java evaluates these arguments left to right, so the repositories and the store flavor are
    // fetched in this order. If one provider throws, the later ones are never asked and no
    // interactor is built.
    return newInstance(appConfigRepositoryProvider.get(), currentServerRepositoryProvider.get(), ipGeoLocationRepositoryProvider.get(), storeFlavorProvider.get());
  }

  /** Proxies {@link AppConfigInteractor#AppConfigInteractor(AppConfigRepository, CurrentServerRepository, IpGeoLocationRepository, StoreFlavor)}. */
  public static AppConfigInteractor newInstance(AppConfigRepository appConfigRepository, CurrentServerRepository currentServerRepository, IpGeoLocationRepository ipGeoLocationRepository, StoreFlavor storeFlavor) {
    return new AppConfigInteractor(appConfigRepository, currentServerRepository, ipGeoLocationRepository, storeFlavor);
  }
}
