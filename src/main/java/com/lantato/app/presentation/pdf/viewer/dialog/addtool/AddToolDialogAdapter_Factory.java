/*
 * Builds AddToolDialogAdapter objects from two providers. create or the constructor stores them,
 * and each get() takes one value from each and passes them to newInstance, which calls the adapter
 * constructor.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool;

import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the presenter factories, get() has no member-injection step, so the adapter receives its
 * dependencies only through its constructor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToolDialogAdapter_Factory implements Factory<AddToolDialogAdapter> {
  private Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider;

  private Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider;

  public AddToolDialogAdapter_Factory(
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider) {
    this.annotationConfigRepositoryProvider = annotationConfigRepositoryProvider;
    this.annotationConfigInteractorProvider = annotationConfigInteractorProvider;
  }

  public static AddToolDialogAdapter_Factory create(
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider) {
    return new AddToolDialogAdapter_Factory(
        annotationConfigRepositoryProvider, annotationConfigInteractorProvider);
  }

  /**
   * Calls the repository provider before the interactor provider. Each call returns a fresh
   * adapter, because newInstance always uses new.
   */
  @Override
  public AddToolDialogAdapter get() {
    return newInstance(annotationConfigRepositoryProvider.get(), annotationConfigInteractorProvider.get());
  }

  /**
   * Static, so an adapter can be built from plain values without any providers.
   */
  public static AddToolDialogAdapter newInstance(
      AnnotationConfigRepository annotationConfigRepository,
      AnnotationConfigInteractor annotationConfigInteractor) {
    return new AddToolDialogAdapter(annotationConfigRepository, annotationConfigInteractor);
  }
}
