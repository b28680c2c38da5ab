/*
 * Builds ImportInteractor objects from an import repository, an import metadata repository, a
 * DatabaseValidationInteractor and a local file repository. The constructor stores the four
 * providers, and each get() asks them in that order and passes the results through newInstance.
 * Because DatabaseValidationInteractor has its own eight-dependency factory, a request for an
 * ImportInteractor may build that whole chain first.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.ImportMetadataRepository;
import com.lantato.data.repository.ImportRepository;
import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ImportInteractor_Factory implements Factory<ImportInteractor> {
  private Provider<ImportRepository> importRepositoryProvider;

  private Provider<ImportMetadataRepository> importMetadataRepositoryProvider;

  /**
   * The one interactor among the dependencies. If DatabaseValidationInteractor_Factory backs this
   * provider, each lookup builds a new validator together with its BookmarkInteractor.
   */
  private Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  public ImportInteractor_Factory(
      Provider<ImportRepository> importRepositoryProvider,
      Provider<ImportMetadataRepository> importMetadataRepositoryProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider) {
    this.importRepositoryProvider = importRepositoryProvider;
    this.importMetadataRepositoryProvider = importMetadataRepositoryProvider;
    this.databaseValidationInteractorProvider = databaseValidationInteractorProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
  }

  public static ImportInteractor_Factory create(
      Provider<ImportRepository> importRepositoryProvider,
      Provider<ImportMetadataRepository> importMetadataRepositoryProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider) {
    return new ImportInteractor_Factory(
        importRepositoryProvider, importMetadataRepositoryProvider, databaseValidationInteractorProvider, localFileRepositoryProvider);
  }

  @Override
  public ImportInteractor get() {
    // For example, an exception while fetching the DatabaseValidationInteractor, third in order,
    // leaves both import repositories already fetched, the local file repository unasked, and no
    // ImportInteractor returned.
    return newInstance(importRepositoryProvider.get(), importMetadataRepositoryProvider.get(), databaseValidationInteractorProvider.get(), localFileRepositoryProvider.get());
  }

  /** Proxies {@link ImportInteractor#ImportInteractor(ImportRepository, ImportMetadataRepository, DatabaseValidationInteractor, LocalFileRepository)}. */
  public static ImportInteractor newInstance(ImportRepository importRepository,
                                             ImportMetadataRepository importMetadataRepository,
                                             DatabaseValidationInteractor databaseValidationInteractor,
                                             LocalFileRepository localFileRepository) {
    // Calls new with the arguments in the same order, so each call yields a distinct interactor.
    return new ImportInteractor(importRepository, importMetadataRepository, databaseValidationInteractor, localFileRepository);
  }
}
