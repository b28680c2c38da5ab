/*
 * Supplies DeviceIdInteractor objects from the user repository, which is fetched anew on each
 * get().
 */
package com.lantato.app.domain;

import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceIdInteractor_Factory implements Factory<DeviceIdInteractor> {
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the provider only; no repository lookup happens until get().
   */
  public DeviceIdInteractor_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeviceIdInteractor get() {
    return newInstance(userRepositoryProvider.get());
  }

  /** Proxies {@link DeviceIdInteractor#DeviceIdInteractor(UserRepository)}. */
  public static DeviceIdInteractor newInstance(UserRepository userRepository) {
    // Each call returns a distinct interactor.
    return new DeviceIdInteractor(userRepository);
  }
}
