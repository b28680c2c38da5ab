/*
 * Creates FacebookAuthRepository from AppSchedulers, Gson and SharedPreferences, each held as a
 * provider. The constructor or create records the providers, get resolves them in that order, and
 * newInstance builds the repository from the results.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FacebookAuthRepository_Factory implements Factory<FacebookAuthRepository> {
  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<Gson> gsonProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Parameter order is schedulers, Gson, preferences. The same order runs through create, get and
   * newInstance, and the distinct types reject any swap at compile time.
   */
  public FacebookAuthRepository_Factory(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static FacebookAuthRepository_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FacebookAuthRepository_Factory(
        appSchedulersProvider, gsonProvider, sharedPreferencesProvider);
  }

  @Override
  public FacebookAuthRepository get() {
    // If the AppSchedulers or Gson provider throws, the providers after it are skipped and no
    // repository is built.
    return newInstance(appSchedulersProvider.get(), gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static FacebookAuthRepository newInstance(AppSchedulers appSchedulers, Gson gson,
      SharedPreferences sharedPreferences) {
    return new FacebookAuthRepository(appSchedulers, gson, sharedPreferences);
  }
}
