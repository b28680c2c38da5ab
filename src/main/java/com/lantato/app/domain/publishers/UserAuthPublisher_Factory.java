/*
 * Supplies UserAuthPublisher instances to Dagger: get() resolves an AppSchedulers from the stored
 * provider and passes it through newInstance to the constructor, giving a new publisher per call.
 */
package com.lantato.app.domain.publishers;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAuthPublisher_Factory implements Factory<UserAuthPublisher> {
  private final Provider<AppSchedulers> schedulersProvider;

  public UserAuthPublisher_Factory(Provider<AppSchedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public UserAuthPublisher get() {
    return newInstance(schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider is stored but not called until get().
   */
  public static UserAuthPublisher_Factory create(Provider<AppSchedulers> schedulersProvider) {
    return new UserAuthPublisher_Factory(schedulersProvider);
  }

  /**
   * Builds from an already resolved schedulers value, without touching any provider.
   */
  public static UserAuthPublisher newInstance(AppSchedulers schedulers) {
    return new UserAuthPublisher(schedulers);
  }
}
