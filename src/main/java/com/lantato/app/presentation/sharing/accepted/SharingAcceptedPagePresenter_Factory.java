/*
 * Builds SharingAcceptedPagePresenter from ten providers. Nine values go into the constructor in a
 * fixed order, and the AuthInteractor is set afterwards through BasePresenter_MembersInjector.
 * create and the constructor only store providers and resolve nothing; get() resolves them and
 * injects, while newInstance does construction alone.
 */
package com.lantato.app.presentation.sharing.accepted;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.sharing.SharingStatePublisher;
import com.lantato.data.publisher.DownloadProgressPublisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingAcceptedPagePresenter_Factory implements Factory<SharingAcceptedPagePresenter> {
  /**
   * One provider per dependency. None is called before get(), so creating this factory creates
   * none of the dependencies.
   */
  private Provider<Context> contextProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<SharingStatePublisher> sharingStatePublisherProvider;

  private Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private Provider<PlaybackPublisher> playbackPublisherProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  /**
   * Held apart from the constructor inputs because it feeds member injection after construction.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Each provider is stored unchanged, in order from context to authInteractor, matching create.
   */
  public SharingAcceptedPagePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingStatePublisher> sharingStatePublisherProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.sharingStatePublisherProvider = sharingStatePublisherProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.playbackPublisherProvider = playbackPublisherProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static SharingAcceptedPagePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingStatePublisher> sharingStatePublisherProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // Passes every provider straight through in the same order, so create and the constructor are
    // interchangeable.
    return new SharingAcceptedPagePresenter_Factory(
        contextProvider, sharingInteractorProvider, sharingStatePublisherProvider, downloadProgressPublisherProvider, playbackPublisherProvider, openEntitiesInteractorProvider, downloadServiceInteractorProvider, syncModeInteractorProvider, setListInteractorProvider, authInteractorProvider);
  }

  @Override
  public SharingAcceptedPagePresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in order from context to
    // setListInteractor, each once per call. Unless the component scopes a binding, two get()
    // calls yield two presenters with separate instances of that dependency.
    SharingAcceptedPagePresenter instance = newInstance(contextProvider.get(), sharingInteractorProvider.get(), sharingStatePublisherProvider.get(), downloadProgressPublisherProvider.get(), playbackPublisherProvider.get(), openEntitiesInteractorProvider.get(), downloadServiceInteractorProvider.get(), syncModeInteractorProvider.get(), setListInteractorProvider.get());
    // Runs only after the constructor returns, so constructor code cannot see the AuthInteractor
    // through this path.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Takes the nine constructor dependencies but not the AuthInteractor, so a presenter built here
   * alone has not had that step.
   */
  public static SharingAcceptedPagePresenter newInstance(Context context,
      SharingInteractor sharingInteractor, SharingStatePublisher sharingStatePublisher,
      DownloadProgressPublisher downloadProgressPublisher, PlaybackPublisher playbackPublisher,
      OpenEntitiesInteractor openEntitiesInteractor,
      DownloadServiceInteractor downloadServiceInteractor, SyncModeInteractor syncModeInteractor,
      SetListInteractor setListInteractor) {
    // Arguments are forwarded one for one in the parameter order.
    return new SharingAcceptedPagePresenter(context, sharingInteractor, sharingStatePublisher, downloadProgressPublisher, playbackPublisher, openEntitiesInteractor, downloadServiceInteractor, syncModeInteractor, setListInteractor);
  }
}
