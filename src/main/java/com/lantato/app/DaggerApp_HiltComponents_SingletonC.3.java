package com.lantato.app;

import android.app.Activity;
import android.app.Service;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CachedFilesInteractor;
import com.lantato.app.domain.ConvertInteractor;
import com.lantato.app.domain.IpGeoLocationInteractor;
import com.lantato.app.domain.LastVisitedInteractor;
import com.lantato.app.domain.MergeUserInteractor;
import com.lantato.app.domain.PlaybackInteractor;
import com.lantato.app.domain.TermsAndAgreementsInteractor;
import com.lantato.app.domain.cache.ApiNavCacheInteractor;
import com.lantato.app.domain.download.DownloadFilesInteractor;
import com.lantato.app.domain.download.DownloadPipelineInteractor;
import com.lantato.app.domain.download.DownloadQueueInteractor;
import com.lantato.app.domain.download.UploadFilesInteractor;
import com.lantato.app.domain.entity.PlaybackQueue;
import com.lantato.app.domain.migration.Migration0To1;
import com.lantato.app.domain.migration.Migration10To11;
import com.lantato.app.domain.migration.Migration11To12;
import com.lantato.app.domain.migration.Migration12To13;
import com.lantato.app.domain.migration.Migration13To14;
import com.lantato.app.domain.migration.Migration14To15;
import com.lantato.app.domain.migration.Migration15To16;
import com.lantato.app.domain.migration.Migration1To2;
import com.lantato.app.domain.migration.Migration2To3;
import com.lantato.app.domain.migration.Migration3To4;
import com.lantato.app.domain.migration.Migration4To5;
import com.lantato.app.domain.migration.Migration5To6;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.JumpButtonInteractor;
import com.lantato.app.domain.pdf.MetronomePlayerInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.domain.sync.SyncObserveInteractor;
import com.lantato.app.domain.sync.SyncServiceInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.base.BaseService_MembersInjector;
import com.lantato.app.presentation.cache.ApiNavCacheService;
import com.lantato.app.presentation.cache.ApiNavCacheService_MembersInjector;
import com.lantato.app.presentation.download.DownloadNotificationManager;
import com.lantato.app.presentation.download.DownloadService;
import com.lantato.app.presentation.download.DownloadService_MembersInjector;
import com.lantato.app.presentation.main.MainAppLinkPresenter;
import com.lantato.app.presentation.main.MainPresenter;
import com.lantato.app.presentation.media.MediaNotificationManager;
import com.lantato.app.presentation.media.MediaPlayerService;
import com.lantato.app.presentation.media.MediaPlayerService_MembersInjector;
import com.lantato.app.presentation.media.MediaPlayerWrapper;
import com.lantato.app.presentation.pdf.edit.EditPdfPresenter;
import com.lantato.app.presentation.pdf.jump.AddEditJumpPresenter;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity_MembersInjector;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfPresenter;
import com.lantato.app.presentation.pdf.viewer.PdfPresenter;
import com.lantato.app.presentation.splash.SplashActivity;
import com.lantato.app.presentation.splash.SplashActivity_MembersInjector;
import com.lantato.app.presentation.splash.SplashPresenter;
import com.lantato.app.presentation.sync.SyncService;
import com.lantato.app.presentation.sync.SyncService_MembersInjector;
import com.lantato.data.inject.ResourcesModule_ProvideLastPositionCharFactory;
import com.lantato.data.repository.ApiNavCacheRepository;
import com.lantato.data.repository.ApiNavPageCountersRepository;
import com.lantato.data.repository.AppleAuthRepository;
import com.lantato.data.repository.DownloadFilesRepository;
import com.lantato.data.repository.LastVisitedRepository;
import com.lantato.data.repository.PagesPreviewsRepository;
import com.lantato.data.repository.PdfViewerConfigRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component for the app's singleton scope, with nested implementations for the service,
 * activity-retained, view-model and activity scopes. A provider wrapped in DoubleCheck builds its
 * object once per owning component instance; a plain factory method here builds a new object on
 * every call.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Service-scoped component. Each instance is built for one Service, so objects held in its
   * DoubleCheck providers are shared within that service only, never across services.
   */
  private static final class ServiceComponentImpl extends App_HiltComponents.ServiceC {
    private final SingletonComponentImpl singletonC;

    /**
     * Self reference handed to SwitchingProvider so that provider cases can reach this component's
     * factory methods and scoped providers.
     */
    private final ServiceComponentImpl serviceComponentImpl = this;

    private Provider<DownloadQueueInteractor> downloadQueueInteractorProvider;

    private Provider<DownloadPipelineInteractor> downloadPipelineInteractorProvider;

    private Provider<MediaPlayerWrapper> mediaPlayerWrapperProvider;

    private Provider<PlaybackQueue> playbackQueueProvider;

    private Provider<MediaNotificationManager> mediaNotificationManagerProvider;

    private Provider<PlaybackInteractor> playbackInteractorProvider;

    private Provider<SyncObserveInteractor> syncObserveInteractorProvider;

    private ServiceComponentImpl(SingletonComponentImpl singletonC, Service serviceParam) {
      this.singletonC = singletonC;


      initialize(serviceParam);

    }

    /**
     * Not scoped. Every call builds a new MergeUserInteractor, with a new SyncServiceInteractor
     * inside it.
     */
    private MergeUserInteractor mergeUserInteractor() {
      return new MergeUserInteractor(singletonC.userRepositoryProvider.get(), singletonC.settingsRepositoryProvider.get(), singletonC.createLantatoApiRepository(), singletonC.webSocketConnectionProvider.get(), singletonC.syncInteractorProvider.get(), syncServiceInteractor(), singletonC.createSyncRevisionRepository(), singletonC.createAllItemRepository(), singletonC.createShareRepository(), singletonC.createShareAcceptRepository(), singletonC.createSharebackRepository(), singletonC.createShareUserRepository());
    }

    /**
     * Takes the application context rather than the Service, so this object does not hold a
     * reference to the service that asked for it.
     */
    private SyncServiceInteractor syncServiceInteractor() {
      return new SyncServiceInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.contextModule));
    }

    private PagesPreviewsRepository pagesPreviewsRepository() {
      return new PagesPreviewsRepository(singletonC.settingsRepositoryProvider.get(), singletonC.appSchedulersProvider.get(), singletonC.boxStoreProvider.get());
    }

    /**
     * Unscoped. Each call builds its own AnnotationInteractor, JumpButtonInteractor and import
     * objects, while the singleton-held providers it reads stay shared.
     */
    private UploadFilesInteractor uploadFilesInteractor() {
      return new UploadFilesInteractor(singletonC.createLantatoApiRepository(), importInteractor(), importRepository(), singletonC.syncInteractorProvider.get(), singletonC.createLocalFileRepository(), singletonC.createBookmarkRepository(), createAnnotationInteractor(), createJumpButtonInteractor(), singletonC.annotationLayerInteractorProvider.get());
    }

    private AnnotationInteractor createAnnotationInteractor() {
      return new AnnotationInteractor(singletonC.createUndoRedoRepository(), singletonC.syncInteractorProvider.get(), singletonC.createAnnotationRepository(), singletonC.createAnnotationLayerRepository(), singletonC.createLocalFileRepository(), singletonC.userRepositoryProvider.get(), singletonC.createAnnotationSyncAdapter());
    }

    private JumpButtonInteractor createJumpButtonInteractor() {
      return new JumpButtonInteractor(singletonC.createJumpButtonRepository(), singletonC.syncInteractorProvider.get(), singletonC.userRepositoryProvider.get());
    }

    /**
     * Builds a SyncModeInteractor, which in turn builds a MergeUserInteractor. One call therefore
     * creates that whole chain anew.
     */
    private SubscriptionInteractor subscriptionInteractor() {
      return new SubscriptionInteractor(singletonC.userRepositoryProvider.get(), singletonC.subscriptionRepositoryProvider.get(), singletonC.createLantatoApiRepository(), singletonC.billingRepositoryProvider.get(), syncModeInteractor(), singletonC.settingsRepositoryProvider.get(), singletonC.storeFlavorProvider.get(), singletonC.webSocketConnectionProvider.get(), singletonC.appSchedulersProvider.get());
    }

    private SyncModeInteractor syncModeInteractor() {
      return new SyncModeInteractor(singletonC.settingsRepositoryProvider.get(), syncServiceInteractor(), singletonC.webSocketConnectionProvider.get(), mergeUserInteractor());
    }

    private ConvertInteractor createConvertInteractor() {
      // Gets its own UploadFilesInteractor and DownloadFilesRepository, separate from the ones
      // DownloadPipelineInteractor receives through other calls.
      return new ConvertInteractor(singletonC.createConvertLANTATOApi(), singletonC.settingsRepositoryProvider.get(), importRepository(), uploadFilesInteractor(), createDownloadFilesRepository(), singletonC.downloadProgressPublisherProvider.get());
    }

    private DownloadFilesRepository createDownloadFilesRepository() {
      return new DownloadFilesRepository(singletonC.settingsRepositoryProvider.get());
    }

    private CachedFilesInteractor createCachedFilesInteractor() {
      return new CachedFilesInteractor(singletonC.createAllItemRepository(), singletonC.createLocalFileRepository(), singletonC.userRepositoryProvider.get(), singletonC.settingsRepositoryProvider.get());
    }

    /**
     * Unscoped. The manager injected into DownloadService and the one passed to
     * DownloadQueueInteractor are two different instances.
     */
    private DownloadNotificationManager createDownloadNotificationManager() {
      return new DownloadNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.contextModule), singletonC.analyticsProvider.get());
    }

    private AppleAuthRepository appleAuthRepository() {
      return new AppleAuthRepository(singletonC.gsonProvider.get(), singletonC.createSharedPreferences());
    }

    private TermsAndAgreementsInteractor termsAndAgreementsInteractor() {
      return new TermsAndAgreementsInteractor(singletonC.createTermsAndAgreementsRepository(), singletonC.createIpGeoLocationRepository());
    }

    private DownloadFilesInteractor downloadFilesInteractor() {
      return new DownloadFilesInteractor(singletonC.createStorageLANTATOApi(), singletonC.createLantatoApiRepository(), createDownloadFilesRepository(), singletonC.createLocalFileRepository(), singletonC.currentServerRepositoryProvider.get(), singletonC.downloadProgressPublisherProvider.get());
    }

    private ApiNavCacheInteractor createApiNavCacheInteractor() {
      return new ApiNavCacheInteractor(createApiNavCacheRepository(), singletonC.createTimeRepository(), singletonC.appSchedulersProvider.get(), createApiNavPageCountersRepository(), singletonC.createNewInstrumentRepository());
    }

    private ApiNavCacheRepository createApiNavCacheRepository() {
      return new ApiNavCacheRepository(singletonC.boxStoreProvider.get(), singletonC.oldLANTATOApiProvider.get(), singletonC.settingsRepositoryProvider.get(), singletonC.loadCompareArray(), ResourcesModule_ProvideLastPositionCharFactory.provideLastPositionChar());
    }

    private ApiNavPageCountersRepository createApiNavPageCountersRepository() {
      return new ApiNavPageCountersRepository(singletonC.oldLANTATOApiProvider.get(), singletonC.boxStoreProvider.get(), singletonC.settingsRepositoryProvider.get());
    }

    /**
     * Runs from the constructor, before any inject method, so every provider field is set before
     * any get() can read it. The ids must match the case labels in SwitchingProvider.get(); they
     * are not in assignment order (id 2 comes after 3 to 5). Cases only read these fields when
     * get() runs, so the assignment order does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      this.downloadQueueInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, serviceComponentImpl, 0));
      this.downloadPipelineInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, serviceComponentImpl, 1));
      this.mediaPlayerWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, serviceComponentImpl, 3));
      this.playbackQueueProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, serviceComponentImpl, 4));
      this.mediaNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, serviceComponentImpl, 5));
      // Scoped, so PlaybackInteractor is built at most once per service component. Its wrapper,
      // queue and notification manager come from the scoped providers of ids 3 to 5.
      this.playbackInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, serviceComponentImpl, 2));
      this.syncObserveInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, serviceComponentImpl, 6));
    }

    @Override
    public void injectDownloadService(DownloadService arg0) {
      injectDownloadService2(arg0);
    }

    @Override
    public void injectMediaPlayerService(MediaPlayerService arg0) {
      injectMediaPlayerService2(arg0);
    }

    @Override
    public void injectApiNavCacheService(ApiNavCacheService arg0) {
      injectApiNavCacheService2(arg0);
    }

    @Override
    public void injectSyncService(SyncService arg0) {
      injectSyncService2(arg0);
    }

    /**
     * Members are injected in base-class-first order: BaseService fields, then DownloadService
     * fields. The return value exists only for chaining and callers drop it.
     */
    @CanIgnoreReturnValue
    private DownloadService injectDownloadService2(DownloadService instance) {
      BaseService_MembersInjector.injectInAppNotificationPublisher(instance, singletonC.inAppNotificationPublisherProvider.get());
      // Each injection builds a fresh AuthInteractor graph, including new subscription, sync-mode
      // and merge-user interactors. Nothing here is reused between services or between injections.
      BaseService_MembersInjector.injectAuthInteractor(instance, authInteractor());
      // Scoped. Reading it also creates the scoped DownloadPipelineInteractor (id 1) the first
      // time, because case 0 asks for it.
      DownloadService_MembersInjector.injectDownloadQueueInteractor(instance, downloadQueueInteractorProvider.get());
      DownloadService_MembersInjector.injectDownloadNotificationManager(instance, createDownloadNotificationManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private MediaPlayerService injectMediaPlayerService2(MediaPlayerService instance) {
      BaseService_MembersInjector.injectInAppNotificationPublisher(instance, singletonC.inAppNotificationPublisherProvider.get());
      BaseService_MembersInjector.injectAuthInteractor(instance, authInteractor());
      // The same PlaybackInteractor instance the provider returns for every later get() within
      // this service component.
      MediaPlayerService_MembersInjector.injectPlaybackInteractor(instance, playbackInteractorProvider.get());
      MediaPlayerService_MembersInjector.injectMediaNotificationManager(instance, mediaNotificationManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ApiNavCacheService injectApiNavCacheService2(ApiNavCacheService instance) {
      BaseService_MembersInjector.injectInAppNotificationPublisher(instance, singletonC.inAppNotificationPublisherProvider.get());
      BaseService_MembersInjector.injectAuthInteractor(instance, authInteractor());
      // Unscoped. Each injection gets a new ApiNavCacheInteractor with its own repositories.
      ApiNavCacheService_MembersInjector.injectApiNavCacheInteractor(instance, createApiNavCacheInteractor());
      ApiNavCacheService_MembersInjector.injectAnalytics(instance, singletonC.analyticsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncService injectSyncService2(SyncService instance) {
      BaseService_MembersInjector.injectInAppNotificationPublisher(instance, singletonC.inAppNotificationPublisherProvider.get());
      BaseService_MembersInjector.injectAuthInteractor(instance, authInteractor());
      SyncService_MembersInjector.injectSyncObserveInteractor(instance, syncObserveInteractorProvider.get());
      // Created per injection. A new time repository is not shared with the one inside
      // SyncObserveInteractor's graph.
      SyncService_MembersInjector.injectTimeRepository(instance, singletonC.createTimeRepository());
      return instance;
    }

    /**
     * Unscoped and wide. This builds about twenty dependencies per call, several of them new
     * objects (subscription, cached files, terms and agreements, auth repositories).
     */
    private AuthInteractor authInteractor() {
      return new AuthInteractor(singletonC.createLantatoApiRepository(), fieldValidatorInteractor(), singletonC.userRepositoryProvider.get(), subscriptionInteractor(), singletonC.subscriptionRepositoryProvider.get(), singletonC.databaseValidationInteractorProvider.get(), createCachedFilesInteractor(), syncServiceInteractor(), singletonC.settingsRepositoryProvider.get(), singletonC.userAuthPublisherProvider.get(), facebookAuthRepository(), googleAuthRepository(), appleAuthRepository(), singletonC.createSyncRevisionRepository(), singletonC.createDownloadServiceInteractor(), termsAndAgreementsInteractor(), singletonC.webSocketConnectionProvider.get(), singletonC.appSchedulersProvider.get(), singletonC.analyticsProvider.get(), singletonC.syncInteractorProvider.get(), singletonC.createFolderAttributesInteractor());
    }

    /**
     * Maps an integer id to a constructor call for the enclosing service component. Wrapped in
     * DoubleCheck by initialize(), so each case runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ServiceComponentImpl serviceComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonC,
          ServiceComponentImpl serviceComponentImpl, int id) {
        this.singletonC = singletonC;
        this.serviceComponentImpl = serviceComponentImpl;
        this.id = id;
      }

      /**
       * The unchecked casts hold only while each id is paired with the Provider<T> field of the
       * matching type in initialize().
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Needs id 1 from the same component, so the queue and its pipeline share one
          // DownloadPipelineInteractor.
          case 0: // com.lantato.app.domain.download.DownloadQueueInteractor 
          return (T) new DownloadQueueInteractor(singletonC.downloadQueueProvider.get(), serviceComponentImpl.downloadPipelineInteractorProvider.get(), serviceComponentImpl.createDownloadNotificationManager(), singletonC.createLocalFileRepository());

          case 1: // com.lantato.app.domain.download.DownloadPipelineInteractor 
          return (T) new DownloadPipelineInteractor(serviceComponentImpl.downloadFilesInteractor(), serviceComponentImpl.uploadFilesInteractor(), serviceComponentImpl.createConvertInteractor(), singletonC.createLocalFileRepository(), singletonC.setListRepositoryProvider.get(), singletonC.inAppNotificationPublisherProvider.get(), singletonC.downloadQueueProvider.get(), singletonC.downloadProgressPublisherProvider.get(), singletonC.createResourceInteractor(), serviceComponentImpl.pagesPreviewsRepository(), singletonC.databaseValidationInteractorProvider.get(), singletonC.syncInteractorProvider.get());

          case 2: // com.lantato.app.domain.PlaybackInteractor 
          // Shares playbackQueueProvider and mediaNotificationManagerProvider with case 5. Both
          // objects therefore see the same PlaybackQueue instance.
          return (T) new PlaybackInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.contextModule), singletonC.createLocalFileRepository(), singletonC.settingsRepositoryProvider.get(), singletonC.setListRepositoryProvider.get(), singletonC.playbackPublisherProvider.get(), singletonC.exoPlayerProvider.get(), serviceComponentImpl.mediaPlayerWrapperProvider.get(), singletonC.progressiveMediaSourceFactoryProvider.get(), serviceComponentImpl.playbackQueueProvider.get(), singletonC.createRecentFilesInteractor(), serviceComponentImpl.mediaNotificationManagerProvider.get(), singletonC.createResourceInteractor(), singletonC.syncInteractorProvider.get(), serviceComponentImpl.imageDownloadRepository(), singletonC.inAppNotificationPublisherProvider.get(), singletonC.currentServerRepositoryProvider.get(), singletonC.playerEventListenerProvider.get());

          case 3: // com.lantato.app.presentation.media.MediaPlayerWrapper 
          return (T) new MediaPlayerWrapper(singletonC.mediaPlayerProvider.get(), singletonC.playerEventListenerProvider.get());

          case 4: // com.lantato.app.domain.entity.PlaybackQueue 
          // Only the scoped provider keeps one queue per service component. Calling this case
          // without DoubleCheck would give each caller its own empty queue.
          return (T) new PlaybackQueue();

          case 5: // com.lantato.app.presentation.media.MediaNotificationManager 
          // The queue passed here is the scoped instance from id 4, the same one
          // PlaybackInteractor holds.
          return (T) new MediaNotificationManager(serviceComponentImpl.playbackQueueProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.contextModule), singletonC.settingsRepositoryProvider.get(), singletonC.analyticsProvider.get());

          case 6: // com.lantato.app.domain.sync.SyncObserveInteractor 
          // Builds its own MergeUserInteractor per creation. Because the provider is scoped, that
          // happens once per service component.
          return (T) new SyncObserveInteractor(singletonC.databaseValidationInteractorProvider.get(), singletonC.createSyncRepository(), singletonC.createSyncRevisionRepository(), singletonC.userRepositoryProvider.get(), singletonC.syncInteractorProvider.get(), singletonC.settingsRepositoryProvider.get(), singletonC.connectivityRepositoryProvider.get(), singletonC.syncProgressPublisherProvider.get(), serviceComponentImpl.mergeUserInteractor(), singletonC.analyticsProvider.get(), singletonC.gsonProvider.get());

          // Reached only if an id in initialize() has no matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component. In Hilt this scope outlives configuration changes of its
   * activity, so its scoped objects survive a rotation.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonComponentImpl singletonC;

    /**
     * Self reference passed to SwitchingProvider and to ActivityComponentBuilderImpl so child
     * components reach this scope's providers.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider;

    private ActivityRetainedCImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;


      initialize();

    }

    private JumpButtonInteractor jumpButtonInteractor() {
      return new JumpButtonInteractor(singletonC.createJumpButtonRepository(), singletonC.syncInteractorProvider.get(), singletonC.userRepositoryProvider.get());
    }

    private PdfViewerConfigRepository pdfViewerConfigRepository() {
      return new PdfViewerConfigRepository(singletonC.createSharedPreferences(), singletonC.gsonProvider.get());
    }

    /**
     * Runs in the constructor, so both providers are set before getActivityRetainedLifecycle() or
     * any activity component can use them.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, 0));
      // Scoped to the retained component. Activities built from this component share one
      // PdfNavigationInteractor.
      this.pdfNavigationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonC, activityRetainedCImpl, 1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component is tied to this retained component and sees its scoped objects.
      return new ActivityComponentBuilderImpl(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call, because the provider is
      // DoubleCheck-wrapped.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Id 0 is the retained lifecycle and id 1 is PdfNavigationInteractor. Any other id throws
       * AssertionError.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.lantato.app.domain.pdf.PdfNavigationInteractor 
          // Built with a fresh PdfViewerConfigRepository and JumpButtonInteractor. As the provider
          // is scoped, this happens once per retained component.
          return (T) new PdfNavigationInteractor(activityRetainedCImpl.pdfViewerConfigRepository(), singletonC.localFileInteractorProvider.get(), singletonC.setListRepositoryProvider.get(), activityRetainedCImpl.jumpButtonInteractor(), singletonC.settingsRepositoryProvider.get(), singletonC.syncInteractorProvider.get(), singletonC.sharingInteractorProvider.get(), singletonC.analyticsProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component. The SavedStateHandle and ViewModelLifecycle parameters are accepted but
   * not stored.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonComponentImpl singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Always returns an empty immutable map, so no view model is bound through this component.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>of();
    }
  }

  /**
   * Activity-scoped component. Its singleton and retained parents come in as fields, and the
   * activity it was built for is stored alongside them.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainAppLinkPresenter> mainAppLinkPresenterProvider;

    private Provider<EditPdfPresenter> editPdfPresenterProvider;

    private Provider<AddEditJumpPresenter> addEditJumpPresenterProvider;

    private Provider<ReorderPdfPresenter> reorderPdfPresenterProvider;

    private Provider<PdfPresenter> pdfPresenterProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    /**
     * Unscoped duplicate of the service component's factory. Objects built here are never the ones
     * held by any service.
     */
    private MergeUserInteractor mergeUserInteractor() {
      return new MergeUserInteractor(singletonComponent.userRepositoryProvider.get(), singletonComponent.settingsRepositoryProvider.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.webSocketConnectionProvider.get(), singletonComponent.syncInteractorProvider.get(), createSyncServiceInteractor(), singletonComponent.createSyncRevisionRepository(), singletonComponent.createAllItemRepository(), singletonComponent.createShareRepository(), singletonComponent.createShareAcceptRepository(), singletonComponent.createSharebackRepository(), singletonComponent.createShareUserRepository());
    }

    private LastVisitedRepository lastVisitedRepository() {
      return new LastVisitedRepository(singletonComponent.boxStoreProvider.get(), singletonComponent.createTimeRepository());
    }

    private LastVisitedInteractor lastVisitedInteractor() {
      return new LastVisitedInteractor(lastVisitedRepository());
    }

    private IpGeoLocationInteractor ipGeoLocationInteractor() {
      return new IpGeoLocationInteractor(singletonComponent.createIpGeoLocationRepository());
    }

    /**
     * Same construction as in the retained component, but a separate, unscoped instance on every
     * call.
     */
    private JumpButtonInteractor jumpButtonInteractor() {
      return new JumpButtonInteractor(singletonComponent.createJumpButtonRepository(), singletonComponent.syncInteractorProvider.get(), singletonComponent.userRepositoryProvider.get());
    }

    private Migration0To1 migration0To1() {
      return new Migration0To1(singletonComponent.boxStoreProvider.get());
    }

    private Migration1To2 migration1To2() {
      return new Migration1To2(singletonComponent.boxStoreProvider.get());
    }

    private Migration2To3 migration2To3() {
      return new Migration2To3(singletonComponent.createSharedPreferences(), singletonComponent.gsonProvider.get());
    }

    private Migration3To4 migration3To4() {
      return new Migration3To4(singletonComponent.boxStoreProvider.get());
    }

    private Migration4To5 migration4To5() {
      return new Migration4To5(createAnnotationConfigRepository());
    }

    /**
     * Receives its own new Migration3To4 rather than a shared one.
     */
    private Migration5To6 migration5To6() {
      return new Migration5To6(migration3To4(), singletonComponent.boxStoreProvider.get());
    }

    private MetronomePlayerInteractor metronomePlayerInteractor() {
      return new MetronomePlayerInteractor(singletonComponent.metronomePlayerProvider.get(), singletonComponent.createMetronomeParamsRepository());
    }

    private Migration10To11 migration10To11() {
      return new Migration10To11(singletonComponent.boxStoreProvider.get(), singletonComponent.createAnnotationRepository(), singletonComponent.createAnnotationSyncAdapter());
    }

    private Migration11To12 migration11To12() {
      return new Migration11To12(singletonComponent.userRepositoryProvider.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.createFolderAttributesInteractor());
    }

    private Migration12To13 migration12To13() {
      return new Migration12To13(singletonComponent.createLocalFileRepository());
    }

    private Migration13To14 migration13To14() {
      // Gets the application context, not the stored activity, so the migration does not hold the
      // activity.
      return new Migration13To14(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.createCoordinatesMigrationInteractor());
    }

    private Migration14To15 migration14To15() {
      return new Migration14To15(singletonComponent.createLocalFileRepository(), singletonComponent.setListRepositoryProvider.get());
    }

    private Migration15To16 migration15To16() {
      return new Migration15To16(singletonComponent.createCoordinatesMigrationInteractor());
    }

    /**
     * Members go in declared order. The presenter is wrapped in a Lazy, so it is only created on
     * the first Lazy.get() and the same instance is returned after that.
     */
    @CanIgnoreReturnValue
    private ReorderPdfActivity injectReorderPdfActivity2(ReorderPdfActivity instance) {
      ReorderPdfActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(reorderPdfPresenterProvider));
      // The two adapters are separate new instances per injection.
      ReorderPdfActivity_MembersInjector.injectVisiblePagesAdapter(instance, createVisiblePagesAdapter());
      ReorderPdfActivity_MembersInjector.injectHiddenPagesAdapter(instance, createHiddenPagesAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReorderPdfPresenter injectReorderPdfPresenter(ReorderPdfPresenter instance) {
      // Each presenter injection builds its own AuthInteractor.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      // As with ReorderPdfActivity, the presenter is created on first Lazy.get(), not during
      // injection.
      SplashActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(splashPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, createAuthInteractor());
      return instance;
    }
  }
}
