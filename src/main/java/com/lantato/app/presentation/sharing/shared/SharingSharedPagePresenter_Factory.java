/*
 * Builds a SharingSharedPagePresenter from eleven providers. Ten values go to the constructor
 * through newInstance, and the auth interactor is set after construction through the base
 * presenter's field setter. Each call to get asks every provider again, so whether the presenter
 * shares instances with others depends on how each provider is scoped. Calling newInstance
 * directly returns a presenter whose auth interactor has not been set.
 */
package com.lantato.app.presentation.sharing.shared;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.main.MainActivityRouter;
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
public final class SharingSharedPagePresenter_Factory implements Factory<SharingSharedPagePresenter> {
  /**
   * The constructor only stores the providers, and get is the only place they are queried, so
   * building the factory creates no dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharingInteractor> sharingInteractorProvider;

  private final Provider<SharingStatePublisher> sharingStatePublisherProvider;

  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private final Provider<PlaybackPublisher> playbackPublisherProvider;

  private final Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<SyncModeInteractor> syncModeInteractorProvider;

  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  private final Provider<SetListInteractor> setListInteractorProvider;

  /**
   * Not a constructor argument; it is used only after the presenter has been built.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  public SharingSharedPagePresenter_Factory(Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SharingStatePublisher> sharingStatePublisherProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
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
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SharingSharedPagePresenter get() {
    // Providers are queried left to right in constructor parameter order. If any of them throws,
    // no presenter is built and the auth provider is never asked.
    SharingSharedPagePresenter instance = newInstance(contextProvider.get(), sharingInteractorProvider.get(), sharingStatePublisherProvider.get(), downloadProgressPublisherProvider.get(), playbackPublisherProvider.get(), openEntitiesInteractorProvider.get(), downloadServiceInteractorProvider.get(), syncModeInteractorProvider.get(), mainActivityRouterProvider.get(), setListInteractorProvider.get());
    // Runs after the constructor has returned, so the auth interactor is not yet set while the
    // constructor body runs.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static SharingSharedPagePresenter newInstance(Context context,
      SharingInteractor sharingInteractor, SharingStatePublisher sharingStatePublisher,
      DownloadProgressPublisher downloadProgressPublisher, PlaybackPublisher playbackPublisher,
      OpenEntitiesInteractor openEntitiesInteractor,
      DownloadServiceInteractor downloadServiceInteractor, SyncModeInteractor syncModeInteractor,
      MainActivityRouter mainActivityRouter, SetListInteractor setListInteractor) {
    // Plain construction: no field is set here, so callers of newInstance must supply the auth
    // interactor themselves.
    return new SharingSharedPagePresenter(context, sharingInteractor, sharingStatePublisher, downloadProgressPublisher, playbackPublisher, openEntitiesInteractor, downloadServiceInteractor, syncModeInteractor, mainActivityRouter, setListInteractor);
  }
}
