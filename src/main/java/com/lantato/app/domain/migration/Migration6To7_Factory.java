/*
 * Builds the 6-to-7 migration from SharedPreferences, Gson and the ObjectBox BoxStore, fetched in
 * that order on each get and passed to the constructor by newInstance. It combines the inputs of
 * the 2-to-3 step with a BoxStore, giving one step access to both preference data and the
 * database. Migration8To9_Factory takes a Provider<Migration6To7> that this factory can fill.
 */
package com.lantato.app.domain.migration;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration6To7_Factory implements Factory<Migration6To7> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<BoxStore> boxStoreProvider;

  public Migration6To7_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<BoxStore> boxStoreProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Migration6To7 get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), boxStoreProvider.get());
  }

  public static Migration6To7 newInstance(SharedPreferences sharedPreferences, Gson gson,
      BoxStore boxStore) {
    return new Migration6To7(sharedPreferences, gson, boxStore);
  }
}
