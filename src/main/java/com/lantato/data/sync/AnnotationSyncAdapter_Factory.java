/*
 * Supplies AnnotationSyncAdapter instances built from an annotation adapter and a Gson instance.
 * Both providers are stored at construction and resolved only inside get(), which passes the
 * values through newInstance() to the sync adapter constructor. No instance is kept, so each get()
 * call yields a new sync adapter.
 */
package com.lantato.data.sync;

import com.google.gson.Gson;
import com.lantato.data.repository.annotation.adapter.AnnotationAdapter;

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
public final class AnnotationSyncAdapter_Factory implements Factory<AnnotationSyncAdapter> {
  private Provider<AnnotationAdapter> annotationAdapterProvider;

  private Provider<Gson> gsonProvider;

  public AnnotationSyncAdapter_Factory(
      Provider<AnnotationAdapter> annotationAdapterProvider,
      Provider<Gson> gsonProvider) {
    this.annotationAdapterProvider = annotationAdapterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AnnotationSyncAdapter_Factory create(
      Provider<AnnotationAdapter> annotationAdapterProvider,
      Provider<Gson> gsonProvider) {
    return new AnnotationSyncAdapter_Factory(annotationAdapterProvider, gsonProvider);
  }

  @Override
  public AnnotationSyncAdapter get() {
    // The annotation adapter provider is asked before the Gson provider; if it throws, Gson is
    // never requested and nothing is constructed.
    return newInstance(annotationAdapterProvider.get(), gsonProvider.get());
  }

  // Builds a sync adapter directly from values the caller already has, skipping the providers.
  public static AnnotationSyncAdapter newInstance(AnnotationAdapter annotationAdapter, Gson gson) {
    return new AnnotationSyncAdapter(annotationAdapter, gson);
  }
}
