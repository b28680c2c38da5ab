/*
 * Dagger factory for LoginTokenPostBodyInterceptor, whose one dependency is a UserRepository. The
 * provider is kept from construction or create and is consulted only in get, which passes the
 * repository to newInstance.
 */
package com.lantato.data.api;

import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginTokenPostBodyInterceptor_Factory implements Factory<LoginTokenPostBodyInterceptor> {
  private Provider<UserRepository> repositoryProvider;

  public LoginTokenPostBodyInterceptor_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static LoginTokenPostBodyInterceptor_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new LoginTokenPostBodyInterceptor_Factory(repositoryProvider);
  }

  @Override
  public LoginTokenPostBodyInterceptor get() {
    // A fresh interceptor is built on every call, after one request to the repository provider.
    return newInstance(repositoryProvider.get());
  }

  public static LoginTokenPostBodyInterceptor newInstance(UserRepository repository) {
    return new LoginTokenPostBodyInterceptor(repository);
  }
}
