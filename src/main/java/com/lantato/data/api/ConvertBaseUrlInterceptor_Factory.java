/*
 * Dagger factory that produces ConvertBaseUrlInterceptor instances, each wired to the
 * CurrentServerRepository its provider returns. The static create and newInstance let callers
 * build either the factory or an interceptor directly. Get resolves the provider and then goes
 * through newInstance.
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
public final class ConvertBaseUrlInterceptor_Factory implements Factory<ConvertBaseUrlInterceptor> {
  private Provider<CurrentServerRepository> repositoryProvider;

  public ConvertBaseUrlInterceptor_Factory(Provider<CurrentServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ConvertBaseUrlInterceptor_Factory create(
      Provider<CurrentServerRepository> repositoryProvider) {
    return new ConvertBaseUrlInterceptor_Factory(repositoryProvider);
  }

  @Override
  public ConvertBaseUrlInterceptor get() {
    // The repository is fetched here rather than in the constructor, and every call yields a
    // distinct interceptor.
    return newInstance(repositoryProvider.get());
  }

  public static ConvertBaseUrlInterceptor newInstance(CurrentServerRepository repository) {
    return new ConvertBaseUrlInterceptor(repository);
  }
}
