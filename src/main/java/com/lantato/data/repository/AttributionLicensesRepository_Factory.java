/*
 * Supplies AttributionLicensesRepository built from Gson and an Android Context, resolving both
 * from their providers in get and constructing it through newInstance.
 */
package com.lantato.data.repository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttributionLicensesRepository_Factory implements Factory<AttributionLicensesRepository> {
  private Provider<Gson> gsonProvider;

  /**
   * Provider for the Android Context; the factory passes on whatever Context it yields without
   * checking what kind it is.
   */
  private Provider<Context> contextProvider;

  public AttributionLicensesRepository_Factory(
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static AttributionLicensesRepository_Factory create(
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new AttributionLicensesRepository_Factory(gsonProvider, contextProvider);
  }

  @Override
  public AttributionLicensesRepository get() {
    // Resolves Gson, then Context; every call yields a distinct repository because nothing is
    // cached here.
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static AttributionLicensesRepository newInstance(Gson gson, Context context) {
    return new AttributionLicensesRepository(gson, context);
  }
}
