/*
 * Dagger factory that builds a new RestrictionsInteractor on every get(), giving it the
 * IpGeoLocationRepository fetched at that moment from the stored provider.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.IpGeoLocationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictionsInteractor_Factory implements Factory<RestrictionsInteractor> {
  private Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider;

  public RestrictionsInteractor_Factory(
      Provider<IpGeoLocationRepository> ipGeoLocationRepositoryProvider) {
    this.ipGeoLocationRepositoryProvider = ipGeoLocationRepositoryProvider;
  }

  @Override
  public RestrictionsInteractor get() {
    // The provider is called only here. Any exception it throws propagates out of get(), and no
    // interactor is created.
    return newInstance(ipGeoLocationRepositoryProvider.get());
  }

  public static RestrictionsInteractor newInstance(
      IpGeoLocationRepository ipGeoLocationRepository) {
    return new RestrictionsInteractor(ipGeoLocationRepository);
  }
}
