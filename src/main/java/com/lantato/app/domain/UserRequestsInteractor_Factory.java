/*
 * Produces UserRequestsInteractor objects for Dagger from providers of the field validator, the
 * device-id interactor, the API repository and the schedulers. The factory holds only the
 * providers. get asks each provider for a value in that fixed order and passes the four results to
 * newInstance, which calls the interactor constructor. Because the factory keeps no instance,
 * every get returns a new interactor, while the providers decide whether the dependencies
 * themselves are shared.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserRequestsInteractor_Factory implements Factory<UserRequestsInteractor> {
  /**
   * Resolved lazily inside get rather than when the factory is constructed.
   */
  private Provider<FieldValidatorInteractor> fieldValidatorInteractor;

  private Provider<DeviceIdInteractor> deviceIdInteractor;

  private Provider<LantatoApiRepository> lantatoApiRepository;

  private Provider<AppSchedulers> appSchedulers;

  public UserRequestsInteractor_Factory(Provider<FieldValidatorInteractor> fieldValidatorInteractor,
                                        Provider<DeviceIdInteractor> deviceIdInteractor,
                                        Provider<LantatoApiRepository> lantatoApiRepository,
                                        Provider<AppSchedulers> appSchedulers) {
    this.fieldValidatorInteractor = fieldValidatorInteractor;
    this.deviceIdInteractor = deviceIdInteractor;
    this.lantatoApiRepository = lantatoApiRepository;
    this.appSchedulers = appSchedulers;
  }

  /**
   * Behaves the same as the constructor but lets callers obtain the factory through a static
   * method.
   */
  public static UserRequestsInteractor_Factory create(Provider<FieldValidatorInteractor> fieldValidatorInteractor,
                                                      Provider<DeviceIdInteractor> deviceIdInteractor,
                                                      Provider<LantatoApiRepository> lantatoApiRepository,
                                                      Provider<AppSchedulers> appSchedulers) {
    return new UserRequestsInteractor_Factory(fieldValidatorInteractor, deviceIdInteractor, lantatoApiRepository, appSchedulers);
  }

  @Override
  public UserRequestsInteractor get() {
    // The providers are resolved in this order: validator, device id, API repository, schedulers.
    // If one provider's get throws, creation stops before the later providers are asked.
    return newInstance(fieldValidatorInteractor.get(), deviceIdInteractor.get(), lantatoApiRepository.get(), appSchedulers.get());
  }

  /**
   * A direct path for callers that hold concrete instances, bypassing the providers entirely.
   */
  public static UserRequestsInteractor newInstance(FieldValidatorInteractor fieldValidatorInteractor,
                                                   DeviceIdInteractor deviceIdInteractor,
                                                   LantatoApiRepository lantatoApiRepository,
                                                   AppSchedulers appSchedulers) {
    return new UserRequestsInteractor(
      fieldValidatorInteractor,
      deviceIdInteractor,
      lantatoApiRepository, appSchedulers);
  }
}
