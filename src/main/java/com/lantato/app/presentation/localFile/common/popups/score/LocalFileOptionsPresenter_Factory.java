/*
 * Builds a LocalFileOptionsPresenter in two steps. First the constructor receives five interactors
 * and a set-list repository. Then the auth interactor inherited from BasePresenter is set through
 * that base class's member injector. Every get() creates a new presenter and asks each of the
 * seven providers for one value; whether those values are shared depends on how each provider is
 * bound.
 */
package com.lantato.app.presentation.localFile.common.popups.score;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ExportInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalFileOptionsPresenter_Factory implements Factory<LocalFileOptionsPresenter> {
  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<ExportInteractor> exportInteractorProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public LocalFileOptionsPresenter_Factory(
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.exportInteractorProvider = exportInteractorProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public LocalFileOptionsPresenter get() {
    // Arguments are positional in constructor order, and the providers are called left to right,
    // so an exception from one stops the later ones from running.
    LocalFileOptionsPresenter instance = newInstance(localFileInteractorProvider.get(), setListInteractorProvider.get(), setListRepositoryProvider.get(), exportInteractorProvider.get(), sharingInteractorProvider.get(), syncModeInteractorProvider.get());
    // Happens after the constructor returns, so the auth interactor is still unset while the
    // constructor runs and code there cannot rely on it.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());

    return instance;
  }

  /**
   * Produces a presenter without the auth interactor; a direct caller must set it separately, as
   * get() does.
   */
  public static LocalFileOptionsPresenter newInstance(LocalFileInteractor localFileInteractor,
      SetListInteractor setListInteractor, SetListRepository setListRepository,
      ExportInteractor exportInteractor, SharingInteractor sharingInteractor,
      SyncModeInteractor syncModeInteractor) {
    return new LocalFileOptionsPresenter(localFileInteractor, setListInteractor, setListRepository, exportInteractor, sharingInteractor, syncModeInteractor);
  }
}
