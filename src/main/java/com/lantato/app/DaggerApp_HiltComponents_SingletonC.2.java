package com.lantato.app;
import android.content.Context;
import androidx.work.WorkerParameters;
import com.google.gson.Gson;
import com.lantato.app.di.AppModule_ProvideStoreFlavorFactory;
import com.lantato.app.di.BillingModule;
import com.lantato.app.di.DataBaseModule_ProvideBoxStoreFactory;
import com.lantato.app.di.GsonModule_ProvideCommonGsonFactory;
import com.lantato.app.di.MediaPlayerModule_ProvideExoPlayerFactory;
import com.lantato.app.di.MediaPlayerModule_ProvideMediaPlayerFactory;
import com.lantato.app.di.MediaPlayerModule_ProvideProgressiveMediaSourceFactoryFactory;
import com.lantato.app.di.RecorderModule_ProvideAudioRecorderFactory;
import com.lantato.app.di.RecorderModule_ProvideRecorderBufferFactory;
import com.lantato.app.di.RxModule_ProvideAppSchedulersFactory;
import com.lantato.app.di.RxModule_ProvideCompositeDisposableFactory;
import com.lantato.app.di.ShareModule_ProvideShareGraphFactory;
import com.lantato.app.domain.CompositionPageNavigationInteractor;
import com.lantato.app.domain.DatabaseValidationInteractor;
import com.lantato.app.domain.FieldValidatorInteractor;
import com.lantato.app.domain.ImportInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.NameFieldInteractor;
import com.lantato.app.domain.PlaybackInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.StoreFlavor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor;
import com.lantato.app.domain.download.DownloadConditionCheckInteractor;
import com.lantato.app.domain.download.DownloadPipelineInteractor;
import com.lantato.app.domain.download.DownloadQueue;
import com.lantato.app.domain.download.DownloadQueueInteractor;
import com.lantato.app.domain.entity.PlaybackQueue;
import com.lantato.app.domain.favorites.FavoriteTabPublisher;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryState;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
import com.lantato.app.domain.pdf.AnnotationLayerInteractor;
import com.lantato.app.domain.pdf.PdfViewConfigInteractor;
import com.lantato.app.domain.pdf.config.CurrentTextAnnotationUpdatePublisher;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.domain.publishers.PdfActionPublisher;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.publishers.SearchDelayPublisher;
import com.lantato.app.domain.publishers.TunerPublisher;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.setlist.AddItemToListListener;
import com.lantato.app.domain.sync.ItemSyncStatusInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.domain.sync.SyncObserveInteractor;
import com.lantato.app.domain.sync.SyncProgressPublisher;
import com.lantato.app.domain.worker.Coordinates1To2MigrationWorker;
import com.lantato.app.domain.worker.Coordinates1To2MigrationWorker_AssistedFactory;
import com.lantato.app.presentation.debug.DebugOverlayCallback;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.app.presentation.media.MediaNotificationManager;
import com.lantato.app.presentation.media.MediaPlayerWrapper;
import com.lantato.app.presentation.media.PlayerEventListener;
import com.lantato.app.presentation.sharing.SharingStatePublisher;
import com.lantato.core.analytics.Analytics;
import com.lantato.core.analytics.di.AnalyticsModule_ProvideAnalyticsFactory;
import com.lantato.core.omnisearch.OmniSearchEngineObjectBox;
import com.lantato.data.api.ApiVersionPostBodyInterceptor;
import com.lantato.data.inject.ApiModule_ProvideLANTATOApi2Factory;
import com.lantato.data.inject.ApiModule_ProvideLANTATOApiClient2Factory;
import com.lantato.data.inject.ApiModule_ProvideLocationApiFactory;
import com.lantato.data.inject.ApiModule_ProvideOldLANTATOApiClientFactory;
import com.lantato.data.inject.ApiModule_ProvideOldLANTATOApiFactory;
import com.lantato.data.inject.ApiModule_ProvideWebSocket2ClientFactory;
import com.lantato.data.inject.AuthModule_AppleSignInClientFactory;
import com.lantato.data.inject.AuthModule_GoogleSignInClientFactory;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.publisher.FilesCorruptedDialogPublisher;
import com.lantato.data.publisher.InAppNotificationPublisher;
import com.lantato.data.repository.CompositionRepository;
import com.lantato.data.repository.ConnectivityRepository;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.FacebookAuthRepository;
import com.lantato.data.repository.ForegroundActivityRepository;
import com.lantato.data.repository.GoogleAuthRepository;
import com.lantato.data.repository.ImageDownloadRepository;
import com.lantato.data.repository.ImportMetadataRepository;
import com.lantato.data.repository.ImportRepository;
import com.lantato.data.repository.ItemObserverRepository;
import com.lantato.data.repository.ItemSyncStatusCacheRepository;
import com.lantato.data.repository.NetworkingRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.annotation.mediator.ColorAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.FreehandEraserAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.GlyphEraserAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.HighlighterAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.PencilAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.ShapeAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.SublineAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.SymbolAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.TextAnnotationConfigMediator;
import com.lantato.data.repository.subscription.AmazonBillingRepository;
import com.lantato.data.repository.subscription.GoogleBillingRepository;
import com.lantato.data.repository.subscription.SiteSubscriptionPublisher;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.sound.MetronomePlayer;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.SocketConnection2;
import com.lantato.data.ws.WebSocketConnection;
import com.lantato.kmm.sharegraph.ShareGraph;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * The constructor sets only contextModule, so every Provider field below stays null until it is
   * assigned. Many cases call get() on other fields, for example 28 reads syncInteractor and
   * databaseValidationInteractor. Any such get() that runs before those fields are set throws
   * NullPointerException. All fields must therefore be filled before the first binding is
   * requested.
   */
  private static final class SingletonComponent2 extends App_HiltComponents.SingletonC {
    private Provider<SharingInteractor> sharingInteractor;

    private Provider<ShareGraph> shareGraph;

    private Provider<SyncInteractor> syncInteractor;

    private Provider<DatabaseValidationInteractor> databaseValidationInteractor;

    private Provider<LocalFileInteractor> localFileInteractor;

    private Provider<LibraryStatePublisher> libraryStatePublisher;

    private Provider<LibraryState> libraryState;

    private Provider<StoreFlavor> storeFlavor;

    private Provider<GoogleBillingRepository> googleBillingRepository;

    private Provider<AmazonBillingRepository> amazonBillingRepository;

    private Provider<ForegroundActivityRepository> foregroundActivityRepository;

    private Provider<Analytics> analytics;

    private Provider<PlayerEventListener> playerEventListener;

    private Provider<Gson> gson;

    private Provider<UserRepository> userRepository;

    private Provider<Interceptor> firstInterceptor;

    private Provider<Interceptor> interceptor2;

    private Provider<SubscriptionRepository> subscriptionRepository;

    private Provider<CurrentServerRepository> currentServerRepository;

    private Provider<AppSchedulers> appSchedulers;

    private Provider<OkHttpClient> lantatoApiHttpClient;

    private Provider<BoxStore> boxStore;

    private Provider<DownloadProgressPublisher> downloadProgressPublisher;

    private Provider<SettingsRepository> settingsRepository;

    private Provider<OkHttpClient> okHttpClient2;

    private Provider<SetListRepository> setListRepository;

    private Provider<ItemObserverRepository> itemObserverRepository;

    private Provider<OkHttpClient> okHttpClient3;

    private Provider<ItemSyncStatusCacheRepository> itemSyncStatusCacheRepository;

    private Provider<SocketConnection2> socketConnection2;

    private final ApplicationContextModule contextModule;

    /**
     * Lets this class and the switch provider reach the component through one name,
     * singletonComponent2. Inside the switch that name refers to the provider's own field, which
     * holds this same object.
     */
    private final SingletonComponent2 singletonComponent2 = this;

    /**
     * Only the context module is taken here. Every binding that needs a Context reads it through
     * provideContext(contextModule) at the time of the request.
     */
    SingletonComponent2(ApplicationContextModule contextModule) {
      this.contextModule = contextModule;
    }

    // Creates the singleton binding selected by its id.
    private static final class SingletonSwitchProvider<T> implements Provider<T> {
      /**
       * Every case reads its dependencies through this reference. A provider built with one
       * component therefore always resolves bindings from that component.
       */
      private final SingletonComponent2 singletonComponent2;

      private final int id;

      /**
       * The id chooses which case get() runs. It is fixed for the provider's lifetime.
       */
      SingletonSwitchProvider(SingletonComponent2 singletonComponent2, int id) {
        this.singletonComponent2 = singletonComponent2;
        this.id = id;
      }

      /**
       * The cast is unchecked, so each id must be paired with the matching T where the provider is
       * built. A mismatch is not caught here; it surfaces as a ClassCastException wherever the
       * caller first uses the result as its declared type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids run from 0 to 79 with no gaps, and each maps to exactly one binding. A new binding
        // needs a new case and the next free id. Reusing an id makes two providers hand back the
        // same type, and one of them fails the cast at its call site.
        switch (id) {
          case 0:
            return (T) new ForegroundActivityRepository();
          case 1:
            return (T) new DebugOverlayCallback();
          case 2:
            return (T) AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule));
          // Analytics is built from the application context alone, so it can be requested before
          // any other field-backed binding is ready.
          case 3:
            // Gson depends only on the context. Most other bindings read it through the gson
            // field, though, so that field must be set first.
            return (T) GsonModule_ProvideCommonGsonFactory.provideCommonGson(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule));
          case 4:
            // The worker's Context and WorkerParameters are supplied at creation time rather than
            // from the graph. Each create() call builds a new migration interactor for that
            // worker, so no two workers share one.
            return (T) new Coordinates1To2MigrationWorker_AssistedFactory() {
              @Override
              public Coordinates1To2MigrationWorker create(Context context, WorkerParameters parameters) {
                return new Coordinates1To2MigrationWorker(context, parameters, singletonComponent2.createCoordinatesMigrationInteractor());
              }
            };
          case 5:
            return (T) new UserRepository(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 6:
            // CurrentServerRepository depends on subscriptionRepository and on a freshly made
            // IP-location repository. Requesting it before the subscriptionRepository field is set
            // fails in the same way as any other early get().
            return (T) new CurrentServerRepository(singletonComponent2.createIpLocationRepository(), singletonComponent2.subscriptionRepository.get(), singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 7:
            // The location API uses the same firstInterceptor and interceptor2 instances as the
            // other HTTP clients, so changing either binding affects every client that lists them.
            return (T) ApiModule_ProvideLocationApiFactory.provideLocationApi(singletonComponent2.gson.get(), singletonComponent2.firstInterceptor.get(), singletonComponent2.interceptor2.get());
          case 8:
            return (T) new NoopInterceptor();
          case 9:
            return (T) new SubscriptionRepository(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 10:
            return (T) ApiModule_ProvideLANTATOApi2Factory.provideLANTATOApi2(singletonComponent2.appSchedulers.get(), singletonComponent2.gson.get(), singletonComponent2.lantatoApiHttpClient.get(), singletonComponent2.analytics.get());
          case 11:
            return (T) RxModule_ProvideAppSchedulersFactory.provideAppSchedulers();
          case 12:
            // A new ApiVersionPostBodyInterceptor is made for every client built here and is never
            // shared. The arguments are matched by position, so the six interceptors must stay in
            // the parameter order that provideLANTATOApiClient2 declares.
            return (T) ApiModule_ProvideLANTATOApiClient2Factory.provideLANTATOApiClient2(singletonComponent2.createAuthInterceptor(), singletonComponent2.createErrorResponseInterceptor(), new ApiVersionPostBodyInterceptor(), singletonComponent2.createLoggingInterceptor(), singletonComponent2.firstInterceptor.get(), singletonComponent2.interceptor2.get());
          case 13:
            return (T) new InAppNotificationPublisher(singletonComponent2.appSchedulers.get());
          case 14:
            // The BoxStore is built from the context alone. Repositories reach it through the
            // boxStore field, so they all share whatever instance that field returns.
            return (T) DataBaseModule_ProvideBoxStoreFactory.provideBoxStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule));
          case 15:
            return (T) new DownloadProgressPublisher(singletonComponent2.appSchedulers.get());
          case 16:
            return (T) new SettingsRepository(singletonComponent2.createSharedPreferences(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule));
          case 17:
            // createSharedPreferences(), createSetListInteractor() and the other create* calls run
            // once per construction. The objects they return are handed only to this
            // LibraryInteractor; only the Provider fields are reached through get().
            return (T) new LibraryInteractor(singletonComponent2.createSharedPreferences(), singletonComponent2.createSetListInteractor(), singletonComponent2.localFileInteractor.get(), singletonComponent2.createBookmarkRepository(), singletonComponent2.createFolderRepository(), singletonComponent2.libraryStatePublisher.get(), singletonComponent2.libraryState.get());
          case 18:
            // SyncInteractor is built from sharingInteractor and shareGraph. LocalFileInteractor
            // (28) in turn needs syncInteractor, and LibraryInteractor (17) needs
            // localFileInteractor. Requesting 17 therefore builds 28, 18 and 25 first, so
            // reordering these dependencies can change what is constructed, and when.
            return (T) new SyncInteractor(singletonComponent2.boxStore.get(), singletonComponent2.userRepository.get(), singletonComponent2.createSyncRepository(), singletonComponent2.settingsRepository.get(), singletonComponent2.subscriptionRepository.get(), singletonComponent2.sharingInteractor.get(), singletonComponent2.shareGraph.get(), singletonComponent2.createDownloadServiceInteractor(), singletonComponent2.createAllItemRepository(), singletonComponent2.createLocalFileRepository(), singletonComponent2.setListRepository.get(), singletonComponent2.createBookmarkRepository(), singletonComponent2.createAnnotationRepository(), singletonComponent2.createAnnotationLayerRepository(), singletonComponent2.createJumpButtonRepository());
          case 19:
            return (T) ApiModule_ProvideOldLANTATOApiFactory.provideOldLANTATOApi(singletonComponent2.appSchedulers.get(), singletonComponent2.gson.get(), singletonComponent2.okHttpClient2.get());
          case 20:
            // The old API client takes the base-URL interceptor in place of the auth,
            // error-response, version and logging interceptors that case 12 uses. firstInterceptor
            // and interceptor2 are shared between both.
            return (T) ApiModule_ProvideOldLANTATOApiClientFactory.provideOldLANTATOApiClient(singletonComponent2.createOldApiBaseUrlInterceptor(), singletonComponent2.firstInterceptor.get(), singletonComponent2.interceptor2.get());
          case 21:
            return (T) new SetListRepository(singletonComponent2.boxStore.get(), singletonComponent2.createTimeRepository(), singletonComponent2.userRepository.get(), singletonComponent2.appSchedulers.get(), singletonComponent2.downloadProgressPublisher.get(), singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 22:
            return (T) new WebSocketConnection(singletonComponent2.gson.get(), singletonComponent2.socketConnection2.get());
          case 23:
            // SocketConnection2 reads five other fields plus okHttpClient3. All of them must be
            // assigned before WebSocketConnection (22) is requested, because case 22 pulls
            // socketConnection2 first.
            return (T) new SocketConnection2(singletonComponent2.gson.get(), singletonComponent2.userRepository.get(), singletonComponent2.currentServerRepository.get(), singletonComponent2.subscriptionRepository.get(), singletonComponent2.settingsRepository.get(), singletonComponent2.okHttpClient3.get());
          case 24:
            // Unlike the client in case 12, this socket client receives only the error-response
            // interceptor. Interceptors added to case 12 do not reach socket traffic unless they
            // are also passed here.
            return (T) ApiModule_ProvideWebSocket2ClientFactory.provideWebSocket2Client(singletonComponent2.createErrorResponseInterceptor());
          case 25:
            return (T) new SharingInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule), singletonComponent2.createLantatoApiRepository(), singletonComponent2.createShareRepository(), singletonComponent2.createShareAcceptRepository(), singletonComponent2.createShareUserRepository(), singletonComponent2.createSharebackRepository(), singletonComponent2.createLocalFileRepository(), singletonComponent2.setListRepository.get(), singletonComponent2.userRepository.get(), singletonComponent2.createSharedPreferences());
          case 26:
            return (T) ShareModule_ProvideShareGraphFactory.provideShareGraph();
          case 27:
            // DownloadQueue reports through the shared downloadProgressPublisher, the same one
            // passed to SetListRepository and DownloadConditionCheckInteractor.
            return (T) new DownloadQueue(singletonComponent2.downloadProgressPublisher.get());
          case 28:
            return (T) new LocalFileInteractor(singletonComponent2.boxStore.get(), singletonComponent2.appSchedulers.get(), singletonComponent2.createAnnotationRepository(), singletonComponent2.createResourceInteractor(), singletonComponent2.createLocalFileRepository(), singletonComponent2.createBookmarkRepository(), singletonComponent2.setListRepository.get(), singletonComponent2.createPdfPagesRepository(), singletonComponent2.createDownloadServiceInteractor(), singletonComponent2.databaseValidationInteractor.get(), singletonComponent2.createRecentFilesInteractor(), singletonComponent2.syncInteractor.get(), singletonComponent2.createTimeRepository(), singletonComponent2.settingsRepository.get(), singletonComponent2.createAnnotationLayerRepository(), singletonComponent2.createJumpButtonRepository(), singletonComponent2.userRepository.get());
          case 29:
            return (T) new DatabaseValidationInteractor(singletonComponent2.createLocalFileRepository(), singletonComponent2.createBackupRepository(), singletonComponent2.settingsRepository.get(), singletonComponent2.subscriptionRepository.get(), singletonComponent2.appSchedulers.get(), singletonComponent2.createTimeRepository(), singletonComponent2.createDownloadServiceInteractor(), singletonComponent2.shareGraph.get());
          case 30:
            return (T) new LibraryStatePublisher();
          case 31:
            return (T) new LibraryState();
          case 32:
            return (T) new PencilAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 33:
            return (T) new HighlighterAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 34:
            return (T) new SymbolAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 35:
            return (T) new SublineAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 36:
            return (T) new ShapeAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 37:
            return (T) new TextAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 38:
            return (T) new GlyphEraserAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 39:
            return (T) new FreehandEraserAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 40:
            return (T) new ColorAnnotationConfigMediator(singletonComponent2.createSharedPreferences(), singletonComponent2.gson.get());
          case 41:
            // Java evaluates both googleBillingRepository.get() and amazonBillingRepository.get()
            // before provideBillingRepository runs. Both store repositories are therefore built
            // whichever storeFlavor is active, and each one's dependencies are built too.
            return (T) BillingModule.INSTANCE.provideBillingRepository(singletonComponent2.storeFlavor.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule), singletonComponent2.googleBillingRepository.get(), singletonComponent2.amazonBillingRepository.get());
          case 42:
            return (T) AppModule_ProvideStoreFlavorFactory.provideStoreFlavor();
          case 43:
            return (T) new GoogleBillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule), singletonComponent2.foregroundActivityRepository.get(), singletonComponent2.subscriptionRepository.get(), singletonComponent2.createLantatoApiRepository(), singletonComponent2.userRepository.get());
          case 44:
            return (T) new AmazonBillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule), singletonComponent2.subscriptionRepository.get(), singletonComponent2.createLantatoApiRepository(), singletonComponent2.analytics.get());
          case 45:
            return (T) new MainActivityRouter(singletonComponent2.appSchedulers.get());
          case 46:
            return (T) new PlaybackPublisher();
          case 47:
            return (T) new NetworkingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule));
          case 48:
            return (T) new FilesCorruptedDialogPublisher(singletonComponent2.appSchedulers.get());
          case 49:
            return (T) new UserAuthPublisher(singletonComponent2.appSchedulers.get());
          case 50:
            return (T) AuthModule_GoogleSignInClientFactory.googleSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule));
          case 51:
            return (T) new CompositionRepository(singletonComponent2.createLantatoApiRepository(), singletonComponent2.boxStore.get(), singletonComponent2.appSchedulers.get(), singletonComponent2.setListRepository.get());
          case 52:
            // The player is built with playerEventListener.get(), so the listener field must be
            // assigned before the player is requested.
            return (T) MediaPlayerModule_ProvideExoPlayerFactory.provideExoPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule), singletonComponent2.playerEventListener.get());
          case 53:
            return (T) new PlayerEventListener();
          case 54:
            // A new CompositeDisposable is made for each MetronomePlayer, so disposing one
            // player's subscriptions leaves other holders of the graph untouched.
            return (T) new MetronomePlayer(singletonComponent2.appSchedulers.get(), RxModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonComponent2.createClickSoundRepository(), singletonComponent2.createAudioTrack(), singletonComponent2.createMetronomeSettingsRepository());
          case 55:
            return (T) new AnnotationLayerInteractor(singletonComponent2.syncInteractor.get(), singletonComponent2.createAnnotationLayerRepository(), singletonComponent2.userRepository.get());
          case 56:
            return (T) new AnnotationConfigInteractor(singletonComponent2.createAnnotationConfigRepository(), singletonComponent2.createAnnotationConfigMediators());
          case 57:
            return (T) new CurrentTextAnnotationUpdatePublisher(singletonComponent2.appSchedulers.get());
          case 58:
            return (T) new PdfActionPublisher();
          case 59:
            return (T) new TunerPublisher();
          case 60:
            return (T) new PdfViewConfigInteractor(singletonComponent2.createPdfViewerConfigRepository());
          case 61:
            return (T) new DialogPostActionPublisher(singletonComponent2.appSchedulers.get());
          case 62:
            return (T) AuthModule_AppleSignInClientFactory.appleSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule));
          case 63:
            return (T) new SiteSubscriptionPublisher(singletonComponent2.appSchedulers.get());
          case 64:
            // NameFieldInteractor and AdvancedFilterValidationInteractor are constructed inline,
            // so each AdvancedFilterBuilderInteractor gets its own pair.
            return (T) new AdvancedFilterBuilderInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule), singletonComponent2.createAdvancedFilterRepository(), new NameFieldInteractor(), new AdvancedFilterValidationInteractor());
          case 65:
            return (T) new CompositionPageNavigationInteractor();
          case 66:
            return (T) new DownloadConditionCheckInteractor(singletonComponent2.createStorageRepository(), singletonComponent2.subscriptionRepository.get(), singletonComponent2.downloadProgressPublisher.get(), singletonComponent2.appSchedulers.get());
          case 67:
            return (T) new FavoriteTabPublisher();
          case 68:
            return (T) new SearchDelayPublisher(singletonComponent2.appSchedulers.get());
          case 69:
            return (T) new SyncProgressPublisher(singletonComponent2.appSchedulers.get(), singletonComponent2.subscriptionRepository.get());
          case 70:
            return (T) new AddItemToListListener();
          case 71:
            // Both repositories come from fields, so the status interactor shares its item
            // observer and cache with any other holder of those providers.
            return (T) new ItemSyncStatusInteractor(singletonComponent2.appSchedulers.get(), singletonComponent2.itemObserverRepository.get(), singletonComponent2.itemSyncStatusCacheRepository.get());
          case 72:
            return (T) new ItemObserverRepository(singletonComponent2.boxStore.get());
          case 73:
            return (T) new ItemSyncStatusCacheRepository();
          case 74:
            return (T) new OmniSearchEngineObjectBox(singletonComponent2.createFavoriteRepository(), singletonComponent2.createLocalFileRepository(), singletonComponent2.setListRepository.get(), singletonComponent2.createBookmarkRepository(), singletonComponent2.createLabelRepository(), singletonComponent2.createAdvancedFilterRepository(), singletonComponent2.createInstrumentRepository(), singletonComponent2.createNewInstrumentRepository());
          case 75:
            // The recorder buffer is requested inline, so each recorder built here gets whatever
            // provideRecorderBuffer returns for that call rather than a field-held instance.
            return (T) RecorderModule_ProvideAudioRecorderFactory.provideAudioRecorder(RecorderModule_ProvideRecorderBufferFactory.provideRecorderBuffer());
          case 76:
            return (T) new SharingStatePublisher();
          case 77:
            return (T) MediaPlayerModule_ProvideMediaPlayerFactory.provideMediaPlayer();
          case 78:
            // The media source factory needs only the application context and no other field.
            return (T) MediaPlayerModule_ProvideProgressiveMediaSourceFactoryFactory.provideProgressiveMediaSourceFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule));
          case 79:
            // The ConnectivityManager is obtained per construction through
            // createConnectivityManager().
            return (T) new ConnectivityRepository(singletonComponent2.createConnectivityManager());
          // AssertionError(Object) uses the id as its message, so an unknown id 80 reports "80".
          // Reaching this means a provider was created with an id no case handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds the singleton component so service-level objects can draw on application-wide bindings.
   * The helper methods below build a new object on every call.
   */
  private static final class ServiceComponentImpl extends App_HiltComponents.ServiceC {
    private final ServiceComponentImpl serviceComponentImpl = this;

    private final SingletonComponent2 singletonComponent2;

    private Provider<DownloadPipelineInteractor> downloadPipelineInteractor;

    private Provider<DownloadQueueInteractor> downloadQueueInteractor;

    private Provider<MediaPlayerWrapper> mediaPlayerWrapper;

    private Provider<PlaybackQueue> playbackQueue;

    private Provider<MediaNotificationManager> mediaNotificationManager;

    private Provider<PlaybackInteractor> playbackInteractor;

    private Provider<SyncObserveInteractor> syncObserveInteractor;

    /**
     * The singleton component is the only thing this constructor keeps. Every singleton dependency
     * used below is read through it when a helper method runs.
     */
    private ServiceComponentImpl(SingletonComponent2 singletonComponent2) {
      this.singletonComponent2 = singletonComponent2;
    }

    /**
     * Returns a new FacebookAuthRepository on every call, so state kept inside one instance is not
     * seen by the next.
     */
    private FacebookAuthRepository facebookAuthRepository() {
      return new FacebookAuthRepository(singletonComponent2.appSchedulers.get(), singletonComponent2.gson.get(), singletonComponent2.createSharedPreferences());
    }

    /**
     * Each validator gets its own resource interactor, made per call by the singleton component.
     */
    private FieldValidatorInteractor fieldValidatorInteractor() {
      return new FieldValidatorInteractor(singletonComponent2.createResourceInteractor());
    }

    /**
     * Shares the Gson instance with the rest of the graph, while createSharedPreferences() is
     * called again for each repository.
     */
    private GoogleAuthRepository googleAuthRepository() {
      return new GoogleAuthRepository(singletonComponent2.googleSignInClient.get(), singletonComponent2.gson.get(), singletonComponent2.createSharedPreferences());
    }

    /**
     * Builds a new repository per call, using the application context and the shared
     * AppSchedulers.
     */
    private ImageDownloadRepository imageDownloadRepository() {
      return new ImageDownloadRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule), singletonComponent2.appSchedulers.get());
    }

    /**
     * Each call builds a new ImportRepository and ImportMetadataRepository. Only
     * databaseValidationInteractor is shared, through the singleton provider.
     */
    private ImportInteractor importInteractor() {
      return new ImportInteractor(importRepository(), new ImportMetadataRepository(), singletonComponent2.databaseValidationInteractor.get(), singletonComponent2.createLocalFileRepository());
    }

    /**
     * The Context comes from the singleton's context module, so this repository holds the
     * application context rather than a service-specific one.
     */
    private ImportRepository importRepository() {
      return new ImportRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent2.contextModule), singletonComponent2.settingsRepository.get());
    }
  }
}
