/*
 * Builds MainPresenter objects from twenty-five providers. get() reads twenty-four of them in the
 * order of the constructor's parameters and passes the values to newInstance, which calls the
 * constructor. It then reads memberAuthInteractorProvider and stores that value in the inherited
 * auth field through BasePresenter_MembersInjector. Every get() creates a new presenter; whether
 * its dependencies are shared with other objects depends only on what each provider returns.
 * create and the public constructor are equivalent ways to obtain a factory, while newInstance
 * skips the auth step.
 */
package com.lantato.app.presentation.main;

import com.lantato.app.domain.AppConfigInteractor;
import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CachedFilesInteractor;
import com.lantato.app.domain.DatabaseValidationInteractor;
import com.lantato.app.domain.IpGeoLocationInteractor;
import com.lantato.app.domain.LastVisitedInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.MediaPlayerInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.RecentFilesInteractor;
import com.lantato.app.domain.cache.ApiNavCacheServiceInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.pdf.SymbolInteractor;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.domain.sync.SyncServiceInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.publisher.FilesCorruptedDialogPublisher;
import com.lantato.data.publisher.InAppNotificationPublisher;
import com.lantato.data.repository.NetworkingRepository;
import com.lantato.data.repository.TimeRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.WebSocketConnection;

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
    "rawtypes"
})
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  // Feeds the first constructor argument; the fields are declared in the constructor's parameter
  // order, which get() follows when listing the provider calls.
  private Provider<LibraryInteractor> libraryInteractorProvider;

  private Provider<SymbolInteractor> symbolInteractorProvider;

  private Provider<ApiNavCacheServiceInteractor> apiNavCacheServiceInteractorProvider;

  private Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider;

  private Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider;

  // Sixth constructor argument; MainActivityRouter_Factory also takes an AppSchedulers provider,
  // but the presenter gets its own value here and its router from a separate provider.
  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider;

  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private Provider<AppConfigInteractor> appConfigInteractorProvider;

  // Tenth constructor argument; the app-link and set-list presenter factories also take a
  // MainActivityRouter provider.
  private Provider<MainActivityRouter> mainActivityRouterProvider;

  private Provider<PlaybackPublisher> playbackPublisherProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<NetworkingRepository> networkingRepositoryProvider;

  private Provider<SyncServiceInteractor> syncServiceInteractorProvider;

  private Provider<WebSocketConnection> webSocketConnectionProvider;

  private Provider<CachedFilesInteractor> cachedFilesInteractorProvider;

  // Eighteenth constructor argument; the other two presenter factories here also depend on
  // SyncModeInteractor.
  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FilesCorruptedDialogPublisher> filesCorruptedDialogPublisherProvider;

  private Provider<InAppNotificationPublisher> inAppNotificationPublisherProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<RecentFilesInteractor> recentFilesInteractorProvider;

  private Provider<LastVisitedInteractor> lastVisitedInteractorProvider;

  // The only provider not passed to the constructor; get() reads it last, after the presenter
  // exists.
  private Provider<AuthInteractor> memberAuthInteractorProvider;

  // Stores each provider without calling it, so building the factory triggers no dependency
  // creation.
  public MainPresenter_Factory(
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<SymbolInteractor> symbolInteractorProvider,
      Provider<ApiNavCacheServiceInteractor> apiNavCacheServiceInteractorProvider,
      Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AppConfigInteractor> appConfigInteractorProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<NetworkingRepository> networkingRepositoryProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<CachedFilesInteractor> cachedFilesInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FilesCorruptedDialogPublisher> filesCorruptedDialogPublisherProvider,
      Provider<InAppNotificationPublisher> inAppNotificationPublisherProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<RecentFilesInteractor> recentFilesInteractorProvider,
      Provider<LastVisitedInteractor> lastVisitedInteractorProvider,
      Provider<AuthInteractor> memberAuthInteractorProvider) {
    // Assignments match parameters one for one; a missing line would leave that provider null, and
    // get() would then throw NullPointerException when it reaches that provider.
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.symbolInteractorProvider = symbolInteractorProvider;
    this.apiNavCacheServiceInteractorProvider = apiNavCacheServiceInteractorProvider;
    this.ipGeoLocationInteractorProvider = ipGeoLocationInteractorProvider;
    this.databaseValidationInteractorProvider = databaseValidationInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.mediaPlayerInteractorProvider = mediaPlayerInteractorProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.appConfigInteractorProvider = appConfigInteractorProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.playbackPublisherProvider = playbackPublisherProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.networkingRepositoryProvider = networkingRepositoryProvider;
    this.syncServiceInteractorProvider = syncServiceInteractorProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.cachedFilesInteractorProvider = cachedFilesInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.filesCorruptedDialogPublisherProvider = filesCorruptedDialogPublisherProvider;
    this.inAppNotificationPublisherProvider = inAppNotificationPublisherProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.recentFilesInteractorProvider = recentFilesInteractorProvider;
    this.lastVisitedInteractorProvider = lastVisitedInteractorProvider;
    this.memberAuthInteractorProvider = memberAuthInteractorProvider;
  }

  // Static equivalent of the constructor, taking the same twenty-five providers in the same order.
  public static MainPresenter_Factory create(
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<SymbolInteractor> symbolInteractorProvider,
      Provider<ApiNavCacheServiceInteractor> apiNavCacheServiceInteractorProvider,
      Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AppConfigInteractor> appConfigInteractorProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<NetworkingRepository> networkingRepositoryProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<CachedFilesInteractor> cachedFilesInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FilesCorruptedDialogPublisher> filesCorruptedDialogPublisherProvider,
      Provider<InAppNotificationPublisher> inAppNotificationPublisherProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<RecentFilesInteractor> recentFilesInteractorProvider,
      Provider<LastVisitedInteractor> lastVisitedInteractorProvider,
      Provider<AuthInteractor> memberAuthInteractorProvider) {
    return new MainPresenter_Factory(
        libraryInteractorProvider, symbolInteractorProvider, apiNavCacheServiceInteractorProvider, ipGeoLocationInteractorProvider, databaseValidationInteractorProvider, appSchedulersProvider, mediaPlayerInteractorProvider, subscriptionInteractorProvider, appConfigInteractorProvider, mainActivityRouterProvider, playbackPublisherProvider, openEntitiesInteractorProvider, timeRepositoryProvider, networkingRepositoryProvider, syncServiceInteractorProvider, webSocketConnectionProvider, cachedFilesInteractorProvider, syncModeInteractorProvider, userRepositoryProvider, filesCorruptedDialogPublisherProvider, inAppNotificationPublisherProvider, localFileInteractorProvider, recentFilesInteractorProvider, lastVisitedInteractorProvider, memberAuthInteractorProvider);
  }

  @Override
  public MainPresenter get() {
    // Arguments evaluate left to right, so libraryInteractorProvider is read first and
    // lastVisitedInteractorProvider twenty-fourth; if any get() throws, the later providers are
    // not read and no presenter is built.
    MainPresenter instance = newInstance(libraryInteractorProvider.get(), symbolInteractorProvider.get(), apiNavCacheServiceInteractorProvider.get(), ipGeoLocationInteractorProvider.get(), databaseValidationInteractorProvider.get(), appSchedulersProvider.get(), mediaPlayerInteractorProvider.get(), subscriptionInteractorProvider.get(), appConfigInteractorProvider.get(), mainActivityRouterProvider.get(), playbackPublisherProvider.get(), openEntitiesInteractorProvider.get(), timeRepositoryProvider.get(), networkingRepositoryProvider.get(), syncServiceInteractorProvider.get(), webSocketConnectionProvider.get(), cachedFilesInteractorProvider.get(), syncModeInteractorProvider.get(), userRepositoryProvider.get(), filesCorruptedDialogPublisherProvider.get(), inAppNotificationPublisherProvider.get(), localFileInteractorProvider.get(), recentFilesInteractorProvider.get(), lastVisitedInteractorProvider.get());
    // Must come after construction because it writes into the finished instance; if this provider
    // throws, the presenter just built is dropped rather than returned.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, memberAuthInteractorProvider.get());
    // Returned with all constructor dependencies and the inherited auth field set.
    return instance;
  }

  // Takes exactly the constructor's twenty-four values; because all twenty-four parameter types
  // differ, a misordered argument fails to compile instead of landing in the wrong slot.
  public static MainPresenter newInstance(LibraryInteractor libraryInteractor,
      SymbolInteractor symbolInteractor, ApiNavCacheServiceInteractor apiNavCacheServiceInteractor,
      IpGeoLocationInteractor ipGeoLocationInteractor,
      DatabaseValidationInteractor databaseValidationInteractor, AppSchedulers appSchedulers,
      MediaPlayerInteractor mediaPlayerInteractor,
      SubscriptionInteractor subscriptionInteractor, AppConfigInteractor appConfigInteractor,
      MainActivityRouter mainActivityRouter, PlaybackPublisher playbackPublisher,
      OpenEntitiesInteractor openEntitiesInteractor, TimeRepository timeRepository,
      NetworkingRepository networkingRepository, SyncServiceInteractor syncServiceInteractor,
      WebSocketConnection webSocketConnection, CachedFilesInteractor cachedFilesInteractor,
      SyncModeInteractor syncModeInteractor, UserRepository userRepository,
      FilesCorruptedDialogPublisher filesCorruptedDialogPublisher,
      InAppNotificationPublisher inAppNotificationPublisher, LocalFileInteractor localFileInteractor,
      RecentFilesInteractor recentFilesInteractor, LastVisitedInteractor lastVisitedInteractor) {
    // A presenter obtained this way lacks the inherited auth interactor unless the caller sets it,
    // as get() does through BasePresenter_MembersInjector.
    return new MainPresenter(libraryInteractor, symbolInteractor, apiNavCacheServiceInteractor, ipGeoLocationInteractor, databaseValidationInteractor, appSchedulers, mediaPlayerInteractor, subscriptionInteractor, appConfigInteractor, mainActivityRouter, playbackPublisher, openEntitiesInteractor, timeRepository, networkingRepository, syncServiceInteractor, webSocketConnection, cachedFilesInteractor, syncModeInteractor, userRepository, filesCorruptedDialogPublisher, inAppNotificationPublisher, localFileInteractor, recentFilesInteractor, lastVisitedInteractor);
  }
}
