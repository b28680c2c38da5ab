/*
 * Builds FolderOperationsInteractor objects from a library interactor, a folder-attributes
 * interactor and a folder-path interactor. Two of these have their own factories in this package,
 * FolderAttributesInteractor_Factory and FolderPathInteractor_Factory. A single get here can
 * therefore trigger their get calls in turn, and through them the sync interactor and repositories
 * they need. create only wraps the providers; no dependency is resolved until get runs.
 */
package com.lantato.app.domain.folder;

import com.lantato.app.domain.library.LibraryInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderOperationsInteractor_Factory implements Factory<FolderOperationsInteractor> {
  private Provider<LibraryInteractor> libraryInteractorProvider;

  private Provider<FolderAttributesInteractor> folderAttributesInteractorProvider;

  private Provider<FolderPathInteractor> folderPathInteractorProvider;

  public FolderOperationsInteractor_Factory(Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider,
      Provider<FolderPathInteractor> folderPathInteractorProvider) {
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.folderAttributesInteractorProvider = folderAttributesInteractorProvider;
    this.folderPathInteractorProvider = folderPathInteractorProvider;
  }

  public static FolderOperationsInteractor_Factory create(
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider,
      Provider<FolderPathInteractor> folderPathInteractorProvider) {
    return new FolderOperationsInteractor_Factory(libraryInteractorProvider, folderAttributesInteractorProvider, folderPathInteractorProvider);
  }

  @Override
  public FolderOperationsInteractor get() {
    // Providers are asked in parameter order: library, attributes, then path. If the attributes
    // provider is FolderAttributesInteractor_Factory, one call here builds one new
    // FolderAttributesInteractor.
    return newInstance(libraryInteractorProvider.get(), folderAttributesInteractorProvider.get(), folderPathInteractorProvider.get());
  }

  public static FolderOperationsInteractor newInstance(LibraryInteractor libraryInteractor,
      FolderAttributesInteractor folderAttributesInteractor,
      FolderPathInteractor folderPathInteractor) {
    return new FolderOperationsInteractor(libraryInteractor, folderAttributesInteractor, folderPathInteractor);
  }
}
