/*
 * Wires IpGeoLocationRepository from four providers: the geolocation API, a Context,
 * SharedPreferences and Gson. get() resolves them left to right and forwards them to newInstance,
 * which invokes the constructor in the same order; the factory keeps no other state and creates a
 * new repository per call.
 */
package com.lantato.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lantato.data.api.IpGeoLocationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IpGeoLocationRepository_Factory implements Factory<IpGeoLocationRepository> {
  private final Provider<IpGeoLocationApi> ipGeoLocationApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Assignments only; a null provider is stored as is and surfaces as a NullPointerException on
   * the first get().
   */
  public IpGeoLocationRepository_Factory(Provider<IpGeoLocationApi> ipGeoLocationApiProvider,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.ipGeoLocationApiProvider = ipGeoLocationApiProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IpGeoLocationRepository get() {
    // Java evaluates these arguments left to right, so the API provider is always asked first and
    // the Gson provider last.
    return newInstance(ipGeoLocationApiProvider.get(), contextProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static IpGeoLocationRepository newInstance(IpGeoLocationApi ipGeoLocationApi,
      Context context, SharedPreferences sharedPreferences, Gson gson) {
    return new IpGeoLocationRepository(ipGeoLocationApi, context, sharedPreferences, gson);
  }
}
