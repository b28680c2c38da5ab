/*
 * Dagger factory that wraps one LastVisitedRepository provider. On each get() it pulls the
 * repository from that provider and builds a new LastVisitedInteractor through newInstance.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.LastVisitedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LastVisitedInteractor_Factory implements Factory<LastVisitedInteractor> {
  private Provider<LastVisitedRepository> lastVisitedRepositoryProvider;

  public LastVisitedInteractor_Factory(
      Provider<LastVisitedRepository> lastVisitedRepositoryProvider) {
    this.lastVisitedRepositoryProvider = lastVisitedRepositoryProvider;
  }

  @Override
  public LastVisitedInteractor get() {
    // The provider is only called here, so the repository is fetched when an interactor is
    // requested, not when the factory is built.
    return newInstance(lastVisitedRepositoryProvider.get());
  }

  public static LastVisitedInteractor newInstance(LastVisitedRepository lastVisitedRepository) {
    return new LastVisitedInteractor(lastVisitedRepository);
  }
}
