package com.lantato.app;

import android.content.SharedPreferences;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;
import com.lantato.app.di.PreferencesModule_ProvidePreferencesFactory;
import com.lantato.app.domain.BookmarkInteractor;
import com.lantato.app.domain.CompositionPageNavigationInteractor;
import com.lantato.app.domain.DatabaseValidationInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.RecentFilesInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.StoreFlavor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.domain.download.DownloadConditionCheckInteractor;
import com.lantato.app.domain.download.DownloadQueue;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.favorites.FavoriteTabPublisher;
import com.lantato.app.domain.folder.FolderAttributesInteractor;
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
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.ItemSyncStatusInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.domain.sync.SyncProgressPublisher;
import com.lantato.app.domain.worker.Coordinates1To2MigrationWorker_AssistedFactory;
import com.lantato.app.domain.worker.CoordinatesMigrationInteractor;
import com.lantato.app.presentation.debug.DebugOverlayCallback;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.app.presentation.media.PlayerEventListener;
import com.lantato.app.presentation.sharing.SharingStatePublisher;
import com.lantato.core.analytics.Analytics;
import com.lantato.core.auth.apple.AppleSignInClient;
import com.lantato.core.omnisearch.OmniSearchEngine;
import com.lantato.core.omnisearch.OmniSearchEngineObjectBox;
import com.lantato.core.omnisearch.di.OmniSearchModule_ProvideSearchEngineObjectBoxFactory;
import com.lantato.data.OldApiBaseUrlInterceptor;
import com.lantato.data.api.BaseUrlReplaceInterceptor;
import com.lantato.data.api.ConvertBaseUrlInterceptor;
import com.lantato.data.api.ConvertLANTATOApi;
import com.lantato.data.api.ErrorResponseInterceptor;
import com.lantato.data.api.LANTATOApi2;
import com.lantato.data.api.IpGeoLocationApi;
import com.lantato.data.api.OldLANTATOApi;
import com.lantato.data.api.StorageBaseUrlInterceptor;
import com.lantato.data.api.StorageLANTATOApi;
import com.lantato.data.inject.ApiModule_ProvideConvertLANTATOApiFactory;
import com.lantato.data.inject.ApiModule_ProvideStorageLANTATOApiFactory;
import com.lantato.data.inject.ConnectionModule_ProvideConnectivityManagerFactory;
import com.lantato.data.inject.MetronomeModule_ProvideAccentClickAudioTrackFactory;
import com.lantato.data.inject.MetronomeModule_ProvideClickAudioTrackFactory;
import com.lantato.data.inject.ResourcesModule_ProvideCompareArrayFactory;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.publisher.FilesCorruptedDialogPublisher;
import com.lantato.data.publisher.InAppNotificationPublisher;
import com.lantato.data.repository.AdvancedFilterCacheRepository;
import com.lantato.data.repository.AdvancedFilterRepository;
import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.AnnotationLayerRepository;
import com.lantato.data.repository.AppConfigRepository;
import com.lantato.data.repository.AppearanceRepository;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.CompositionRepository;
import com.lantato.data.repository.ConnectivityRepository;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.FavoriteComposerRepository;
import com.lantato.data.repository.FavoriteSearchRepository;
import com.lantato.data.repository.FavoriteWorkRepository;
import com.lantato.data.repository.FolderAttributesRepository;
import com.lantato.data.repository.ForegroundActivityRepository;
import com.lantato.data.repository.ItemObserverRepository;
import com.lantato.data.repository.ItemSyncStatusCacheRepository;
import com.lantato.data.repository.NetworkingRepository;
import com.lantato.data.repository.NewInstrumentRepository;
import com.lantato.data.repository.PdfPagesRepository;
import com.lantato.data.repository.PdfViewerConfigRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.ShareAcceptRepository;
import com.lantato.data.repository.ShareRepository;
import com.lantato.data.repository.ShareUserRepository;
import com.lantato.data.repository.SharebackRepository;
import com.lantato.data.repository.SymbolRepository;
import com.lantato.data.repository.SyncRepository;
import com.lantato.data.repository.SyncRevisionRepository;
import com.lantato.data.repository.TermsAndAgreementsRepository;
import com.lantato.data.repository.TimeRepository;
import com.lantato.data.repository.UnknownItemRepository;
import com.lantato.data.repository.UserMergeRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;
import com.lantato.data.repository.annotation.AnnotationRepository;
import com.lantato.data.repository.annotation.UndoRedoRepository;
import com.lantato.data.repository.annotation.adapter.AnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.EraserAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.HighlighterAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.PencilAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.ShapeAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.SymbolAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.TextAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.UnknownAnnotationAdapter;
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
import com.lantato.data.repository.subscription.BillingRepository;
import com.lantato.data.repository.subscription.GoogleBillingRepository;
import com.lantato.data.repository.subscription.SiteSubscriptionPublisher;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.sound.MetronomePlayer;
import com.lantato.data.sync.AdvancedFilterSyncAdapter;
import com.lantato.data.sync.AnnotationLayerSyncAdapter;
import com.lantato.data.sync.AnnotationSyncAdapter;
import com.lantato.data.sync.BookmarkSyncAdapter;
import com.lantato.data.sync.FavoriteComposerSyncAdapter;
import com.lantato.data.sync.FavoriteWorkSyncAdapter;
import com.lantato.data.sync.FolderAttributesSyncAdapter;
import com.lantato.data.sync.JumpButtonSyncAdapter;
import com.lantato.data.sync.LocalFileSyncAdapter;
import com.lantato.data.sync.SetListSyncAdapter;
import com.lantato.data.sync.ShareAcceptSyncAdapter;
import com.lantato.data.sync.ShareSyncAdapter;
import com.lantato.data.sync.ShareUserSyncAdapter;
import com.lantato.data.sync.SharebackSyncAdapter;
import com.lantato.data.sync.UserMergeSyncAdapter;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.SocketConnection2;
import com.lantato.data.ws.WebSocketConnection;
import com.lantato.kmm.sharegraph.ShareGraph;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * No instances are made of the outer class; a component is reached only through builder().
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule contextModule;

    private Builder() {
    }

    public Builder setContextModule(ApplicationContextModule module) {
      // A null module is rejected at once with NullPointerException. Calling this again replaces
      // the module set before.
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when setContextModule was never called.
     * That way a missing module fails at build() rather than on the first context lookup.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(contextModule);
    }
  }

  private static final class SingletonComponentImpl extends App_HiltComponents.SingletonC {
    /**
     * These fields are read with get() only inside the create methods, so nothing is built until
     * something asks for it. A create method reached before the Provider field it uses is assigned
     * throws NullPointerException.
     */
    private Provider<WebSocketConnection> webSocketConnection;

    private Provider<OmniSearchEngineObjectBox> omniSearchEngine;

    private Provider<SharingInteractor> sharingInteractor;

    private Provider<AudioRecord> audioRecord;

    private Provider<ShareGraph> shareGraph;

    private Provider<SharingStatePublisher> sharingStatePublisher;

    private Provider<DownloadQueue> downloadQueue;

    private Provider<MediaPlayer> mediaPlayer;

    private Provider<SyncInteractor> syncInteractor;

    private Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactory;

    private Provider<DatabaseValidationInteractor> databaseValidationInteractor;

    private Provider<ConnectivityRepository> connectivityRepository;

    private Provider<LocalFileInteractor> localFileInteractor;

    private Provider<LibraryStatePublisher> libraryStatePublisher;

    private Provider<LibraryState> libraryStateProvider;

    private Provider<LibraryInteractor> libraryInteractor;

    private Provider<PencilAnnotationConfigMediator> pencilAnnotationConfigMediator;

    private Provider<HighlighterAnnotationConfigMediator> highlighterAnnotationConfigMediator;

    private Provider<SymbolAnnotationConfigMediator> symbolAnnotationConfigMediator;

    private Provider<SublineAnnotationConfigMediator> sublineAnnotationConfigMediator;

    private Provider<ShapeAnnotationConfigMediator> shapeAnnotationConfigMediator;

    private Provider<TextAnnotationConfigMediator> textAnnotationConfigMediator;

    private Provider<GlyphEraserAnnotationConfigMediator> glyphEraserAnnotationConfigMediator;

    private Provider<FreehandEraserAnnotationConfigMediator> freehandEraserAnnotationConfigMediator;

    private Provider<ColorAnnotationConfigMediator> colorAnnotationConfigMediator;

    private Provider<StoreFlavor> storeFlavor;

    private Provider<GoogleBillingRepository> googleBillingRepository;

    private Provider<AmazonBillingRepository> amazonBillingRepository;

    private Provider<BillingRepository> billingRepository;

    private Provider<MainActivityRouter> mainActivityRouter;

    private Provider<PlaybackPublisher> playbackPublisher;

    private Provider<NetworkingRepository> networkingRepository;

    private Provider<FilesCorruptedDialogPublisher> filesCorruptedDialogPublisher;

    private Provider<UserAuthPublisher> userAuthPublisher;

    private Provider<ForegroundActivityRepository> foregroundActivityRepository;

    private Provider<GoogleSignInClient> googleSignInClient;

    private Provider<DebugOverlayCallback> debugOverlayCallback;

    private Provider<CompositionRepository> compositionRepository;

    private Provider<Analytics> analytics;

    private Provider<PlayerEventListener> playerEventListener;

    private Provider<Gson> gson;

    private Provider<ExoPlayer> exoPlayer;

    private Provider<UserRepository> userRepository;

    private Provider<MetronomePlayer> metronomePlayer;

    private Provider<NoopInterceptor> noopInterceptor;

    private Provider<AnnotationLayerInteractor> annotationLayerInteractor;

    /**
     * Same Provider<Interceptor> type as extraInterceptor, so only the field name keeps the two
     * apart.
     */
    private Provider<Interceptor> interceptor;

    private Provider<AnnotationConfigInteractor> annotationConfigInteractor;

    /**
     * Same type as interceptor, so swapping the two compiles without complaint.
     */
    private Provider<Interceptor> extraInterceptor;

    private Provider<CurrentTextAnnotationUpdatePublisher> currentTextAnnotationUpdatePublisher;

    private Provider<IpGeoLocationApi> ipGeoLocationApi;

    private Provider<PdfActionPublisher> pdfActionPublisher;

    private Provider<SubscriptionRepository> subscriptionRepository;

    private Provider<TunerPublisher> tunerPublisher;

    private Provider<CurrentServerRepository> currentServerRepository;

    private Provider<PdfViewConfigInteractor> pdfViewConfigInteractor;

    private Provider<AppSchedulers> appSchedulers;

    private Provider<DialogPostActionPublisher> dialogPostActionPublisher;

    private Provider<InAppNotificationPublisher> inAppNotificationPublisher;

    private Provider<AppleSignInClient> appleSignInClient;

    /**
     * Three OkHttpClient providers share one type and are told apart only by field name. Passing
     * one where another belongs still compiles.
     */
    private Provider<OkHttpClient> apiOkHttpClient;

    private Provider<SiteSubscriptionPublisher> siteSubscriptionPublisher;

    private Provider<LANTATOApi2> lantatoApi2;

    private Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractor;

    private Provider<BoxStore> boxStore;

    private Provider<CompositionPageNavigationInteractor> compositionPageNavigationInteractor;

    private Provider<DownloadProgressPublisher> downloadProgressPublisher;

    private Provider<DownloadConditionCheckInteractor> downloadConditionCheckInteractor;

    private Provider<SettingsRepository> settingsRepository;

    private Provider<FavoriteTabPublisher> favoriteTabPublisher;

    private Provider<Coordinates1To2MigrationWorker_AssistedFactory> coordinates1To2MigrationWorker_AssistedFactoryProvider;

    private Provider<SearchDelayPublisher> searchDelayPublisher;

    /**
     * Same type as apiOkHttpClient and socketOkHttpClient, so only the field name keeps the old
     * API client apart from them.
     */
    private Provider<OkHttpClient> oldApiOkHttpClient;

    private Provider<SyncProgressPublisher> syncProgressPublisher;

    private Provider<OldLANTATOApi> oldLANTATOApi;

    private Provider<AddItemToListListener> addItemToListListener;

    private Provider<SetListRepository> setListRepository;

    private Provider<ItemObserverRepository> itemObserverRepository;

    /**
     * Same type as the other two OkHttpClient providers, so only the field name tells it apart.
     */
    private Provider<OkHttpClient> socketOkHttpClient;

    private Provider<ItemSyncStatusCacheRepository> itemSyncStatusCacheRepository;

    private Provider<SocketConnection2> socketConnection2;

    private Provider<ItemSyncStatusInteractor> itemSyncStatusInteractor;

    private final SingletonComponentImpl self = this;

    /**
     * This is the only module the component holds. Every context lookup below goes through it and
     * gets the application context, so objects built here are not tied to an Activity.
     */
    private final ApplicationContextModule contextModule;

    private NewInstrumentRepository createNewInstrumentRepository() {
      return new NewInstrumentRepository(boxStore.get(), oldLANTATOApi.get());
    }

    private OldApiBaseUrlInterceptor createOldApiBaseUrlInterceptor() {
      return new OldApiBaseUrlInterceptor(currentServerRepository.get());
    }

    private PdfPagesRepository createPdfPagesRepository() {
      return new PdfPagesRepository(boxStore.get());
    }

    private PdfViewerConfigRepository createPdfViewerConfigRepository() {
      return new PdfViewerConfigRepository(createSharedPreferences(), gson.get());
    }

    private RecentFilesInteractor createRecentFilesInteractor() {
      // The local file and bookmark repositories are new objects. Only setListRepository comes
      // through a provider.
      return new RecentFilesInteractor(createLocalFileRepository(), setListRepository.get(), createBookmarkRepository());
    }

    private ResourceInteractor createResourceInteractor() {
      return new ResourceInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private OmniSearchEngine createOmniSearchEngine() {
      // omniSearchEngine holds the ObjectBox engine. This returns it under the OmniSearchEngine
      // type for callers that ask for that type.
      return OmniSearchModule_ProvideSearchEngineObjectBoxFactory.provideSearchEngineObjectBox(omniSearchEngine.get());
    }

    private SetListInteractor createSetListInteractor() {
      // syncInteractor and setListRepository come from providers, so this interactor shares them
      // instead of building its own.
      return new SetListInteractor(appSchedulers.get(), syncInteractor.get(), setListRepository.get());
    }

    private ShareAcceptRepository createShareAcceptRepository() {
      // Each share-related repository built here carries its own TimeRepository from
      // createTimeRepository.
      return new ShareAcceptRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private ShareRepository createShareRepository() {
      return new ShareRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private AdvancedFilterCacheRepository createAdvancedFilterCacheRepository() {
      return new AdvancedFilterCacheRepository(boxStore.get(), createTimeRepository());
    }

    private ShareUserRepository createShareUserRepository() {
      return new ShareUserRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private AdvancedFilterRepository createAdvancedFilterRepository() {
      return new AdvancedFilterRepository(boxStore.get(), createTimeRepository(), userRepository.get(), oldLANTATOApi.get(), gson.get());
    }

    private SharebackRepository createSharebackRepository() {
      return new SharebackRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private AllItemRepository createAllItemRepository() {
      // Builds one new instance of each repository it lists, and AllItemRepository gets its own
      // copies. Only boxStore and setListRepository come through providers. A repository built
      // here is not the instance SyncRepository holds, even when the type is the same.
      return new AllItemRepository(boxStore.get(), createUnknownItemRepository(), createLocalFileRepository(), setListRepository.get(), createAnnotationRepository(), createJumpButtonRepository(), createBookmarkRepository(), createFavoriteComposerRepository(), createFavoriteWorkRepository(), createAdvancedFilterRepository(), createFolderAttributesRepository(), createAnnotationLayerRepository(), createUserMergeRepository(), createShareRepository(), createShareAcceptRepository(), createSharebackRepository(), createShareUserRepository(), createUndoRedoRepository(), createPdfPagesRepository());
    }

    private SharedPreferences createSharedPreferences() {
      return PreferencesModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private AnnotationAdapter createAnnotationAdapter() {
      // Each call builds a new AnnotationAdapter with a new set of per-kind adapters.
      // createAnnotationRepository, createAnnotationSyncAdapter and createUndoRedoRepository each
      // get their own set. The per-kind adapters are passed by position, so their order has to
      // match the constructor.
      return new AnnotationAdapter(new EraserAnnotationAdapter(), new PencilAnnotationAdapter(), new SymbolAnnotationAdapter(), new TextAnnotationAdapter(), new ShapeAnnotationAdapter(), new HighlighterAnnotationAdapter(), new UnknownAnnotationAdapter());
    }

    private StorageBaseUrlInterceptor createStorageBaseUrlInterceptor() {
      // Each base-URL interceptor is a new object, but all of them read the same
      // currentServerRepository provider.
      return new StorageBaseUrlInterceptor(currentServerRepository.get());
    }

    private AnnotationConfigRepository createAnnotationConfigRepository() {
      return new AnnotationConfigRepository(pencilAnnotationConfigMediator.get(), highlighterAnnotationConfigMediator.get(), symbolAnnotationConfigMediator.get(), sublineAnnotationConfigMediator.get(), shapeAnnotationConfigMediator.get(), textAnnotationConfigMediator.get(), glyphEraserAnnotationConfigMediator.get(), freehandEraserAnnotationConfigMediator.get(), colorAnnotationConfigMediator.get());
    }

    private StorageLANTATOApi createStorageLANTATOApi() {
      // A new API object with a new interceptor on every call. Callers that want one shared
      // instance have to keep the result themselves.
      return ApiModule_ProvideStorageLANTATOApiFactory.provideStorageLANTATOApi(gson.get(), createStorageBaseUrlInterceptor());
    }

    private AnnotationLayerRepository createAnnotationLayerRepository() {
      // Preferences are looked up twice for one AnnotationLayerRepository. One lookup is passed
      // here, and one happens inside createTimeRepository.
      return new AnnotationLayerRepository(boxStore.get(), createTimeRepository(), userRepository.get(), createSharedPreferences(), gson.get());
    }

    private SymbolRepository createSymbolRepository() {
      return new SymbolRepository(boxStore.get(), appSchedulers.get());
    }

    private AnnotationRepository createAnnotationRepository() {
      return new AnnotationRepository(boxStore.get(), createTimeRepository(), userRepository.get(), createAnnotationAdapter());
    }

    private SyncRepository createSyncRepository() {
      // Every create call in this argument list builds a new object, so one SyncRepository gets
      // its own repository instances. They share only what comes through the Provider fields, such
      // as boxStore, userRepository, settingsRepository and webSocketConnection. Most of these
      // repositories also build their own TimeRepository, so the many time sources inside one
      // SyncRepository are separate objects.
      return new SyncRepository(createLantatoApiRepository(), appSchedulers.get(), createAnnotationSyncAdapter(), new LocalFileSyncAdapter(), new JumpButtonSyncAdapter(), new AdvancedFilterSyncAdapter(), new FavoriteComposerSyncAdapter(), new FavoriteWorkSyncAdapter(), createBookmarkSyncAdapter(), new FolderAttributesSyncAdapter(), new AnnotationLayerSyncAdapter(), new SetListSyncAdapter(), new UserMergeSyncAdapter(), new ShareSyncAdapter(), new ShareAcceptSyncAdapter(), new SharebackSyncAdapter(), new ShareUserSyncAdapter(), createAnnotationRepository(), createLocalFileRepository(), createJumpButtonRepository(), createAdvancedFilterRepository(), createAdvancedFilterCacheRepository(), createFavoriteComposerRepository(), createFavoriteWorkRepository(), createBookmarkRepository(), createFolderAttributesRepository(), setListRepository.get(), settingsRepository.get(), createAnnotationLayerRepository(), createUserMergeRepository(), createShareRepository(), createShareAcceptRepository(), createSharebackRepository(), createShareUserRepository(), createUnknownItemRepository(), createAllItemRepository(), createSyncRevisionRepository(), userRepository.get(), webSocketConnection.get(), boxStore.get(), analytics.get(), createSharedPreferences());
    }

    private AnnotationSyncAdapter createAnnotationSyncAdapter() {
      // The sync adapter gets its own annotation adapter set, separate from the one inside
      // AnnotationRepository.
      return new AnnotationSyncAdapter(createAnnotationAdapter(), gson.get());
    }

    private SyncRevisionRepository createSyncRevisionRepository() {
      // Settings and preferences both feed the revision store. The preferences object is looked up
      // again on each call.
      return new SyncRevisionRepository(settingsRepository.get(), createSharedPreferences());
    }

    private AppConfigRepository createAppConfigRepository() {
      return new AppConfigRepository(lantatoApi2.get(), createSharedPreferences(), gson.get());
    }

    private TermsAndAgreementsRepository createTermsAndAgreementsRepository() {
      return new TermsAndAgreementsRepository(createSharedPreferences());
    }

    private AppearanceRepository createAppearanceRepository() {
      return new AppearanceRepository(createSharedPreferences());
    }

    private TimeRepository createTimeRepository() {
      // A new TimeRepository is built on each call, with a fresh LantatoApiRepository and a new
      // preferences lookup. State one instance keeps in memory is not seen by the instances other
      // repositories hold.
      return new TimeRepository(createLantatoApiRepository(), createSharedPreferences());
    }

    private BaseUrlReplaceInterceptor createBaseUrlReplaceInterceptor() {
      return new BaseUrlReplaceInterceptor(currentServerRepository.get());
    }

    private UndoRedoRepository createUndoRedoRepository() {
      // The undo/redo repository builds its own sync adapter, and with it another annotation
      // adapter set.
      return new UndoRedoRepository(boxStore.get(), createAnnotationSyncAdapter());
    }

    private BookmarkInteractor createBookmarkInteractor() {
      return new BookmarkInteractor(createLocalFileRepository(), createBookmarkRepository(), syncInteractor.get());
    }

    private UnknownItemRepository createUnknownItemRepository() {
      return new UnknownItemRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private BookmarkRepository createBookmarkRepository() {
      return new BookmarkRepository(boxStore.get(), appSchedulers.get(), createTimeRepository(), userRepository.get());
    }

    private UserMergeRepository createUserMergeRepository() {
      return new UserMergeRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private BookmarkSyncAdapter createBookmarkSyncAdapter() {
      return new BookmarkSyncAdapter(createLocalFileRepository());
    }

    /**
     * The module is called on every request and nothing here caches the track, so whatever the
     * module returns goes straight to the caller. The caller decides when that AudioTrack is
     * released.
     */
    private AudioTrack createClickAudioTrack() {
      return MetronomeModule_ProvideClickAudioTrackFactory.provideClickAudioTrack(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    /**
     * The array is read from the resources again on each call. A caller that needs it more than
     * once should keep the array it got.
     */
    private String[] loadCompareArray() {
      return ResourcesModule_ProvideCompareArrayFactory.provideCompareArray(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private ConnectivityManager createConnectivityManager() {
      return ConnectionModule_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private ConvertBaseUrlInterceptor createConvertBaseUrlInterceptor() {
      return new ConvertBaseUrlInterceptor(currentServerRepository.get());
    }

    private ConvertLANTATOApi createConvertLANTATOApi() {
      // Like the storage API, this is rebuilt on each call, with its own
      // ConvertBaseUrlInterceptor.
      return ApiModule_ProvideConvertLANTATOApiFactory.provideConvertLANTATOApi(gson.get(), createConvertBaseUrlInterceptor());
    }

    private CoordinatesMigrationInteractor createCoordinatesMigrationInteractor() {
      // The migration gets fresh local file, annotation and jump button repositories. It shares
      // only settingsRepository with other parts through a provider.
      return new CoordinatesMigrationInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), createLantatoApiRepository(), createLocalFileRepository(), createAnnotationRepository(), createJumpButtonRepository(), settingsRepository.get());
    }

    private DownloadServiceInteractor createDownloadServiceInteractor() {
      // downloadQueue comes from a provider, while the local file repository is new on each call.
      return new DownloadServiceInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), createLocalFileRepository(), downloadQueue.get());
    }

    /**
     * Same AudioTrack type as the plain click. Only the method and module call keep the accent
     * sound apart from the click sound.
     */
    private AudioTrack createAccentClickAudioTrack() {
      return MetronomeModule_ProvideAccentClickAudioTrackFactory.provideAccentClickAudioTrack(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private ErrorResponseInterceptor createErrorResponseInterceptor() {
      // The interceptor is new per call, but the notification publisher and analytics come from
      // providers.
      return new ErrorResponseInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), inAppNotificationPublisher.get(), analytics.get());
    }

    private FavoriteComposerRepository createFavoriteComposerRepository() {
      return new FavoriteComposerRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private FavoriteSearchRepository createFavoriteSearchRepository() {
      return new FavoriteSearchRepository(boxStore.get());
    }

    private FavoriteWorkRepository createFavoriteWorkRepository() {
      return new FavoriteWorkRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private FolderAttributesInteractor createFolderAttributesInteractor() {
      return new FolderAttributesInteractor(syncInteractor.get(), createFolderAttributesRepository(), userRepository.get());
    }

    private FolderAttributesRepository createFolderAttributesRepository() {
      return new FolderAttributesRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private HiltWorkerFactory createHiltWorkerFactory() {
      // Builds the HiltWorkerFactory from getWorkerFactories(). A worker type that has no entry
      // there gets no assisted factory from it.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getWorkerFactories());
    }
  }
}
