/*
 * Builds SymbolInteractor objects from three providers: the symbol repository, the annotation
 * config repository and the app schedulers. get() resolves them left to right on every call, and
 * newInstance passes them to the SymbolInteractor constructor, so each call yields a new
 * interactor.
 */
package com.lantato.app.domain.pdf;

import com.lantato.data.repository.SymbolRepository;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolInteractor_Factory implements Factory<SymbolInteractor> {
  private final Provider<SymbolRepository> symbolRepositoryProvider;

  private final Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider;

  /**
   * The schedulers are fetched last, after both repositories have been resolved.
   */
  private final Provider<AppSchedulers> schedulersProvider;

  public SymbolInteractor_Factory(Provider<SymbolRepository> symbolRepositoryProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.symbolRepositoryProvider = symbolRepositoryProvider;
    this.annotationConfigRepositoryProvider = annotationConfigRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SymbolInteractor get() {
    return newInstance(symbolRepositoryProvider.get(), annotationConfigRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Takes already-resolved dependencies and forwards them unchanged, in constructor order.
   */
  public static SymbolInteractor newInstance(SymbolRepository symbolRepository,
      AnnotationConfigRepository annotationConfigRepository, AppSchedulers schedulers) {
    return new SymbolInteractor(symbolRepository, annotationConfigRepository, schedulers);
  }
}
