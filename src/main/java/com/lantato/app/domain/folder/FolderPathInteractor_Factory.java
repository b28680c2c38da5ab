/*
 * Builds FolderPathInteractor objects from a resource interactor, a local-file repository and a
 * sync interactor, fetched from stored providers on each get and passed to the constructor through
 * newInstance. Unlike the attributes factory it takes the sync interactor last. The argument order
 * of newInstance must therefore match the FolderPathInteractor constructor, not the other folder
 * factories.
 */
package com.lantato.app.domain.folder;

import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderPathInteractor_Factory implements Factory<FolderPathInteractor> {
  private Provider<ResourceInteractor> resourceInteractorProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SyncInteractor> syncInteractorProvider;

  public FolderPathInteractor_Factory(Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider) {
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
  }

  @Override
  public FolderPathInteractor get() {
    // Resolution order is resource interactor, local-file repository, then sync interactor,
    // following Java's left-to-right argument evaluation.
    return newInstance(resourceInteractorProvider.get(), localFileRepositoryProvider.get(), syncInteractorProvider.get());
  }

  public static FolderPathInteractor newInstance(ResourceInteractor resourceInteractor,
      LocalFileRepository localFileRepository, SyncInteractor syncInteractor) {
    return new FolderPathInteractor(resourceInteractor, localFileRepository, syncInteractor);
  }
}
