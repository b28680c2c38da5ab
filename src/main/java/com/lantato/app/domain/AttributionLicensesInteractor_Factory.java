/*
 * Builds AttributionLicensesInteractor objects from a licenses repository and the app's
 * schedulers. The two providers are stored at construction, and every get() fetches one value from
 * each and hands both to newInstance, which calls the interactor's constructor.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.AttributionLicensesRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AttributionLicensesInteractor_Factory implements Factory<AttributionLicensesInteractor> {
  /**
   * Stored unchanged, with no null check; a null provider is accepted here but makes get() throw
   * NullPointerException.
   */
  private Provider<AttributionLicensesRepository> attributionLicensesRepositoryProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  public AttributionLicensesInteractor_Factory(
      Provider<AttributionLicensesRepository> attributionLicensesRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.attributionLicensesRepositoryProvider = attributionLicensesRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  public static AttributionLicensesInteractor_Factory create(
      Provider<AttributionLicensesRepository> attributionLicensesRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    return new AttributionLicensesInteractor_Factory(
        attributionLicensesRepositoryProvider, appSchedulersProvider);
  }

  @Override
  public AttributionLicensesInteractor get() {
    // Both providers are asked on every call, repository first and then schedulers, so each
    // interactor receives whatever the providers return at that moment.
    return newInstance(attributionLicensesRepositoryProvider.get(), appSchedulersProvider.get());
  }

  /** Proxies {@link AttributionLicensesInteractor#AttributionLicensesInteractor(AttributionLicensesRepository, AppSchedulers)}. */
  public static AttributionLicensesInteractor newInstance(AttributionLicensesRepository attributionLicensesRepository, AppSchedulers appSchedulers) {
    // Uses new, so each call returns a distinct interactor. Callers that already hold both objects
    // can use this and skip the providers.
    return new AttributionLicensesInteractor(attributionLicensesRepository, appSchedulers);
  }
}
