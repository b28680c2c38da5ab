/*
 * Builds an OldApiBaseUrlInterceptor around a CurrentServerRepository taken from its provider. get
 * makes a new interceptor on each call through newInstance, which can also be called directly with
 * a ready repository. The constructor and create only store the provider, which is not read until
 * get.
 */
package com.lantato.data;

import com.lantato.data.repository.CurrentServerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OldApiBaseUrlInterceptor_Factory implements Factory<OldApiBaseUrlInterceptor> {
  private Provider<CurrentServerRepository> currentServerRepositoryProvider;

  public OldApiBaseUrlInterceptor_Factory(
      Provider<CurrentServerRepository> currentServerRepositoryProvider) {
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
  }

  public static OldApiBaseUrlInterceptor_Factory create(
      Provider<CurrentServerRepository> currentServerRepositoryProvider) {
    return new OldApiBaseUrlInterceptor_Factory(currentServerRepositoryProvider);
  }

  
  public static OldApiBaseUrlInterceptor newInstance(
      CurrentServerRepository currentServerRepository) {
    // The repository is passed to the constructor as given, with no null check.
    return new OldApiBaseUrlInterceptor(currentServerRepository);
  }

  @Override
  public OldApiBaseUrlInterceptor get() {
    return newInstance(currentServerRepositoryProvider.get());
  }
}
