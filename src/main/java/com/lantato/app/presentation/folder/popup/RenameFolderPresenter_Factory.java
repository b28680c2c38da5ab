/*
 * Produces RenameFolderPresenter instances. newInstance runs the constructor with a
 * FolderOperationsInteractor, and get() then adds the AuthInteractor field from the base
 * presenter. Every get() returns a new presenter built from fresh provider values.
 */
package com.lantato.app.presentation.folder.popup;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.folder.FolderOperationsInteractor;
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
public final class RenameFolderPresenter_Factory implements Factory<RenameFolderPresenter> {
  private final Provider<FolderOperationsInteractor> folderOperationsInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public RenameFolderPresenter_Factory(
      Provider<FolderOperationsInteractor> folderOperationsInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.folderOperationsInteractorProvider = folderOperationsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public RenameFolderPresenter get() {
    RenameFolderPresenter instance = newInstance(folderOperationsInteractorProvider.get());
    // Field injection follows construction, so the AuthInteractor is not yet set while the
    // constructor runs. Code that needs it must run after get() returns.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Callers using this directly get a presenter with no AuthInteractor injected.
  public static RenameFolderPresenter newInstance(
      FolderOperationsInteractor folderOperationsInteractor) {
    return new RenameFolderPresenter(folderOperationsInteractor);
  }
}
