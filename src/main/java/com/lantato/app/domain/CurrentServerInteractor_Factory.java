/*
 * Supplies CurrentServerInteractor objects built from the current-server repository. The
 * repository is fetched anew from its provider on every get().
 */
package com.lantato.app.domain;

import com.lantato.data.repository.CurrentServerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CurrentServerInteractor_Factory implements Factory<CurrentServerInteractor> {
  private Provider<CurrentServerRepository> currentServerRepositoryProvider;

  /**
   * The class declares no static create method, so other code obtains this factory through this
   * public constructor.
   */
  public CurrentServerInteractor_Factory(
      Provider<CurrentServerRepository> currentServerRepositoryProvider) {
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
  }

  @Override
  public CurrentServerInteractor get() {
    return newInstance(currentServerRepositoryProvider.get());
  }

  /** Proxies {@link CurrentServerInteractor#CurrentServerInteractor(CurrentServerRepository)}. */
  public static CurrentServerInteractor newInstance(
      CurrentServerRepository currentServerRepository) {
    // Each call returns a distinct interactor around the given repository.
    return new CurrentServerInteractor(currentServerRepository);
  }
}
