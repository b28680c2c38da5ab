/*
 * Provides SearchBrowserInteractor objects for Dagger from an IP geolocation repository provider.
 * The factory has no static create method, so it is obtained through its public constructor. get
 * resolves the provider and hands the repository to newInstance.
 */
package com.lantato.app.domain.applink;

import com.lantato.data.repository.IpGeoLocationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchBrowserInteractor_Factory implements Factory<SearchBrowserInteractor> {
  private Provider<IpGeoLocationRepository> ipGeoLocationRepository;

  public SearchBrowserInteractor_Factory(
      Provider<IpGeoLocationRepository> ipGeoLocationRepository) {
    this.ipGeoLocationRepository = ipGeoLocationRepository;
  }

  @Override
  public SearchBrowserInteractor get() {
    return newInstance(ipGeoLocationRepository.get());
  }

  public static SearchBrowserInteractor newInstance(
      IpGeoLocationRepository ipGeoLocationRepository) {
    return new SearchBrowserInteractor(ipGeoLocationRepository);
  }
}
