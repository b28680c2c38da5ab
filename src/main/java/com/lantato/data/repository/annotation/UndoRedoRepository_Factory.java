/*
 * Creates UndoRedoRepository objects for Dagger from an ObjectBox store and an annotation sync
 * adapter. Both are fetched from their providers when get is called, not when the factory is made.
 */
package com.lantato.data.repository.annotation;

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
public final class UndoRedoRepository_Factory implements Factory<UndoRedoRepository> {
    private Provider<BoxStore> boxStoreProvider;

    private Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider;

    public UndoRedoRepository_Factory(
            Provider<BoxStore> boxStoreProvider,
            Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider) {
        // The providers are kept unresolved; a null one surfaces only when get runs.
        this.boxStoreProvider = boxStoreProvider;
        this.annotationSyncAdapterProvider = annotationSyncAdapterProvider;
    }

    public static UndoRedoRepository_Factory create(
            Provider<BoxStore> boxStoreProvider,
            Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider) {
        return new UndoRedoRepository_Factory(boxStoreProvider, annotationSyncAdapterProvider);
    }

    @Override
    public UndoRedoRepository get() {
        // Makes a new repository per call. The store is requested before the sync adapter, and a
        // failure in either leaves nothing constructed.
        return newInstance(boxStoreProvider.get(), annotationSyncAdapterProvider.get());
    }

    public static UndoRedoRepository newInstance(BoxStore boxStore, AnnotationSyncAdapter annotationSyncAdapter) {
        return new UndoRedoRepository(boxStore, annotationSyncAdapter);
    }
}
