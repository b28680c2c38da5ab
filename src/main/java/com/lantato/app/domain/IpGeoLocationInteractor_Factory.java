/*
 * Supplies IpGeoLocationInteractor objects from the IP geolocation repository, fetched anew on
 * every get(). AppConfigInteractor_Factory requests the same repository type directly.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.IpGeoLocationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IpGeoLocationInteractor_Factory implements Factory<IpGeoLocationInteractor> {
  /**
   * The only state. It is set by the constructor and never null-checked.
   */
  private Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider;

  public IpGeoLocationInteractor_Factory(
      Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider) {
    this.ipGeoLocationRepositoryProvider = ipGeoLocationRepositoryProvider;
  }

  public static IpGeoLocationInteractor_Factory create(
      Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider) {
    return new IpGeoLocationInteractor_Factory(ipGeoLocationRepositoryProvider);
  }

  @Override
  public IpGeoLocationInteractor get() {
    // The provider is consulted on every call, and the resulting interactor is never cached here.
    return newInstance(ipGeoLocationRepositoryProvider.get());
  }

  /** Proxies {@link IpGeoLocationInteractor#IpGeoLocationInteractor(IpGeoLocationRepository)}. */
  public static IpGeoLocationInteractor newInstance(
      IpGeoLocationRepository ipGeoLocationRepository) {
    // Each call returns a distinct interactor around the given repository.
    return new IpGeoLocationInteractor(ipGeoLocationRepository);
  }
}
