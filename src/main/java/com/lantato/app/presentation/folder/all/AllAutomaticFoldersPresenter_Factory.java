/*
 * Builds AllAutomaticFoldersPresenter objects for Dagger in two steps. Four providers feed the
 * constructor through newInstance(). A fifth supplies the AuthInteractor, which is set afterwards
 * through BasePresenter_MembersInjector rather than passed to the constructor. create() wraps all
 * five providers once, and each get() then produces a separately built, fully injected presenter.
 */
package com.lantato.app.presentation.folder.all;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.folder.FolderAttributesInteractor;
import com.lantato.app.domain.folder.FolderPathInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllAutomaticFoldersPresenter_Factory implements Factory<AllAutomaticFoldersPresenter> {
  /**
   * The providers are held and queried on each get() rather than resolved up front, so each
   * presenter receives whatever its bindings yield at build time.
   */
  private Provider<LibraryInteractor> libraryInteractorProvider;

  private Provider<LibraryStatePublisher> libraryStatePublisherProvider;

  private Provider<FolderPathInteractor> folderPathInteractorProvider;

  private Provider<FolderAttributesInteractor> folderAttributesInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AllAutomaticFoldersPresenter_Factory(Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<FolderPathInteractor> folderPathInteractorProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.libraryStatePublisherProvider = libraryStatePublisherProvider;
    this.folderPathInteractorProvider = folderPathInteractorProvider;
    this.folderAttributesInteractorProvider = folderAttributesInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static AllAutomaticFoldersPresenter_Factory create(
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<FolderPathInteractor> folderPathInteractorProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AllAutomaticFoldersPresenter_Factory(libraryInteractorProvider, libraryStatePublisherProvider, folderPathInteractorProvider, folderAttributesInteractorProvider, authInteractorProvider);
  }

  @Override
  public AllAutomaticFoldersPresenter get() {
    // The presenter must be constructed first because the AuthInteractor is injected into the
    // finished object, so it cannot be set until the instance exists.
    AllAutomaticFoldersPresenter instance = newInstance(libraryInteractorProvider.get(), libraryStatePublisherProvider.get(), folderPathInteractorProvider.get(), folderAttributesInteractorProvider.get());
    // This runs after the constructor, so the presenter's constructor cannot rely on the
    // AuthInteractor, which is still unset at that point.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Calls the constructor only, with no member injection. A presenter built this way lacks its
   * AuthInteractor unless the caller sets it.
   */
  public static AllAutomaticFoldersPresenter newInstance(LibraryInteractor libraryInteractor,
      LibraryStatePublisher libraryStatePublisher, FolderPathInteractor folderPathInteractor,
      FolderAttributesInteractor folderAttributesInteractor) {
    return new AllAutomaticFoldersPresenter(libraryInteractor, libraryStatePublisher, folderPathInteractor, folderAttributesInteractor);
  }
}
