/*
 * Produces the OkHttpClient that ApiModule.provideOldApiClient builds from an
 * OldApiBaseUrlInterceptor and two plain Interceptor instances. get() resolves the three providers
 * in declaration order on every call and forwards them through the static
 * provideOldLANTATOApiClient, which rejects a null client with NullPointerException. This is one
 * of several Factory<OkHttpClient> classes in this package, so the client type alone does not say
 * which one a consumer receives.
 */
package com.lantato.data.inject;

import com.lantato.data.OldApiBaseUrlInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideOldLANTATOApiClientFactory implements Factory<OkHttpClient> {
  /**
   * The only typed interceptor here; unlike the two below, it cannot be confused with another
   * argument.
   */
  private Provider<OldApiBaseUrlInterceptor> oldBaseUrlInterceptorProvider;

  /**
   * interceptorOne and interceptorTwo are both plain Interceptor, so a swap compiles silently.
   * Keep their order the same in get() and provideOldLANTATOApiClient.
   */
  private Provider<Interceptor> interceptorOneProvider;

  private Provider<Interceptor> interceptorTwoProvider;

  public ApiModule_ProvideOldLANTATOApiClientFactory(
      Provider<OldApiBaseUrlInterceptor> oldBaseUrlInterceptorProvider,
      Provider<Interceptor> interceptorOneProvider,
      Provider<Interceptor> interceptorTwoProvider) {
    this.oldBaseUrlInterceptorProvider = oldBaseUrlInterceptorProvider;
    this.interceptorOneProvider = interceptorOneProvider;
    this.interceptorTwoProvider = interceptorTwoProvider;
  }

  public static ApiModule_ProvideOldLANTATOApiClientFactory create(
      Provider<OldApiBaseUrlInterceptor> oldBaseUrlInterceptorProvider,
      Provider<Interceptor> interceptorOneProvider,
      Provider<Interceptor> interceptorTwoProvider) {
    return new ApiModule_ProvideOldLANTATOApiClientFactory(
        oldBaseUrlInterceptorProvider, interceptorOneProvider, interceptorTwoProvider);
  }

  @Override
  public OkHttpClient get() {
    // oldBaseUrlInterceptor is resolved first, then interceptorOne, then interceptorTwo, matching
    // the parameters of provideOldLANTATOApiClient.
    return provideOldLANTATOApiClient(oldBaseUrlInterceptorProvider.get(), interceptorOneProvider.get(), interceptorTwoProvider.get());
  }

  public static OkHttpClient provideOldLANTATOApiClient(
      OldApiBaseUrlInterceptor oldBaseUrlInterceptor, Interceptor interceptorOne,
      Interceptor interceptorTwo) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOldApiClient(oldBaseUrlInterceptor, interceptorOne, interceptorTwo));
  }
}
