/*
 * Supplies StorageLANTATOApi. get() resolves a Gson and a StorageBaseUrlInterceptor at call time
 * and passes them through the static provideStorageLANTATOApi to
 * ApiModule.provideStorageLANTATOApi. If that method returns null, a NullPointerException is
 * thrown.
 */
package com.lantato.data.inject;

import com.google.gson.Gson;
import com.lantato.data.api.StorageBaseUrlInterceptor;
import com.lantato.data.api.StorageLANTATOApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for StorageLANTATOApi. Unlike LANTATOApi2 it takes no OkHttpClient, only Gson and the
 * storage base-URL interceptor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideStorageLANTATOApiFactory implements Factory<StorageLANTATOApi> {
  private Provider<Gson> gsonProvider;

  /**
   * Typed as StorageBaseUrlInterceptor rather than plain Interceptor, so this slot cannot be
   * filled by one of the generic interceptors.
   */
  private Provider<StorageBaseUrlInterceptor> storageBaseUrlInterceptorProvider;

  public ApiModule_ProvideStorageLANTATOApiFactory(
      Provider<Gson> gsonProvider,
      Provider<StorageBaseUrlInterceptor> storageBaseUrlInterceptorProvider) {
    this.gsonProvider = gsonProvider;
    this.storageBaseUrlInterceptorProvider = storageBaseUrlInterceptorProvider;
  }

  public static ApiModule_ProvideStorageLANTATOApiFactory create(
      Provider<Gson> gsonProvider,
      Provider<StorageBaseUrlInterceptor> storageBaseUrlInterceptorProvider) {
    // Argument order matches the constructor: gson first, then the storage interceptor.
    return new ApiModule_ProvideStorageLANTATOApiFactory(
        gsonProvider, storageBaseUrlInterceptorProvider);
  }

  @Override
  public StorageLANTATOApi get() {
    // No caching: two get() calls make two module calls and may return two different API objects.
    return provideStorageLANTATOApi(gsonProvider.get(), storageBaseUrlInterceptorProvider.get());
  }

  public static StorageLANTATOApi provideStorageLANTATOApi(Gson gson,
      StorageBaseUrlInterceptor storageBaseUrlInterceptor) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideStorageLANTATOApi(gson, storageBaseUrlInterceptor));
  }
}
