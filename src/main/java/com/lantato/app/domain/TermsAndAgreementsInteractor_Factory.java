/*
 * Builds TermsAndAgreementsInteractor objects for Dagger from two providers, one for the terms
 * repository and one for the IP geolocation repository. create wraps the providers in a factory.
 * get pulls one value from each provider and hands both to newInstance, which calls the interactor
 * constructor directly.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.IpGeoLocationRepository;
import com.lantato.data.repository.TermsAndAgreementsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TermsAndAgreementsInteractor_Factory implements Factory<TermsAndAgreementsInteractor> {
  /**
   * The factory keeps the provider itself, not a resolved repository, so the repository is only
   * obtained when get runs.
   */
  private Provider<TermsAndAgreementsRepository> termsAndAgreementsRepository;

  private Provider<IpGeoLocationRepository> ipGeoLocationRepository;

  public TermsAndAgreementsInteractor_Factory(
      Provider<TermsAndAgreementsRepository> termsAndAgreementsRepository,
      Provider<IpGeoLocationRepository> ipGeoLocationRepository) {
    this.termsAndAgreementsRepository = termsAndAgreementsRepository;
    this.ipGeoLocationRepository = ipGeoLocationRepository;
  }

  public static TermsAndAgreementsInteractor_Factory create(
      Provider<TermsAndAgreementsRepository> termsAndAgreementsRepository,
      Provider<IpGeoLocationRepository> ipGeoLocationRepository) {
    return new TermsAndAgreementsInteractor_Factory(
        termsAndAgreementsRepository, ipGeoLocationRepository);
  }

  @Override
  public TermsAndAgreementsInteractor get() {
    // Each call resolves both providers in this order and returns a new interactor, so the factory
    // caches nothing between calls.
    return newInstance(termsAndAgreementsRepository.get(), ipGeoLocationRepository.get());
  }

  /**
   * Lets a caller that already holds both repositories build the interactor without providers. The
   * parameter order follows the interactor constructor.
   */
  public static TermsAndAgreementsInteractor newInstance(
      TermsAndAgreementsRepository termsAndAgreementsRepository,
      IpGeoLocationRepository ipGeoLocationRepository) {
    return new TermsAndAgreementsInteractor(
        termsAndAgreementsRepository, ipGeoLocationRepository);
  }
}
