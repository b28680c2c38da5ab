/*
 * Creates AppConfigRepository from the LANTATOApi2 client, SharedPreferences and Gson, each
 * obtained through a Provider. The constructor or create stores the providers, get resolves them,
 * and newInstance builds the repository from the resolved values.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lantato.data.api.LANTATOApi2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppConfigRepository_Factory implements Factory<AppConfigRepository> {
  /**
   * Provider of the LANTATOApi2 client; like the other two fields, it is set only in the
   * constructor and dereferenced only in get.
   */
  private Provider<LANTATOApi2> lantatoApi2Provider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  public AppConfigRepository_Factory(
      Provider<LANTATOApi2> lantatoApi2Provider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.lantatoApi2Provider = lantatoApi2Provider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AppConfigRepository_Factory create(
      Provider<LANTATOApi2> lantatoApi2Provider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new AppConfigRepository_Factory(
        lantatoApi2Provider, sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public AppConfigRepository get() {
    // LANTATOApi2 is resolved first, then SharedPreferences, then Gson. Any provider that throws
    // prevents the later calls and the construction.
    return newInstance(lantatoApi2Provider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Constructs a new AppConfigRepository on every call, with no caching and no checks on its
   * arguments; null values reach the repository constructor unchanged.
   */
  public static AppConfigRepository newInstance(LANTATOApi2 lantatoApi2,
      SharedPreferences sharedPreferences, Gson gson) {
    return new AppConfigRepository(lantatoApi2, sharedPreferences, gson);
  }
}
