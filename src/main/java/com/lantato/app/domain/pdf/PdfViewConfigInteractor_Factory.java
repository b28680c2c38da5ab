/*
 * Builds PdfViewConfigInteractor objects around a single PdfViewerConfigRepository, which get()
 * obtains from its provider on every call and passes to the constructor through newInstance.
 */
package com.lantato.app.domain.pdf;

import com.lantato.data.repository.PdfViewerConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PdfViewConfigInteractor_Factory implements Factory<PdfViewConfigInteractor> {
  private final Provider<PdfViewerConfigRepository> repositoryProvider;

  public PdfViewConfigInteractor_Factory(Provider<PdfViewerConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call creates a new interactor; the repository is shared between interactors only if its
   * provider returns the same object.
   */
  @Override
  public PdfViewConfigInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static PdfViewConfigInteractor newInstance(PdfViewerConfigRepository repository) {
    return new PdfViewConfigInteractor(repository);
  }
}
