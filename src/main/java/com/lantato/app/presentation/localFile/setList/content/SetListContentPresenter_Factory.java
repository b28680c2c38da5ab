/*
 * Builds a SetListContentPresenter from twelve providers. Eleven values are passed to the
 * constructor in its parameter order, and the twelfth, the auth interactor, is set afterwards by
 * BasePresenter_MembersInjector. As a result, authInteractor is still unset while the constructor
 * runs, and any constructor code that needs it would not find it.
 */
package com.lantato.app.presentation.localFile.setList.content;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.setlist.AddItemToListListener;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetListContentPresenter_Factory implements Factory<SetListContentPresenter> {
  /**
   * Supplies whichever Context the component binds. That value is passed straight through as the
   * constructor's first argument.
   */
  private Provider<Context> contextProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<AddItemToListListener> listenerProvider;

  private Provider<LibraryStatePublisher> libraryStatePublisherProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private Provider<PlaybackPublisher> playbackPublisherProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Stores all twelve providers without calling any of them. Building the factory therefore
   * resolves no dependency; each one is resolved only when get() runs.
   */
  public SetListContentPresenter_Factory(Provider<Context> contextProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<AddItemToListListener> listenerProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.listenerProvider = listenerProvider;
    this.libraryStatePublisherProvider = libraryStatePublisherProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.playbackPublisherProvider = playbackPublisherProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static entry that simply forwards to the constructor, keeping the same twelve providers in the
   * same order.
   */
  public static SetListContentPresenter_Factory create(Provider<Context> contextProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<AddItemToListListener> listenerProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SetListContentPresenter_Factory(contextProvider, downloadServiceInteractorProvider, openEntitiesInteractorProvider, syncModeInteractorProvider, listenerProvider, libraryStatePublisherProvider, setListInteractorProvider, localFileInteractorProvider, downloadProgressPublisherProvider, playbackPublisherProvider, appSchedulersProvider, authInteractorProvider);
  }

  @Override
  public SetListContentPresenter get() {
    // Each call resolves all eleven constructor providers left to right, from context to
    // appSchedulers, and builds a new presenter. So two get() calls yield two presenters, each
    // holding whatever its providers returned at that moment.
    SetListContentPresenter instance = newInstance(contextProvider.get(), downloadServiceInteractorProvider.get(), openEntitiesInteractorProvider.get(), syncModeInteractorProvider.get(), listenerProvider.get(), libraryStatePublisherProvider.get(), setListInteractorProvider.get(), localFileInteractorProvider.get(), downloadProgressPublisherProvider.get(), playbackPublisherProvider.get(), appSchedulersProvider.get());
    // Runs only after construction. The auth interactor is the twelfth provider and is resolved
    // last, after the eleven constructor values.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Constructs the presenter from the eleven values but skips the auth interactor. A caller that
   * uses this instead of get() must set authInteractor itself, through
   * BasePresenter_MembersInjector.injectAuthInteractor, as get() does.
   */
  public static SetListContentPresenter newInstance(Context context,
      DownloadServiceInteractor downloadServiceInteractor,
      OpenEntitiesInteractor openEntitiesInteractor, SyncModeInteractor syncModeInteractor,
      AddItemToListListener listener, LibraryStatePublisher libraryStatePublisher,
      SetListInteractor setListInteractor, LocalFileInteractor localFileInteractor,
      DownloadProgressPublisher downloadProgressPublisher, PlaybackPublisher playbackPublisher,
      AppSchedulers appSchedulers) {
    return new SetListContentPresenter(context, downloadServiceInteractor, openEntitiesInteractor, syncModeInteractor, listener, libraryStatePublisher, setListInteractor, localFileInteractor, downloadProgressPublisher, playbackPublisher, appSchedulers);
  }
}
