package com.lantato.data.api;

import com.lantato.data.repository.CurrentServerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory: get() resolves the repository from its provider and builds a fresh interceptor
 * each time. Nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseUrlReplaceInterceptor_Factory implements Factory<BaseUrlReplaceInterceptor> {
  private Provider<CurrentServerRepository> repositoryProvider;

  @Override
  public BaseUrlReplaceInterceptor get() {
    return newInstance(repositoryProvider.get());
  }

  public static BaseUrlReplaceInterceptor newInstance(CurrentServerRepository repository) {
    return new BaseUrlReplaceInterceptor(repository);
  }
}
