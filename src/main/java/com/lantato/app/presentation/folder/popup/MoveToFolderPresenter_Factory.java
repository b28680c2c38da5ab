/*
 * Builds a MoveToFolderPresenter in two steps: constructor injection with the folder path and
 * folder operations interactors, then field injection of the AuthInteractor declared on the base
 * presenter. Each get() call pulls values from all three providers and returns a new presenter.
 * Whether those values are shared across presenters depends on how the providers are bound.
 */
package com.lantato.app.presentation.folder.popup;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.folder.FolderOperationsInteractor;
import com.lantato.app.domain.folder.FolderPathInteractor;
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
public final class MoveToFolderPresenter_Factory implements Factory<MoveToFolderPresenter> {
  private final Provider<FolderPathInteractor> folderPathInteractorProvider;

  private final Provider<FolderOperationsInteractor> folderOperationsInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public MoveToFolderPresenter_Factory(Provider<FolderPathInteractor> folderPathInteractorProvider,
      Provider<FolderOperationsInteractor> folderOperationsInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.folderPathInteractorProvider = folderPathInteractorProvider;
    this.folderOperationsInteractorProvider = folderOperationsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public MoveToFolderPresenter get() {
    MoveToFolderPresenter instance = newInstance(folderPathInteractorProvider.get(), folderOperationsInteractorProvider.get());
    // The auth interactor is set only after construction, so the presenter's constructor must not
    // rely on it. It is in place once get() returns.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Constructor-only path: a presenter from here has no AuthInteractor until
  // BasePresenter_MembersInjector.injectAuthInteractor is applied to it.
  public static MoveToFolderPresenter newInstance(FolderPathInteractor folderPathInteractor,
      FolderOperationsInteractor folderOperationsInteractor) {
    return new MoveToFolderPresenter(folderPathInteractor, folderOperationsInteractor);
  }
}
