/*
 * Dagger factory that builds a BaseUrlReplaceInterceptor from a CurrentServerRepository supplied
 * by a provider. The constructor and create only store the provider. No repository is obtained
 * until an interceptor is requested through get.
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
public final class BaseUrlReplaceInterceptor_Factory implements Factory<BaseUrlReplaceInterceptor> {
  private Provider<CurrentServerRepository> repositoryProvider;

  public BaseUrlReplaceInterceptor_Factory(Provider<CurrentServerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static BaseUrlReplaceInterceptor_Factory create(
      Provider<CurrentServerRepository> repositoryProvider) {
    return new BaseUrlReplaceInterceptor_Factory(repositoryProvider);
  }

  @Override
  public BaseUrlReplaceInterceptor get() {
    // Queries the provider on each call and returns a separate interceptor each time.
    return newInstance(repositoryProvider.get());
  }

  public static BaseUrlReplaceInterceptor newInstance(CurrentServerRepository repository) {
    return new BaseUrlReplaceInterceptor(repository);
  }
}
