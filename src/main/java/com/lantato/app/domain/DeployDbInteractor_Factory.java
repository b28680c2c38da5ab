/*
 * Supplies DeployDbInteractor objects built from the built-in navigation cache repository, which
 * is fetched from its provider on every get().
 */
package com.lantato.app.domain;

import com.lantato.data.repository.BuiltInNavCacheRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeployDbInteractor_Factory implements Factory<DeployDbInteractor> {
  private Provider<BuiltInNavCacheRepository> builtInNavCacheRepositoryProvider;

  /**
   * The class declares no static create method, so this public constructor is the way to build the
   * factory.
   */
  public DeployDbInteractor_Factory(
      Provider<BuiltInNavCacheRepository> builtInNavCacheRepositoryProvider) {
    this.builtInNavCacheRepositoryProvider = builtInNavCacheRepositoryProvider;
  }

  @Override
  public DeployDbInteractor get() {
    return newInstance(builtInNavCacheRepositoryProvider.get());
  }

  /** Proxies {@link DeployDbInteractor#DeployDbInteractor(BuiltInNavCacheRepository)}. */
  public static DeployDbInteractor newInstance(
      BuiltInNavCacheRepository builtInNavCacheRepository) {
    // Each call returns a distinct interactor around the given repository.
    return new DeployDbInteractor(builtInNavCacheRepository);
  }
}
