/*
 * Supplies OldLANTATOApi on demand. get() pulls AppSchedulers, Gson and an OkHttpClient from their
 * providers and forwards them through the static provideOldLANTATOApi to
 * ApiModule.provideOldLANTATOApi. A null from the module is turned into a NullPointerException,
 * and no instance is cached, so each get() runs the module method again.
 */
package com.lantato.data.inject;

import com.google.gson.Gson;
import com.lantato.data.api.OldLANTATOApi;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for OldLANTATOApi. It needs schedulers, Gson and an OkHttpClient, and the graph
 * chooses that client among the ones produced here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideOldLANTATOApiFactory implements Factory<OldLANTATOApi> {
  private Provider<AppSchedulers> schedulersProvider;

  private Provider<Gson> gsonProvider;

  /**
   * The Provider<OkHttpClient> passed to the constructor or create() is the only client source,
   * and this class adds no qualifier to narrow it.
   */
  private Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideOldLANTATOApiFactory(
      Provider<AppSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  public static ApiModule_ProvideOldLANTATOApiFactory create(
      Provider<AppSchedulers> schedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideOldLANTATOApiFactory(
        schedulersProvider, gsonProvider, clientProvider);
  }

  @Override
  public OldLANTATOApi get() {
    // The three providers are resolved left to right on each call, schedulers first.
    return provideOldLANTATOApi(schedulersProvider.get(), gsonProvider.get(), clientProvider.get());
  }

  public static OldLANTATOApi provideOldLANTATOApi(AppSchedulers schedulers, Gson gson,
      OkHttpClient client) {
    // The arguments pass through unchanged, in the order provideOldLANTATOApi declares them.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideOldLANTATOApi(schedulers, gson, client));
  }
}
