/*
 * Dagger factory for StorageBaseUrlInterceptor, backed by a CurrentServerRepository provider.
 * Construction and create only store the provider. Get resolves it and delegates to newInstance,
 * which callers may also use with a repository they already hold.
 */
package com.lantato.data.api;

import com.lantato.data.repository.CurrentServerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageBaseUrlInterceptor_Factory implements Factory<StorageBaseUrlInterceptor> {
  private Provider<CurrentServerRepository> repositoryProvider;

  public StorageBaseUrlInterceptor_Factory(Provider<CurrentServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static StorageBaseUrlInterceptor_Factory create(
      Provider<CurrentServerRepository> repositoryProvider) {
    return new StorageBaseUrlInterceptor_Factory(repositoryProvider);
  }

  @Override
  public StorageBaseUrlInterceptor get() {
    // Nothing is cached: each call queries the provider and constructs a separate interceptor.
    return newInstance(repositoryProvider.get());
  }

  public static StorageBaseUrlInterceptor newInstance(CurrentServerRepository repository) {
    return new StorageBaseUrlInterceptor(repository);
  }
}
