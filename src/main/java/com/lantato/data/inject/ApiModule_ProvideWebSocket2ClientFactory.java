/*
 * Provides an OkHttpClient whose only input from the graph is an ErrorResponseInterceptor. get()
 * resolves it and hands it to ApiModule.provideWebSocket2Client through the static
 * provideWebSocket2Client, which throws NullPointerException if the module returns null. This is
 * one of several Factory<OkHttpClient> classes here, so consumers depend on how this particular
 * one is bound rather than on the type.
 */
package com.lantato.data.inject;

import com.lantato.data.api.ErrorResponseInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideWebSocket2ClientFactory implements Factory<OkHttpClient> {
  private Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider;

  public ApiModule_ProvideWebSocket2ClientFactory(
      Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider) {
    this.errorResponseInterceptorProvider = errorResponseInterceptorProvider;
  }

  public static ApiModule_ProvideWebSocket2ClientFactory create(
      Provider<ErrorResponseInterceptor> errorResponseInterceptorProvider) {
    return new ApiModule_ProvideWebSocket2ClientFactory(errorResponseInterceptorProvider);
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is looked up anew on each call; this factory stores no client.
    return provideWebSocket2Client(errorResponseInterceptorProvider.get());
  }

  public static OkHttpClient provideWebSocket2Client(
      ErrorResponseInterceptor errorResponseInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWebSocket2Client(errorResponseInterceptor));
  }
}
