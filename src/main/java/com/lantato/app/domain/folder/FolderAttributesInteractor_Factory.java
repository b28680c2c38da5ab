/*
 * Builds FolderAttributesInteractor objects from three dependencies: a sync interactor, a
 * folder-attributes repository and a user repository. get fetches each from its provider in that
 * order, and newInstance passes them to the constructor. FolderOperationsInteractor_Factory,
 * LibraryInteractor_Factory and Migration11To12_Factory each take a
 * Provider<FolderAttributesInteractor>, which this factory's type can fill.
 */
package com.lantato.app.domain.folder;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.FolderAttributesRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderAttributesInteractor_Factory implements Factory<FolderAttributesInteractor> {
  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<FolderAttributesRepository> folderAttributesRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public FolderAttributesInteractor_Factory(Provider<SyncInteractor> syncInteractorProvider,
      Provider<FolderAttributesRepository> folderAttributesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.syncInteractorProvider = syncInteractorProvider;
    this.folderAttributesRepositoryProvider = folderAttributesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FolderAttributesInteractor get() {
    // Each call yields a new FolderAttributesInteractor, so calling get twice gives two objects.
    // The three dependencies inside them may still be the same if their providers return shared
    // instances.
    return newInstance(syncInteractorProvider.get(), folderAttributesRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FolderAttributesInteractor newInstance(SyncInteractor syncInteractor,
      FolderAttributesRepository folderAttributesRepository, UserRepository userRepository) {
    return new FolderAttributesInteractor(syncInteractor, folderAttributesRepository, userRepository);
  }
}
