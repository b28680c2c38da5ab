/*
 * Supplies the ConvertLANTATOApi binding on demand. get() pulls a Gson and a
 * ConvertBaseUrlInterceptor from its providers at call time and forwards them to
 * ApiModule.provideConvertApi through the static provideConvertLANTATOApi. Nothing is cached here,
 * so every get() runs the module method again.
 */
package com.lantato.data.inject;

import com.google.gson.Gson;
import com.lantato.data.api.ConvertBaseUrlInterceptor;
import com.lantato.data.api.ConvertLANTATOApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for ConvertLANTATOApi. It builds nothing itself and only hands the Gson and the
 * convert base-URL interceptor to ApiModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideConvertLANTATOApiFactory implements Factory<ConvertLANTATOApi> {
  private Provider<Gson> gsonProvider;

  private Provider<ConvertBaseUrlInterceptor> interceptorProvider;

  public ApiModule_ProvideConvertLANTATOApiFactory(
      Provider<Gson> gsonProvider,
      Provider<ConvertBaseUrlInterceptor> interceptorProvider) {
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ApiModule_ProvideConvertLANTATOApiFactory create(
      Provider<Gson> gsonProvider,
      Provider<ConvertBaseUrlInterceptor> interceptorProvider) {
    return new ApiModule_ProvideConvertLANTATOApiFactory(gsonProvider, interceptorProvider);
  }

  @Override
  public ConvertLANTATOApi get() {
    // Both providers are queried on every call, gson first, because Java evaluates arguments left
    // to right.
    return provideConvertLANTATOApi(gsonProvider.get(), interceptorProvider.get());
  }

  public static ConvertLANTATOApi provideConvertLANTATOApi(Gson gson,
      ConvertBaseUrlInterceptor interceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller cannot receive a null API from this factory.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConvertApi(gson, interceptor));
  }
}
