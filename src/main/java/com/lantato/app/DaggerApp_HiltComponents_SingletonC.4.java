package com.lantato.app;

import android.app.Activity;

import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantato.app.domain.AppConfigInteractor;
import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CachedFilesInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.CurrentServerInteractor;
import com.lantato.app.domain.DeployDbInteractor;
import com.lantato.app.domain.ExportInteractor;
import com.lantato.app.domain.FieldValidatorInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.RestrictionsInteractor;
import com.lantato.app.domain.TermsAndAgreementsInteractor;
import com.lantato.app.domain.applink.AppLinkInteractor;
import com.lantato.app.domain.cache.ApiNavCacheServiceInteractor;
import com.lantato.app.domain.migration.Migration6To7;
import com.lantato.app.domain.migration.Migration7To8;
import com.lantato.app.domain.migration.Migration8To9;
import com.lantato.app.domain.migration.Migration9To10;
import com.lantato.app.domain.migration.MigrationInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.SymbolInteractor;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.domain.sync.SyncServiceInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.main.MainActivity;
import com.lantato.app.presentation.main.MainActivity_MembersInjector;
import com.lantato.app.presentation.main.MainAppLinkPresenter;
import com.lantato.app.presentation.main.MainPresenter;
import com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity;
import com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity_MembersInjector;
import com.lantato.app.presentation.pdf.edit.EditPdfActivity;
import com.lantato.app.presentation.pdf.edit.EditPdfActivity_MembersInjector;
import com.lantato.app.presentation.pdf.edit.EditPdfPresenter;
import com.lantato.app.presentation.pdf.jump.AddEditJumpActivity;
import com.lantato.app.presentation.pdf.jump.AddEditJumpActivity_MembersInjector;
import com.lantato.app.presentation.pdf.jump.AddEditJumpPresenter;
import com.lantato.app.presentation.pdf.print.PdfPrintAdapter;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfPresenter;
import com.lantato.app.presentation.pdf.reorder.adapters.HiddenPagesAdapter;
import com.lantato.app.presentation.pdf.reorder.adapters.HiddenPdfPagesDiffUtils;
import com.lantato.app.presentation.pdf.reorder.adapters.VisiblePagesAdapter;
import com.lantato.app.presentation.pdf.reorder.adapters.VisiblePdfPagesDiffUtils;
import com.lantato.app.presentation.pdf.viewer.PdfActivity;
import com.lantato.app.presentation.pdf.viewer.PdfActivity_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.PdfPresenter;
import com.lantato.app.presentation.splash.SplashActivity;
import com.lantato.app.presentation.splash.SplashPresenter;
import com.lantato.data.repository.AppleAuthRepository;
import com.lantato.data.repository.BuiltInNavCacheRepository;
import com.lantato.data.repository.FacebookAuthRepository;
import com.lantato.data.repository.GoogleAuthRepository;
import com.lantato.data.repository.LantatoRepository;
import com.lantato.data.repository.LantatoSearchRepository;
import com.lantato.data.repository.PdfViewerConfigRepository;
import com.lantato.data.repository.SymbolRepository;
import com.lantato.data.repository.TermsAndAgreementsRepository;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementations. Each nested class keeps a reference to the components of
 * the wider scopes it was created from.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Component for one activity. It is built with the singleton and activity-retained components it
   * belongs to, and exposes presenters and child builders for that activity.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    /**
     * This is shared with every other activity component, so anything taken from its providers may
     * outlive this activity.
     */
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    /**
     * The same object as this. It is handed to presenter providers and child builders so they
     * resolve against this activity's component.
     */
    private final ActivityCImpl self = this;

    private final Activity activity;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainAppLinkPresenter> mainAppLinkPresenterProvider;

    private Provider<EditPdfPresenter> editPdfPresenterProvider;

    private Provider<AddEditJumpPresenter> addEditJumpPresenterProvider;

    private Provider<ReorderPdfPresenter> reorderPdfPresenterProvider;

    private Provider<PdfPresenter> pdfPresenterProvider;

    private Provider<SplashPresenter> splashPresenterProvider;

    /**
     * All three references are stored before initializePresenters runs, because the presenter
     * providers capture the component fields.
     */
    private ActivityCImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activity = activityParam;

      // This must run inside the constructor. Every inject method reads the presenter provider
      // fields, and they would be null if injection happened first.
      initializePresenters(activityParam);
    }

    /**
     * The nine mediators are passed by position, so their order must match the repository
     * constructor's parameter order.
     */
    private AnnotationConfigRepository annotationConfigRepository() {
      return new AnnotationConfigRepository(singletonComponent.pencilAnnotationConfigMediatorProvider.get(), singletonComponent.highlighterAnnotationConfigMediatorProvider.get(), singletonComponent.symbolAnnotationConfigMediatorProvider.get(), singletonComponent.sublineAnnotationConfigMediatorProvider.get(), singletonComponent.shapeAnnotationConfigMediatorProvider.get(), singletonComponent.textAnnotationConfigMediatorProvider.get(), singletonComponent.glyphEraserAnnotationConfigMediatorProvider.get(), singletonComponent.freehandEraserAnnotationConfigMediatorProvider.get(), singletonComponent.colorAnnotationConfigMediatorProvider.get());
    }

    private AnnotationInteractor annotationInteractor() {
      return new AnnotationInteractor(singletonComponent.undoRedoRepository(), singletonComponent.syncInteractorProvider.get(), singletonComponent.annotationRepository(), singletonComponent.annotationLayerRepository(), singletonComponent.localFileRepository(), singletonComponent.userRepositoryProvider.get(), singletonComponent.annotationSyncRepository());
    }

    private ApiNavCacheServiceInteractor apiNavCacheServiceInteractor() {
      return new ApiNavCacheServiceInteractor(ApplicationContextModule_ProvideContextFactory.b(singletonComponent.contextModule));
    }

    private AppConfigInteractor appConfigInteractor() {
      return new AppConfigInteractor(singletonComponent.appConfigRepository(), singletonComponent.currentServerRepositoryProvider.get(), singletonComponent.ipGeoLocationRepository(), singletonComponent.storeFlavorProvider.get());
    }

    private AppLinkInteractor appLinkInteractor() {
      return new AppLinkInteractor(compositionInteractor(), lantatoSearchRepository());
    }

    private AppleAuthRepository appleAuthRepository() {
      return new AppleAuthRepository(singletonComponent.gsonProvider.get(), singletonComponent.sharedPreferences());
    }

    /**
     * Builds a fresh interactor graph on every call, and nothing is cached at this level. One call
     * constructs syncServiceInteractor() twice: once directly as an argument, and once inside
     * subscriptionInteractor() through syncModeInteractor(). Each presenter injected below
     * therefore gets its own AuthInteractor.
     */
    private AuthInteractor authInteractor() {
      return new AuthInteractor(singletonComponent.lantatoApiRepository(), fieldValidatorInteractor(), singletonComponent.userRepositoryProvider.get(), subscriptionInteractor(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.databaseValidationInteractorProvider.get(), cachedFilesInteractor(), syncServiceInteractor(), singletonComponent.settingsRepositoryProvider.get(), singletonComponent.userAuthPublisherProvider.get(), facebookAuthRepository(), googleAuthRepository(), appleAuthRepository(), singletonComponent.syncRevisionRepository(), singletonComponent.downloadServiceInteractor(), termsAndAgreementsInteractor(), singletonComponent.webSocketConnectionProvider.get(), singletonComponent.appSchedulersProvider.get(), singletonComponent.analyticsProvider.get(), singletonComponent.syncInteractorProvider.get(), singletonComponent.folderAttributesInteractor());
    }

    private BuiltInNavCacheRepository builtInNavCacheRepository() {
      return new BuiltInNavCacheRepository(DoubleCheck.a(singletonComponent.boxStoreProvider), ApplicationContextModule_ProvideContextFactory.b(singletonComponent.contextModule));
    }

    private CachedFilesInteractor cachedFilesInteractor() {
      return new CachedFilesInteractor(singletonComponent.allItemRepository(), singletonComponent.localFileRepository(), singletonComponent.userRepositoryProvider.get(), singletonComponent.settingsRepositoryProvider.get());
    }

    private CompositionInteractor compositionInteractor() {
      return new CompositionInteractor(singletonComponent.compositionRepositoryProvider.get(), lantatoRepository(), singletonComponent.localFileRepository(), restrictionsInteractor());
    }

    private DeployDbInteractor deployDbInteractor() {
      return new DeployDbInteractor(builtInNavCacheRepository());
    }

    private HiddenPagesAdapter hiddenPagesAdapter() {
      return new HiddenPagesAdapter(new HiddenPdfPagesDiffUtils());
    }

    private LantatoRepository lantatoRepository() {
      return new LantatoRepository(singletonComponent.appSchedulersProvider.get(), singletonComponent.boxStoreProvider.get());
    }

    private LantatoSearchRepository lantatoSearchRepository() {
      return new LantatoSearchRepository(singletonComponent.lantatoApiRepository(), singletonComponent.boxStoreProvider.get(), singletonComponent.appSchedulersProvider.get());
    }

    /**
     * The numbers 0 to 6 are the ids SwitchingProvider uses to choose which presenter to build.
     * Reusing or reordering an id would hand an activity the wrong presenter type.
     */
    private void initializePresenters(final Activity activityParam) {
      this.mainPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 0);
      this.mainAppLinkPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 1);
      this.editPdfPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 2);
      this.addEditJumpPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 3);
      this.reorderPdfPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 4);
      this.pdfPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 5);
      this.splashPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 6);
    }

    private Migration6To7 migration6To7() {
      return new Migration6To7(singletonComponent.sharedPreferences(), singletonComponent.gsonProvider.get(), singletonComponent.boxStoreProvider.get());
    }

    /**
     * Builds its own Migration6To7. It is a separate object from the one migrationInteractor()
     * passes alongside it.
     */
    private Migration8To9 migration8To9() {
      return new Migration8To9(migration6To7(), singletonComponent.sharedPreferences(), singletonComponent.gsonProvider.get());
    }

    private Migration9To10 migration9To10() {
      return new Migration9To10(singletonComponent.boxStoreProvider.get());
    }

    /**
     * Migrations are passed by position in ascending version order, and Migration7To8 is built
     * inline with no dependencies. Adding a step means inserting it at the matching position in
     * this argument list.
     */
    private MigrationInteractor migrationInteractor() {
      return new MigrationInteractor(singletonComponent.sharedPreferences(), singletonComponent.networkingRepositoryProvider.get(), migration0To1(), migration1To2(), migration2To3(), migration3To4(), migration4To5(), migration5To6(), migration6To7(), new Migration7To8(), migration8To9(), migration9To10(), migration10To11(), migration11To12(), migration12To13(), migration13To14(), migration14To15(), migration15To16());
    }

    private PdfPrintAdapter pdfPrintAdapter() {
      return new PdfPrintAdapter(singletonComponent.settingsRepositoryProvider.get());
    }

    private PdfViewerConfigRepository pdfViewerConfigRepository() {
      return new PdfViewerConfigRepository(singletonComponent.sharedPreferences(), singletonComponent.gsonProvider.get());
    }

    private OpenEntitiesInteractor openEntitiesInteractor() {
      return new OpenEntitiesInteractor(singletonComponent.mediaPlayerInteractor(), singletonComponent.localFileInteractorProvider.get(), singletonComponent.databaseValidationInteractorProvider.get(), singletonComponent.settingsRepositoryProvider.get(), singletonComponent.resourceInteractor(), pdfViewerConfigRepository(), singletonComponent.mainActivityRouterProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.setListRepositoryProvider.get(), singletonComponent.setListInteractor(), singletonComponent.downloadServiceInteractor(), singletonComponent.analyticsProvider.get());
    }

    private RestrictionsInteractor restrictionsInteractor() {
      return new RestrictionsInteractor(singletonComponent.ipGeoLocationRepository());
    }

    private SubscriptionInteractor subscriptionInteractor() {
      return new SubscriptionInteractor(singletonComponent.userRepositoryProvider.get(), singletonComponent.subscriptionRepositoryProvider.get(), singletonComponent.lantatoApiRepository(), singletonComponent.billingRepositoryProvider.get(), syncModeInteractor(), singletonComponent.settingsRepositoryProvider.get(), singletonComponent.storeFlavorProvider.get(), singletonComponent.webSocketConnectionProvider.get(), singletonComponent.appSchedulersProvider.get());
    }

    /**
     * Each call also builds a new SymbolRepository and AnnotationConfigRepository. Nothing is
     * shared with other symbol interactors.
     */
    private SymbolInteractor symbolInteractor() {
      return new SymbolInteractor(symbolRepository(), annotationConfigRepository(), singletonComponent.appSchedulersProvider.get());
    }

    private SymbolRepository symbolRepository() {
      return new SymbolRepository(singletonComponent.boxStoreProvider.get(), singletonComponent.appSchedulersProvider.get());
    }

    private CurrentServerInteractor currentServerInteractor() {
      return new CurrentServerInteractor(singletonComponent.currentServerRepositoryProvider.get());
    }

    private ExportInteractor exportInteractor() {
      return new ExportInteractor(singletonComponent.settingsRepositoryProvider.get(), singletonComponent.currentServerRepositoryProvider.get());
    }

    private FieldValidatorInteractor fieldValidatorInteractor() {
      return new FieldValidatorInteractor(singletonComponent.resourceInteractor());
    }

    private FacebookAuthRepository facebookAuthRepository() {
      return new FacebookAuthRepository(singletonComponent.appSchedulersProvider.get(), singletonComponent.gsonProvider.get(), singletonComponent.sharedPreferences());
    }

    private GoogleAuthRepository googleAuthRepository() {
      return new GoogleAuthRepository(singletonComponent.googleSignInClientProvider.get(), singletonComponent.gsonProvider.get(), singletonComponent.sharedPreferences());
    }

    private SyncModeInteractor syncModeInteractor() {
      return new SyncModeInteractor(singletonComponent.settingsRepositoryProvider.get(), syncServiceInteractor(), singletonComponent.webSocketConnectionProvider.get(), mergeUserInteractor());
    }

    private SyncServiceInteractor syncServiceInteractor() {
      return new SyncServiceInteractor(ApplicationContextModule_ProvideContextFactory.b(singletonComponent.contextModule));
    }

    private TermsAndAgreementsInteractor termsAndAgreementsInteractor() {
      return new TermsAndAgreementsInteractor(termsAndAgreementsRepository(), singletonComponent.ipGeoLocationRepository());
    }

    private TermsAndAgreementsRepository termsAndAgreementsRepository() {
      return new TermsAndAgreementsRepository(singletonComponent.sharedPreferences());
    }

    /**
     * Each adapter gets its own diff helper. The visible and hidden adapters never share one.
     */
    private VisiblePagesAdapter visiblePagesAdapter() {
      return new VisiblePagesAdapter(new VisiblePdfPagesDiffUtils());
    }

    /**
     * The Activity-suffixed private injectors end in 2 because the public methods below take the
     * same parameter type. Java cannot overload on return type alone, so the names must differ.
     * The instance is returned for chaining, and the public callers ignore it.
     */
    @CanIgnoreReturnValue
    private AddEditJumpActivity injectAddEditJumpActivity2(AddEditJumpActivity instance) {
      // The presenter provider is wrapped with DoubleCheck.a before it is handed to the activity,
      // rather than a presenter being built here.
      AddEditJumpActivity_MembersInjector.injectPresenter(instance, DoubleCheck.a(addEditJumpPresenterProvider));
      return instance;
    }

    /**
     * Presenters get their AuthInteractor by member injection into the BasePresenter field after
     * construction. So it is not yet set while the presenter's own constructor runs.
     */
    @CanIgnoreReturnValue
    private AddEditJumpPresenter injectAddEditJumpPresenter(AddEditJumpPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditPdfActivity injectEditPdfActivity2(EditPdfActivity instance) {
      EditPdfActivity_MembersInjector.injectPresenter(instance, DoubleCheck.a(editPdfPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private EditPdfPresenter injectEditPdfPresenter(EditPdfPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private FullscreenVideoActivity injectFullscreenVideoActivity2(FullscreenVideoActivity instance) {
      FullscreenVideoActivity_MembersInjector.injectPlayer(instance, singletonComponent.exoPlayerProvider.get());
      return instance;
    }

    /**
     * Both presenters are injected before the player. All three fields are set before this method
     * returns.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, DoubleCheck.a(mainPresenterProvider));
      MainActivity_MembersInjector.injectAppLinkPresenter(instance, DoubleCheck.a(mainAppLinkPresenterProvider));
      // The player comes straight from a singleton provider, not from an activity-level binding.
      MainActivity_MembersInjector.injectPlayer(instance, singletonComponent.exoPlayerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainAppLinkPresenter injectMainAppLinkPresenter(MainAppLinkPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractor());
      return instance;
    }

    /**
     * A new PdfPrintAdapter is built for each PdfActivity injected.
     */
    @CanIgnoreReturnValue
    private PdfActivity injectPdfActivity2(PdfActivity instance) {
      PdfActivity_MembersInjector.injectPresenter(instance, DoubleCheck.a(pdfPresenterProvider));
      PdfActivity_MembersInjector.injectPrintAdapter(instance, pdfPrintAdapter());
      PdfActivity_MembersInjector.injectAnalytics(instance, singletonComponent.analyticsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PdfPresenter injectPdfPresenter(PdfPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractor());
      return instance;
    }

    /**
     * The child component receives the same three components, so fragment bindings can reach
     * activity, retained and singleton bindings.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonComponent, activityRetainedComponent, self);
    }

    /**
     * View components are given the same parent chain as fragment components.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonComponent, activityRetainedComponent, self);
    }

    /**
     * This is the entry point for MainActivity. It delegates to the private injector, which fills
     * presenter, app-link presenter and player.
     */
    @Override
    public void injectActivity(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void injectEditPdfActivity(EditPdfActivity editPdfActivity) {
      injectEditPdfActivity2(editPdfActivity);
    }

    @Override
    public void injectAddEditJumpActivity(AddEditJumpActivity addEditJumpActivity) {
      injectAddEditJumpActivity2(addEditJumpActivity);
    }

    @Override
    public void injectReorderPdfActivity(ReorderPdfActivity reorderPdfActivity) {
      injectReorderPdfActivity2(reorderPdfActivity);
    }

    @Override
    public void injectPdfActivity(PdfActivity pdfActivity) {
      injectPdfActivity2(pdfActivity);
    }

    @Override
    public void injectFullscreenVideoActivity(
        FullscreenVideoActivity fullscreenVideoActivity) {
      injectFullscreenVideoActivity2(fullscreenVideoActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    /**
     * ViewModelCBuilder receives only the singleton and activity-retained components. ViewModels
     * built through this factory therefore cannot reach bindings that exist only in this activity
     * component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.b(ImmutableSet.X(), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    // Provider for the presenter selected by its index (see initializePresenters).
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedCImpl activityRetainedComponent;

      private final ActivityCImpl activityCImpl;

      /**
       * Selects the presenter this provider builds. It must be one of the ids assigned in
       * initializePresenters, 0 to 6.
       */
      private final int id;

      /**
       * All three components are kept, so the selected presenter can be built from bindings in any
       * of these scopes.
       */
      SwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityCImpl, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }
    }
  }
}
