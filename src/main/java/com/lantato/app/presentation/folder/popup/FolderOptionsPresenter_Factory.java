/*
 * Builds FolderOptionsPresenter objects for Dagger. Six providers, a Context and five interactors,
 * feed the constructor through newInstance() in declaration order. The seventh, AuthInteractor, is
 * applied afterwards through BasePresenter_MembersInjector. create() stores the providers once,
 * and each get() call produces a separately constructed presenter.
 */
package com.lantato.app.presentation.folder.popup;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ExportInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderOptionsPresenter_Factory implements Factory<FolderOptionsPresenter> {
  /**
   * There are seven providers in total. Each is asked for a value on every get(), so any sharing
   * of instances is decided by the bindings behind them.
   */
  private Provider<Context> contextProvider;

  private Provider<LibraryInteractor> libraryInteractorProvider;

  private Provider<ExportInteractor> exportInteractorProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory creates no
   * dependencies.
   */
  public FolderOptionsPresenter_Factory(Provider<Context> contextProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.exportInteractorProvider = exportInteractorProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static FolderOptionsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new FolderOptionsPresenter_Factory(contextProvider, libraryInteractorProvider, exportInteractorProvider, sharingInteractorProvider, syncModeInteractorProvider, localFileInteractorProvider, authInteractorProvider);
  }

  @Override
  public FolderOptionsPresenter get() {
    // The providers are called left to right, so dependencies are requested in constructor order:
    // Context, library, export, sharing, sync mode, then local file.
    FolderOptionsPresenter instance = newInstance(contextProvider.get(), libraryInteractorProvider.get(), exportInteractorProvider.get(), sharingInteractorProvider.get(), syncModeInteractorProvider.get(), localFileInteractorProvider.get());
    // AuthInteractor is set after construction through BasePresenter's injector. It is therefore
    // unavailable inside FolderOptionsPresenter's constructor, and its provider is queried last.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * A plain constructor call with no member injection. When this is used directly, the presenter's
   * AuthInteractor stays unset unless the caller supplies it.
   */
  public static FolderOptionsPresenter newInstance(Context context,
      LibraryInteractor libraryInteractor, ExportInteractor exportInteractor,
      SharingInteractor sharingInteractor, SyncModeInteractor syncModeInteractor,
      LocalFileInteractor localFileInteractor) {
    return new FolderOptionsPresenter(context, libraryInteractor, exportInteractor, sharingInteractor, syncModeInteractor, localFileInteractor);
  }
}
