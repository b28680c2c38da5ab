/*
 * Creates an AutomaticFoldersPresenter by passing a LibraryState, a LibraryInteractor and a
 * FolderAttributesInteractor to its constructor, then sets the AuthInteractor declared on the base
 * presenter. The fragment's Lazy field reaches get() only on first use, so these four providers
 * are queried only then. Every get() call yields a separate presenter. Whether the LibraryState is
 * shared with other screens depends on how its provider is bound.
 */
package com.lantato.app.presentation.folder.type;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.folder.FolderAttributesInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryState;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutomaticFoldersPresenter_Factory implements Factory<AutomaticFoldersPresenter> {
  private final Provider<LibraryState> libraryStateProvider;

  private final Provider<LibraryInteractor> libraryInteractorProvider;

  private final Provider<FolderAttributesInteractor> folderAttributesInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public AutomaticFoldersPresenter_Factory(Provider<LibraryState> libraryStateProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.libraryStateProvider = libraryStateProvider;
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.folderAttributesInteractorProvider = folderAttributesInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AutomaticFoldersPresenter get() {
    // Argument order must match the constructor: library state, library interactor, folder
    // attributes interactor. The three types differ, so a mismatch fails to compile rather than
    // miswiring.
    AutomaticFoldersPresenter instance = newInstance(libraryStateProvider.get(), libraryInteractorProvider.get(), folderAttributesInteractorProvider.get());
    // Runs after construction, so the constructor cannot use the auth interactor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static AutomaticFoldersPresenter newInstance(LibraryState libraryState,
      LibraryInteractor libraryInteractor, FolderAttributesInteractor folderAttributesInteractor) {
    return new AutomaticFoldersPresenter(libraryState, libraryInteractor, folderAttributesInteractor);
  }
}
