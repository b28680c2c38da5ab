/*
 * Builds the 10-to-11 migration from three dependencies: the ObjectBox BoxStore, an
 * AnnotationRepository and an AnnotationSyncAdapter. get resolves them in that order, and
 * newInstance passes them to the Migration10To11 constructor; create only stores the providers.
 * The step takes the annotation repository and its sync adapter alongside the raw store, so it can
 * reach annotation data through the repository layer as well as through ObjectBox.
 */
package com.lantato.app.domain.migration;

import com.lantato.data.repository.annotation.AnnotationRepository;
import com.lantato.data.sync.AnnotationSyncAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration10To11_Factory implements Factory<Migration10To11> {
  private Provider<BoxStore> boxStoreProvider;

  private Provider<AnnotationRepository> annotationRepositoryProvider;

  private Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider;

  public Migration10To11_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.annotationSyncAdapterProvider = annotationSyncAdapterProvider;
  }

  public static Migration10To11_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider) {
    return new Migration10To11_Factory(
        boxStoreProvider, annotationRepositoryProvider, annotationSyncAdapterProvider);
  }

  @Override
  public Migration10To11 get() {
    // A NullPointerException here means one of the three providers was null when the factory was
    // built, because the constructor does not check.
    return newInstance(boxStoreProvider.get(), annotationRepositoryProvider.get(), annotationSyncAdapterProvider.get());
  }

  public static Migration10To11 newInstance(BoxStore boxStore,
      AnnotationRepository annotationRepository,
      AnnotationSyncAdapter annotationSyncAdapter) {
    return new Migration10To11(boxStore, annotationRepository, annotationSyncAdapter);
  }
}
