/*
 * Supplies AnnotationRepository instances to Dagger by combining an ObjectBox store, the time and
 * user repositories and the annotation adapter. The factory keeps only the four providers. Each
 * get resolves them at call time, and newInstance passes the results to the repository
 * constructor.
 */
package com.lantato.data.repository.annotation;

import com.lantato.data.repository.TimeRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.annotation.adapter.AnnotationAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationRepository_Factory implements Factory<AnnotationRepository> {
    /**
     * Providers are held instead of values, so the store, repositories and adapter are resolved
     * only when a repository is actually requested.
     */
    private Provider<BoxStore> boxStoreProvider;

    private Provider<TimeRepository> timeRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AnnotationAdapter> annotationAdapterProvider;

    public AnnotationRepository_Factory(
            Provider<BoxStore> boxStoreProvider,
            Provider<TimeRepository> timeRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnnotationAdapter> annotationAdapterProvider) {
        // No provider is checked here; a null one fails only later, inside get.
        this.boxStoreProvider = boxStoreProvider;
        this.timeRepositoryProvider = timeRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.annotationAdapterProvider = annotationAdapterProvider;
    }

    public static AnnotationRepository_Factory create(
            Provider<BoxStore> boxStoreProvider,
            Provider<TimeRepository> timeRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<AnnotationAdapter> annotationAdapterProvider) {
        return new AnnotationRepository_Factory(
            boxStoreProvider, timeRepositoryProvider, userRepositoryProvider, annotationAdapterProvider);
    }

    @Override
    public AnnotationRepository get() {
        // Builds a new repository on every call, asking the providers in argument order from box
        // store to adapter. A provider that throws stops the ones after it, and nothing is
        // constructed.
        return newInstance(boxStoreProvider.get(), timeRepositoryProvider.get(), userRepositoryProvider.get(), annotationAdapterProvider.get());
    }

    public static AnnotationRepository newInstance(BoxStore boxStore, TimeRepository timeRepository, UserRepository userRepository, AnnotationAdapter annotationAdapter) {
        return new AnnotationRepository(boxStore, timeRepository, userRepository, annotationAdapter);
    }
}
