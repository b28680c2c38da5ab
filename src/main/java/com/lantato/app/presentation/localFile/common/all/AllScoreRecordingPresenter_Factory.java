/*
 * Builds AllScoreRecordingPresenter objects for Dagger from fifteen providers. The constructor and
 * the static create method only store the providers, and nothing is resolved until get() runs.
 * get() then reads fourteen providers in the constructor's parameter order and hands the values to
 * newInstance, which calls the presenter constructor. The fifteenth value, the AuthInteractor, is
 * passed afterwards through BasePresenter_MembersInjector, so newInstance on its own yields a
 * presenter without that member set.
 */
package com.lantato.app.presentation.localFile.common.all;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ImportInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.ItemSyncStatusInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllScoreRecordingPresenter_Factory implements Factory<AllScoreRecordingPresenter> {
  private Provider<Context> contextProvider;

  private Provider<AppSchedulers> schedulersProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<ItemSyncStatusInteractor> itemSyncStatusInteractorProvider;

  private Provider<LibraryStatePublisher> libraryStatePublisherProvider;

  private Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<PlaybackPublisher> playbackPublisherProvider;

  private Provider<MainActivityRouter> mainActivityRouterProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<ImportInteractor> importInteractorProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<LibraryInteractor> libraryInteractorProvider;

  /**
   * Kept apart from the constructor arguments because the AuthInteractor is set on the base
   * presenter after construction, in get().
   */
  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Stores each provider exactly as given, with no checks. A null provider is noticed only later,
   * when get() dereferences it.
   */
  public AllScoreRecordingPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<ItemSyncStatusInteractor> itemSyncStatusInteractorProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<ImportInteractor> importInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.itemSyncStatusInteractorProvider = itemSyncStatusInteractorProvider;
    this.libraryStatePublisherProvider = libraryStatePublisherProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.playbackPublisherProvider = playbackPublisherProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.importInteractorProvider = importInteractorProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static entry point that forwards its fifteen arguments to the constructor in the same order.
   * Each provider has a distinct type, so swapping two of them does not compile.
   */
  public static AllScoreRecordingPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<ItemSyncStatusInteractor> itemSyncStatusInteractorProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<ImportInteractor> importInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AllScoreRecordingPresenter_Factory(
        contextProvider, schedulersProvider, downloadServiceInteractorProvider, itemSyncStatusInteractorProvider, libraryStatePublisherProvider, downloadProgressPublisherProvider, openEntitiesInteractorProvider, playbackPublisherProvider, mainActivityRouterProvider, syncModeInteractorProvider, setListInteractorProvider, importInteractorProvider, localFileRepositoryProvider, libraryInteractorProvider, authInteractorProvider);
  }

  @Override
  public AllScoreRecordingPresenter get() {
    // Each provider is read once per call, from contextProvider through libraryInteractorProvider.
    // For example, two get() calls read contextProvider twice, and whether they receive the same
    // Context depends on that provider's scope.
    AllScoreRecordingPresenter instance = newInstance(contextProvider.get(), schedulersProvider.get(), downloadServiceInteractorProvider.get(), itemSyncStatusInteractorProvider.get(), libraryStatePublisherProvider.get(), downloadProgressPublisherProvider.get(), openEntitiesInteractorProvider.get(), playbackPublisherProvider.get(), mainActivityRouterProvider.get(), syncModeInteractorProvider.get(), setListInteractorProvider.get(), importInteractorProvider.get(), localFileRepositoryProvider.get(), libraryInteractorProvider.get());
    // The AuthInteractor is set only after the constructor returns, so the presenter constructor
    // cannot use it and code that needs it must run later. Without this line the inherited member
    // stays unset.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Takes values that are already resolved, not providers, and forwards all fourteen in order to
   * the presenter constructor. It does not set the AuthInteractor.
   */
  public static AllScoreRecordingPresenter newInstance(Context context, AppSchedulers schedulers,
      DownloadServiceInteractor downloadServiceInteractor,
      ItemSyncStatusInteractor itemSyncStatusInteractor,
      LibraryStatePublisher libraryStatePublisher,
      DownloadProgressPublisher downloadProgressPublisher,
      OpenEntitiesInteractor openEntitiesInteractor, PlaybackPublisher playbackPublisher,
      MainActivityRouter mainActivityRouter, SyncModeInteractor syncModeInteractor,
      SetListInteractor setListInteractor, ImportInteractor importInteractor,
      LocalFileRepository localFileRepository, LibraryInteractor libraryInteractor) {
    return new AllScoreRecordingPresenter(context, schedulers, downloadServiceInteractor, itemSyncStatusInteractor, libraryStatePublisher, downloadProgressPublisher, openEntitiesInteractor, playbackPublisher, mainActivityRouter, syncModeInteractor, setListInteractor, importInteractor, localFileRepository, libraryInteractor);
  }
}
