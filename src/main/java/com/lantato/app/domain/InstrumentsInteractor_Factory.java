/*
 * Supplies InstrumentsInteractor objects from the instruments repository, which is fetched from
 * its provider on every get().
 */
package com.lantato.app.domain;

import com.lantato.data.repository.InstrumentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InstrumentsInteractor_Factory implements Factory<InstrumentsInteractor> {
  /**
   * Set once by the constructor and read only in get().
   */
  private Provider<InstrumentsRepository> instrumentsRepositoryProvider;

  public InstrumentsInteractor_Factory(
      Provider<InstrumentsRepository> instrumentsRepositoryProvider) {
    this.instrumentsRepositoryProvider = instrumentsRepositoryProvider;
  }

  public static InstrumentsInteractor_Factory create(
      Provider<InstrumentsRepository> instrumentsRepositoryProvider) {
    return new InstrumentsInteractor_Factory(instrumentsRepositoryProvider);
  }

  @Override
  public InstrumentsInteractor get() {
    // Asks the provider each time, so each interactor receives whatever the provider returns at
    // that moment.
    return newInstance(instrumentsRepositoryProvider.get());
  }

  /** Proxies {@link InstrumentsInteractor#InstrumentsInteractor(InstrumentsRepository)}. */
  public static InstrumentsInteractor newInstance(
      InstrumentsRepository instrumentsRepository) {
    // Each call returns a distinct interactor.
    return new InstrumentsInteractor(instrumentsRepository);
  }
}
