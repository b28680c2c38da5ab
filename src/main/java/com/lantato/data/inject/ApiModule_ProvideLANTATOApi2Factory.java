/*
 * Builds the LANTATOApi2 binding on demand. get() resolves four providers in order: schedulers,
 * Gson, the OkHttpClient and Analytics. It passes them to the static provideLANTATOApi, which
 * calls ApiModule.provideLANTATOApi2 and rejects a null result. The factory keeps no instance, so
 * each get() yields whatever the module method returns for that call.
 */
package com.lantato.data.inject;

import com.google.gson.Gson;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.api.LANTATOApi2;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for LANTATOApi2. Several factories here produce OkHttpClient, so the graph decides
 * which client arrives in clientProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideLANTATOApi2Factory implements Factory<LANTATOApi2> {
  private Provider<AppSchedulers> schedulersProvider;

  private Provider<Gson> gsonProvider;

  /**
   * This class adds no qualifier of its own, so the Provider handed to the constructor or create()
   * is the only thing fixing which client is used.
   */
  private Provider<OkHttpClient> clientProvider;

  private Provider<Analytics> analyticsProvider;

  public ApiModule_ProvideLANTATOApi2Factory(
      Provider<AppSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Analytics> analyticsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ApiModule_ProvideLANTATOApi2Factory create(
      Provider<AppSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Analytics> analyticsProvider) {
    return new ApiModule_ProvideLANTATOApi2Factory(
        schedulersProvider, gsonProvider, clientProvider, analyticsProvider);
  }

  @Override
  public LANTATOApi2 get() {
    // Provider lookups run left to right, so schedulers is resolved before gson, client and
    // analytics. An exception from an earlier provider stops the later ones from being called.
    return provideLANTATOApi(schedulersProvider.get(), gsonProvider.get(), clientProvider.get(), analyticsProvider.get());
  }

  /**
   * The parameter order must match ApiModule.provideLANTATOApi2 exactly.
   */
  public static LANTATOApi2 provideLANTATOApi(AppSchedulers schedulers, Gson gson, OkHttpClient client,
      Analytics analytics) {
    // A null from the module method becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideLANTATOApi2(schedulers, gson, client, analytics));
  }
}
