/*
 * Produces an OkHttpClient for the graph from six interceptors: four of concrete interceptor types
 * and two plain okhttp3 Interceptor instances. get() resolves all six at call time and hands them
 * to the static provideLANTATOApiClient2. That method delegates to ApiModule.provideApiClient2 and
 * turns a null result into a NullPointerException. How the client is assembled, including the
 * order of its interceptors, is decided in ApiModule; this class only forwards the arguments in
 * the order they are declared.
 */
package com.lantato.data.inject;

import com.lantato.data.api.ApiVersionPostBodyInterceptor;
import com.lantato.data.api.BaseUrlReplaceInterceptor;
import com.lantato.data.api.ErrorResponseInterceptor;
import com.lantato.data.api.LoginTokenPostBodyInterceptor;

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
public final class ApiModule_ProvideLANTATOApiClient2Factory implements Factory<OkHttpClient> {
  /**
   * The four typed providers cannot be exchanged by mistake, since each has its own type.
   */
  private Provider<BaseUrlReplaceInterceptor> baseUrlReplaceInterceptorProvider;

  private Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider;

  private Provider<ApiVersionPostBodyInterceptor> apiVersionInterceptorProvider;

  private Provider<LoginTokenPostBodyInterceptor> loginTokenInterceptorProvider;

  /**
   * interceptorOne and interceptorTwo share the type Interceptor, so the compiler cannot catch
   * them being swapped. Their position in the constructor, create(), get() and
   * provideLANTATOApiClient2 is what tells them apart.
   */
  private Provider<Interceptor> interceptorOneProvider;

  private Provider<Interceptor> interceptorTwoProvider;

  public ApiModule_ProvideLANTATOApiClient2Factory(
      Provider<BaseUrlReplaceInterceptor> baseUrlReplaceInterceptorProvider,
      Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider,
      Provider<ApiVersionPostBodyInterceptor> apiVersionInterceptorProvider,
      Provider<LoginTokenPostBodyInterceptor> loginTokenInterceptorProvider,
      Provider<Interceptor> interceptorOneProvider,
      Provider<Interceptor> interceptorTwoProvider) {
    this.baseUrlReplaceInterceptorProvider = baseUrlReplaceInterceptorProvider;
    this.errorResponseInterceptorProvider = errorResponseInterceptorProvider;
    this.apiVersionInterceptorProvider = apiVersionInterceptorProvider;
    this.loginTokenInterceptorProvider = loginTokenInterceptorProvider;
    this.interceptorOneProvider = interceptorOneProvider;
    this.interceptorTwoProvider = interceptorTwoProvider;
  }

  public static ApiModule_ProvideLANTATOApiClient2Factory create(
      Provider<BaseUrlReplaceInterceptor> baseUrlReplaceInterceptorProvider,
      Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider,
      Provider<ApiVersionPostBodyInterceptor> apiVersionInterceptorProvider,
      Provider<LoginTokenPostBodyInterceptor> loginTokenInterceptorProvider,
      Provider<Interceptor> interceptorOneProvider,
      Provider<Interceptor> interceptorTwoProvider) {
    // Argument order here must mirror the constructor exactly, including the two Interceptor
    // slots.
    return new ApiModule_ProvideLANTATOApiClient2Factory(
        baseUrlReplaceInterceptorProvider, errorResponseInterceptorProvider, apiVersionInterceptorProvider, loginTokenInterceptorProvider, interceptorOneProvider, interceptorTwoProvider);
  }

  @Override
  public OkHttpClient get() {
    // Each call asks all six providers for values, left to right, so a provider that creates new
    // objects yields a fresh set of interceptors for each client.
    return provideLANTATOApiClient2(baseUrlReplaceInterceptorProvider.get(), errorResponseInterceptorProvider.get(), apiVersionInterceptorProvider.get(), loginTokenInterceptorProvider.get(), interceptorOneProvider.get(), interceptorTwoProvider.get());
  }

  public static OkHttpClient provideLANTATOApiClient2(BaseUrlReplaceInterceptor baseUrlReplaceInterceptor,
      ErrorResponseInterceptor errorResponseInterceptor,
      ApiVersionPostBodyInterceptor apiVersionInterceptor,
      LoginTokenPostBodyInterceptor loginTokenInterceptor, Interceptor interceptorOne,
      Interceptor interceptorTwo) {
    // Being static, this can be called with already-resolved interceptors without building a
    // factory instance.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiClient2(baseUrlReplaceInterceptor, errorResponseInterceptor, apiVersionInterceptor, loginTokenInterceptor, interceptorOne, interceptorTwo));
  }
}
