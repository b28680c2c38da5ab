/*
 * Builds the 8-to-9 migration from a Migration6To7 object, SharedPreferences and Gson, resolved in
 * that order on each get and passed to the constructor by newInstance; create stores the three
 * providers without calling them. If the first provider is Migration6To7_Factory, one get here
 * first builds a new 6-to-7 migration, which itself pulls preferences, Gson and a BoxStore.
 */
package com.lantato.app.domain.migration;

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
public final class Migration8To9_Factory implements Factory<Migration8To9> {
  private Provider<Migration6To7> migration6To7Provider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  public Migration8To9_Factory(
      Provider<Migration6To7> migration6To7Provider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.migration6To7Provider = migration6To7Provider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static Migration8To9_Factory create(
      Provider<Migration6To7> migration6To7Provider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new Migration8To9_Factory(
        migration6To7Provider, sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public Migration8To9 get() {
    // In that case preferences and Gson are fetched twice per call, once for the embedded 6-to-7
    // step and once here. Providers returning shared instances make both steps use the same
    // objects.
    return newInstance(migration6To7Provider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static Migration8To9 newInstance(Migration6To7 migration6To7,
      SharedPreferences sharedPreferences, Gson gson) {
    return new Migration8To9(migration6To7, sharedPreferences, gson);
  }
}
