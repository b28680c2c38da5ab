/*
 * Creates AnnotationInteractor objects from seven providers: undo/redo, the sync interactor,
 * annotation and annotation-layer repositories, local files, users and the annotation sync
 * adapter. The constructor keeps the providers, get() resolves all seven in that order on every
 * call, and newInstance passes the results straight to the AnnotationInteractor constructor. No
 * instance is kept, so two get() calls return two separate interactors. They share dependencies
 * only if the providers themselves return the same objects.
 */
package com.lantato.app.domain.pdf;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.AnnotationLayerRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.annotation.AnnotationRepository;
import com.lantato.data.repository.annotation.UndoRedoRepository;
import com.lantato.data.sync.AnnotationSyncAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata record that the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationInteractor_Factory implements Factory<AnnotationInteractor> {
  private final Provider<UndoRedoRepository> undoRedoRepositoryProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider;

  private final Provider<LocalFileRepository> localFileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider;

  /**
   * Stores the seven providers untouched; resolution is deferred to get(), so the factory can
   * exist before any of its dependencies has been built.
   */
  public AnnotationInteractor_Factory(Provider<UndoRedoRepository> undoRedoRepositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider) {
    this.undoRedoRepositoryProvider = undoRedoRepositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.annotationLayerRepositoryProvider = annotationLayerRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.annotationSyncAdapterProvider = annotationSyncAdapterProvider;
  }

  /**
   * Arguments are evaluated left to right, so the undo/redo repository is obtained first and the
   * sync adapter last; an exception from any provider stops the chain, and no interactor is
   * returned.
   */
  @Override
  public AnnotationInteractor get() {
    return newInstance(undoRedoRepositoryProvider.get(), syncInteractorProvider.get(), annotationRepositoryProvider.get(), annotationLayerRepositoryProvider.get(), localFileRepositoryProvider.get(), userRepositoryProvider.get(), annotationSyncAdapterProvider.get());
  }

  /**
   * Static path for building the interactor from existing objects; it forwards each argument
   * unchanged to the constructor, in the same order get() resolves them.
   */
  public static AnnotationInteractor newInstance(UndoRedoRepository undoRedoRepository,
      SyncInteractor syncInteractor, AnnotationRepository annotationRepository,
      AnnotationLayerRepository annotationLayerRepository,
      LocalFileRepository localFileRepository, UserRepository userRepository,
      AnnotationSyncAdapter annotationSyncAdapter) {
    return new AnnotationInteractor(undoRedoRepository, syncInteractor, annotationRepository, annotationLayerRepository, localFileRepository, userRepository, annotationSyncAdapter);
  }
}
