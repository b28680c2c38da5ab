/*
 * Supplies SubscriptionRepository instances backed by SharedPreferences and Gson. The two
 * providers are stored at construction and resolved only in get(), which passes both values
 * through newInstance() to the repository constructor. Nothing is cached, so each get() produces a
 * separate repository object over whatever preferences and Gson the providers return.
 */
package com.lantato.data.repository.subscription;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  public SubscriptionRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static SubscriptionRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new SubscriptionRepository_Factory(sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public SubscriptionRepository get() {
    // The SharedPreferences provider is called before the Gson provider; if the first throws, Gson
    // is never requested.
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  // Static path for building a repository from values already in hand, without providers.
  public static SubscriptionRepository newInstance(SharedPreferences sharedPreferences, Gson gson) {
    return new SubscriptionRepository(sharedPreferences, gson);
  }
}
