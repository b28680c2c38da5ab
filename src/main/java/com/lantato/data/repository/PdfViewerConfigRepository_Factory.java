/*
 * Produces PdfViewerConfigRepository from SharedPreferences and Gson, obtained from providers at
 * get() time and passed, in that order, to the constructor by way of newInstance.
 */
package com.lantato.data.repository;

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
public final class PdfViewerConfigRepository_Factory implements Factory<PdfViewerConfigRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers only; the factory reads nothing from SharedPreferences and creates
   * nothing here.
   */
  public PdfViewerConfigRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PdfViewerConfigRepository get() {
    // Each call constructs a new repository; the SharedPreferences provider is always asked before
    // the Gson provider.
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static PdfViewerConfigRepository newInstance(SharedPreferences sharedPreferences,
      Gson gson) {
    return new PdfViewerConfigRepository(sharedPreferences, gson);
  }
}
