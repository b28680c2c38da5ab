/*
 * Provides IpGeoLocationApi. get() resolves a Gson and two plain Interceptor instances and passes
 * them to ApiModule.provideIpGeoLocationApi via the static provideLocationApi, which fails with
 * NullPointerException if the module returns null.
 */
package com.lantato.data.inject;

import com.google.gson.Gson;
import com.lantato.data.api.IpGeoLocationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideLocationApiFactory implements Factory<IpGeoLocationApi> {
  private Provider<Gson> gsonProvider;

  /**
   * interceptorProvider and secondInterceptorProvider have the same type, so only their position
   * tells them apart. Keep that position identical through the constructor, create(), get() and
   * provideLocationApi.
   */
  private Provider<Interceptor> interceptorProvider;

  private Provider<Interceptor> secondInterceptorProvider;

  public ApiModule_ProvideLocationApiFactory(
      Provider<Gson> gsonProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
  }

  public static ApiModule_ProvideLocationApiFactory create(
      Provider<Gson> gsonProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> secondInterceptorProvider) {
    return new ApiModule_ProvideLocationApiFactory(
        gsonProvider, interceptorProvider, secondInterceptorProvider);
  }

  @Override
  public IpGeoLocationApi get() {
    // Resolves gson, then the first interceptor, then the second, on every call; nothing is kept
    // between calls.
    return provideLocationApi(gsonProvider.get(), interceptorProvider.get(), secondInterceptorProvider.get());
  }

  public static IpGeoLocationApi provideLocationApi(Gson gson, Interceptor interceptor,
      Interceptor secondInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideIpGeoLocationApi(gson, interceptor, secondInterceptor));
  }
}
