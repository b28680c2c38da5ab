/*
 * Supplies AnnotationConfigInteractor objects: each get() call resolves an
 * AnnotationConfigRepository provider and a SymbolRepository provider and passes both to the
 * interactor's constructor through newInstance.
 */
package com.lantato.app.domain.pdf;

import com.lantato.data.repository.SymbolRepository;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationConfigInteractor_Factory implements Factory<AnnotationConfigInteractor> {
  private final Provider<AnnotationConfigRepository> repositoryProvider;

  private final Provider<SymbolRepository> symbolRepositoryProvider;

  /**
   * Only stores the providers; neither is invoked until get() runs.
   */
  public AnnotationConfigInteractor_Factory(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<SymbolRepository> symbolRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.symbolRepositoryProvider = symbolRepositoryProvider;
  }

  @Override
  public AnnotationConfigInteractor get() {
    return newInstance(repositoryProvider.get(), symbolRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold both repositories; the arguments are
   * forwarded unchanged in the same order.
   */
  public static AnnotationConfigInteractor newInstance(AnnotationConfigRepository repository,
      SymbolRepository symbolRepository) {
    return new AnnotationConfigInteractor(repository, symbolRepository);
  }
}
