package com.lantato.app;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.lantato.app.domain.AttributionLicensesInteractor;
import com.lantato.app.domain.AvatarInteractor;
import com.lantato.app.domain.ComposerInteractor;
import com.lantato.app.domain.InstrumentsInteractor;
import com.lantato.app.domain.cache.ApiNavCacheInteractor;
import com.lantato.app.domain.debuggininformation.DebugInfoInteractor;
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog;
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.createprofile.UpdateProfilePresenter;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthFragmentInDialog;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthPresenter;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthPresenter;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersAdapter;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersPresenter;
import com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment;
import com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.folder.popup.FolderOptionsPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypeFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypeFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypePresenter;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoAdapter;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoPresenter;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerFragment;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerFragment_MembersInjector;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerPresenter;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment_MembersInjector;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchPresenter;
import com.lantato.app.presentation.lantato.favorites.all.search.FavoriteComposersSearchAdapter;
import com.lantato.app.presentation.lantato.favorites.all.search.FavoriteWorksSearchAdapter;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment_MembersInjector;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingPresenter;
import com.lantato.app.presentation.localFile.common.all.FolderAdapter;
import com.lantato.app.presentation.media.popups.NowPlayingAdapter;
import com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog;
import com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.media.popups.NowPlayingPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.text.FontsAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupPresenter;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestFragment;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestFragment_MembersInjector;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestPresenter;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerFragment;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerFragment_MembersInjector;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerPresenter;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportFragment;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportFragment_MembersInjector;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportPresenter;
import com.lantato.app.presentation.settings.myprofile.MyProfileFragment;
import com.lantato.app.presentation.settings.myprofile.MyProfileFragment_MembersInjector;
import com.lantato.app.presentation.settings.myprofile.MyProfilePresenter;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter;
import com.lantato.app.presentation.settings.notifications.NotificationsFragment;
import com.lantato.app.presentation.settings.notifications.NotificationsFragment_MembersInjector;
import com.lantato.app.presentation.settings.notifications.NotificationsPresenter;
import com.lantato.app.presentation.settings.splitscreen.SettingsPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupFragment;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter;
import com.lantato.data.api.OldLANTATOApi;
import com.lantato.data.inject.ResourcesModule_ProvideLastPositionCharFactory;
import com.lantato.data.repository.ApiNavCacheRepository;
import com.lantato.data.repository.ApiNavPageCountersRepository;
import com.lantato.data.repository.AttributionLicensesRepository;
import com.lantato.data.repository.InstrumentsRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.WebSocketConnection;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Outer holder for the component implementations. FragmentComponentImpl resolves singleton
 * bindings through singletonComponent and activity-level factories through activityComponent.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /*
   * Fragment-scoped component: holds the presenter providers, the member injection for
   * fragments and presenters, and the factory methods for their dependencies.
   */
  private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
    /**
     * One provider per presenter type. The fragment injectors below pass these providers on,
     * wrapped by DoubleCheck.a, rather than a presenter they built themselves.
     */
    private Provider<AdvancedFilterByWorkTypePresenter> advancedFilterByWorkTypePresenter;

    private Provider<ShapeConfigPresenter> shapeConfigPresenter;

    private Provider<TextConfigPresenter> textConfigPresenter;

    private Provider<TunerPopupPresenter> tunerPopupPresenter;

    private Provider<FilesInfoPresenter> filesInfoPresenter;

    private Provider<AllFavoritesTabContainerPresenter> allFavoritesTabContainerPresenter;

    private Provider<FeatureRequestPresenter> featureRequestPresenter;

    private Provider<AllFavoritesSearchPresenter> allFavoritesSearchPresenter;

    private Provider<HelpSupportContainerPresenter> helpSupportContainerPresenter;

    private Provider<HelpSupportPresenter> helpSupportPresenter;

    private Provider<MyProfilePresenter> myProfilePresenter;

    private Provider<NotificationsPresenter> notificationsPresenter;

    private Provider<UpdateProfilePresenter> updateProfilePresenter;

    private Provider<NeedEmailFacebookAuthPresenter> needEmailFacebookAuthPresenter;

    private Provider<NeedPasswordSocialAuthPresenter> needPasswordSocialAuthPresenter;

    private Provider<AllScoreRecordingPresenter> allScoreRecordingPresenter;

    private Provider<ShareAcceptItemDialogPresenter> shareAcceptItemDialogPresenter;

    private Provider<AllAutomaticFoldersPresenter> allAutomaticFoldersPresenter;

    private Provider<FolderOptionsPresenter> folderOptionsPresenter;

    private Provider<ShareAcceptOptionsPopupPresenter> shareAcceptOptionsPopupPresenter;

    private Provider<NowPlayingPresenter> nowPlayingPresenter;

    /**
     * Parent components are final. A fragment component stays tied to the singleton, retained and
     * activity components it was created with.
     */
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    @CanIgnoreReturnValue
    private AdvancedFilterByWorkTypeFragmentInDialog injectAdvancedFilterByWorkTypeDialog2(
        AdvancedFilterByWorkTypeFragmentInDialog instance) {
      // Only the presenter is set here. The fragment's other fields stay as the class itself
      // initialises them.
      AdvancedFilterByWorkTypeFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(advancedFilterByWorkTypePresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private FeatureRequestFragment injectFeatureRequestFragment2(FeatureRequestFragment instance) {
      FeatureRequestFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(featureRequestPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      MyProfileFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(myProfilePresenter));
      return instance;
    }

    /**
     * Presenters receive the auth interactor by field injection, not through their constructor.
     * Until this runs, a presenter's inherited auth field holds nothing from this component. Every
     * presenter inject method below follows the same pattern.
     */
    @CanIgnoreReturnValue
    private SettingsNavigationPresenter injectSettingsNavigationPresenter2(
        SettingsNavigationPresenter instance) {
      // createAuthInteractor is called again for each presenter being injected. Presenters get no
      // shared interactor from this component, only what the activity component returns on each
      // call.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private TextConfigPopupFragment injectTextConfigPopupFragment2(TextConfigPopupFragment instance) {
      TextConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(textConfigPresenter));
      // A new FontsAdapter is built per injection. Two TextConfigPopupFragment instances never
      // share an adapter through this component, so adapter state stays per fragment.
      TextConfigPopupFragment_MembersInjector.injectFontsAdapter(instance, new FontsAdapter());
      return instance;
    }

    /**
     * Builds a new interactor on every call, together with a new ApiNavCacheRepository and a new
     * ApiNavPageCountersRepository. Callers do not share repository instances through this method.
     * The AppSchedulers, BoxStore, OldLANTATOApi and SettingsRepository they use come from the
     * singleton component's providers.
     */
    private ApiNavCacheInteractor createApiNavCacheInteractor() {
      // The time and new-instrument repositories are created by singleton-component factory
      // methods on each call, not fetched from a provider.
      return new ApiNavCacheInteractor(provideApiNavCacheRepository(), singletonComponent.createTimeRepository(), (AppSchedulers) singletonComponent.appSchedulers.get(), provideApiNavPageCountersRepository(), singletonComponent.createNewInstrumentRepository());
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByWorkTypePresenter injectAdvancedFilterByWorkTypePresenter(
        AdvancedFilterByWorkTypePresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeatureRequestPresenter injectFeatureRequestPresenter(FeatureRequestPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyProfilePresenter injectMyProfilePresenter(MyProfilePresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private TextConfigPresenter injectTextConfigPresenter(TextConfigPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    /**
     * Not cached here: each call builds a new repository. Both loadCompareArray and
     * provideLastPositionChar are invoked again for every repository built.
     */
    private ApiNavCacheRepository provideApiNavCacheRepository() {
      // BoxStore, OldLANTATOApi and SettingsRepository are read from singleton-component providers.
      // The casts give the exact types the constructor takes.
      return new ApiNavCacheRepository((BoxStore) singletonComponent.boxStore.get(), (OldLANTATOApi) singletonComponent.oldLANTATOApi.get(),
          (SettingsRepository) singletonComponent.settingsRepository.get(), singletonComponent.loadCompareArray(), ResourcesModule_ProvideLastPositionCharFactory.provideLastPositionChar());
    }

    /**
     * The presenter comes from the shared provider, while the adapter is created fresh for this
     * fragment instance.
     */
    @CanIgnoreReturnValue
    private AllAutomaticFoldersFragmentInDialog injectAllAutomaticFoldersDialog(
        AllAutomaticFoldersFragmentInDialog instance) {
      AllAutomaticFoldersFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(allAutomaticFoldersPresenter));
      AllAutomaticFoldersFragmentInDialog_MembersInjector.injectAdapter(instance, new AllAutomaticFoldersAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FilesInfoFragmentInDialog injectFilesInfoDialog(FilesInfoFragmentInDialog instance) {
      FilesInfoFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(filesInfoPresenter));
      FilesInfoFragmentInDialog_MembersInjector.injectAdapter(instance, new FilesInfoAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NeedEmailFacebookAuthFragmentInDialog injectNeedEmailFacebookAuthDialog(
        NeedEmailFacebookAuthFragmentInDialog instance) {
      NeedEmailFacebookAuthFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(needEmailFacebookAuthPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShapeConfigPopupFragment injectShapeConfigPopupFragment2(
        ShapeConfigPopupFragment instance) {
      ShapeConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(shapeConfigPresenter));
      // The shapes adapter comes from a factory method and is created per injection, like the
      // other adapters here.
      ShapeConfigPopupFragment_MembersInjector.injectShapesAdapter(instance, createShapesAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TunerPopupFragment injectTunerPopupFragment(TunerPopupFragment instance) {
      TunerPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(tunerPopupPresenter));
      return instance;
    }

    /**
     * Same dependencies as the cache repository, minus the compare array and the last-position
     * char. The constructor takes them in the order API, store, settings, which differs from the
     * cache repository's store, API, settings.
     */
    private ApiNavPageCountersRepository provideApiNavPageCountersRepository() {
      return new ApiNavPageCountersRepository((OldLANTATOApi) singletonComponent.oldLANTATOApi.get(), (BoxStore) singletonComponent.boxStore.get(),
          (SettingsRepository) singletonComponent.settingsRepository.get());
    }

    @CanIgnoreReturnValue
    private AllAutomaticFoldersPresenter injectAllAutomaticFoldersPresenter(
        AllAutomaticFoldersPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private FilesInfoPresenter injectFilesInfoPresenter(FilesInfoPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private NeedEmailFacebookAuthPresenter injectNeedEmailFacebookAuthPresenter(
        NeedEmailFacebookAuthPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShapeConfigPresenter injectShapeConfigPresenter(ShapeConfigPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private TunerPopupPresenter injectTunerPopupPresenter(TunerPopupPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    /**
     * New interactor and new repository on each call. Only the schedulers come from the singleton
     * component.
     */
    private AttributionLicensesInteractor createAttributionLicensesInteractor() {
      return new AttributionLicensesInteractor(provideAttributionLicensesRepository(), (AppSchedulers) singletonComponent.appSchedulers.get());
    }

    /**
     * The search fragment receives two separate adapters, one for composers and one for works.
     * Both are new per injection, so the two lists never share an adapter.
     */
    @CanIgnoreReturnValue
    private AllFavoritesSearchFragment injectAllFavoritesSearchFragment(
        AllFavoritesSearchFragment instance) {
      AllFavoritesSearchFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(allFavoritesSearchPresenter));
      AllFavoritesSearchFragment_MembersInjector.injectComposersAdapter(instance, new FavoriteComposersSearchAdapter());
      AllFavoritesSearchFragment_MembersInjector.injectWorksAdapter(instance, new FavoriteWorksSearchAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FolderOptionsPopupFragment injectFolderOptionsPopupFragment(
        FolderOptionsPopupFragment instance) {
      FolderOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(folderOptionsPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private NeedPasswordSocialAuthFragmentInDialog injectNeedPasswordSocialAuthDialog(
        NeedPasswordSocialAuthFragmentInDialog instance) {
      NeedPasswordSocialAuthFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(needPasswordSocialAuthPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareAcceptItemDialogFragmentInDialog injectShareAcceptItemDialog(
        ShareAcceptItemDialogFragmentInDialog instance) {
      ShareAcceptItemDialogFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(shareAcceptItemDialogPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdateProfileFragmentInDialog injectUpdateProfileDialog(
        UpdateProfileFragmentInDialog instance) {
      UpdateProfileFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(updateProfilePresenter));
      return instance;
    }

    /**
     * The repository gets the singleton Gson and the application context held by the singleton
     * component's context module. It is built anew on each call.
     */
    private AttributionLicensesRepository provideAttributionLicensesRepository() {
      return new AttributionLicensesRepository((Gson) singletonComponent.gson.get(),
          ApplicationContextModule_ProvideContextFactory.b(singletonComponent.contextModule));
    }

    @CanIgnoreReturnValue
    private AllFavoritesSearchPresenter injectAllFavoritesSearchPresenter(
        AllFavoritesSearchPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private FolderOptionsPresenter injectFolderOptionsPresenter(FolderOptionsPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private NeedPasswordSocialAuthPresenter injectNeedPasswordSocialAuthPresenter(
        NeedPasswordSocialAuthPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareAcceptItemDialogPresenter injectShareAcceptItemDialogPresenter(
        ShareAcceptItemDialogPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdateProfilePresenter injectUpdateProfilePresenter(UpdateProfilePresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    /**
     * The avatar repository comes from createUpdateAvatarRepository on every call, while
     * UserRepository comes from the singleton provider.
     */
    private AvatarInteractor createAvatarInteractor() {
      return new AvatarInteractor(createUpdateAvatarRepository(), (UserRepository) singletonComponent.userRepository.get());
    }

    @CanIgnoreReturnValue
    private AllFavoritesTabContainerFragment injectAllFavoritesTabContainerFragment(
        AllFavoritesTabContainerFragment instance) {
      AllFavoritesTabContainerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(allFavoritesTabContainerPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private HelpSupportContainerFragment injectHelpSupportContainerFragment(
        HelpSupportContainerFragment instance) {
      HelpSupportContainerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(helpSupportContainerPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(notificationsPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareAcceptOptionsPopupFragment injectShareAcceptOptionsPopupFragment(
        ShareAcceptOptionsPopupFragment instance) {
      ShareAcceptOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(shareAcceptOptionsPopupPresenter));
      return instance;
    }

    /**
     * Each call yields a new interactor with its own InstrumentsRepository.
     */
    private InstrumentsInteractor createInstrumentsInteractor() {
      return new InstrumentsInteractor(provideInstrumentsRepository());
    }

    /**
     * ComposerInteractor depends on the activity component's repository factory. It can only be
     * built while that activity component exists.
     */
    private ComposerInteractor createComposerInteractor() {
      return new ComposerInteractor(activityComponent.createLantatoRepository());
    }

    @CanIgnoreReturnValue
    private AllFavoritesTabContainerPresenter injectAllFavoritesTabContainerPresenter(
        AllFavoritesTabContainerPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private HelpSupportContainerPresenter injectHelpSupportContainerPresenter(
        HelpSupportContainerPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsPresenter injectNotificationsPresenter(NotificationsPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareAcceptOptionsPopupPresenter injectShareAcceptOptionsPopupPresenter(
        ShareAcceptOptionsPopupPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    /**
     * New repository per call. It shares the singleton OldLANTATOApi and BoxStore with the other
     * repositories built in this class.
     */
    private InstrumentsRepository provideInstrumentsRepository() {
      return new InstrumentsRepository((OldLANTATOApi) singletonComponent.oldLANTATOApi.get(), (BoxStore) singletonComponent.boxStore.get());
    }

    /**
     * Mixes three sources of dependency: the migration interactor from the activity component, the
     * items-count interactor from a builder method here, and the subscription, settings, WebSocket
     * and user objects from singleton providers. The sync revision repository is created per call
     * by the singleton component.
     */
    private DebugInfoInteractor createDebugInfoInteractor() {
      return new DebugInfoInteractor(ApplicationContextModule_ProvideContextFactory.b(singletonComponent.contextModule), activityComponent.createMigrationInteractor(), buildItemsCountInteractor(),
          (SubscriptionRepository) singletonComponent.subscriptionRepository.get(), (SettingsRepository) singletonComponent.settingsRepository.get(), (WebSocketConnection) singletonComponent.webSocketConnection.get(),
          singletonComponent.createSyncRevisionRepository(), (UserRepository) singletonComponent.userRepository.get());
    }

    /**
     * The local-file adapter is built by a factory method. The folder adapter is created with an
     * inferred type argument, a new one for each fragment.
     */
    @CanIgnoreReturnValue
    private AllScoreRecordingFragment injectAllScoreRecordingFragment(AllScoreRecordingFragment instance) {
      AllScoreRecordingFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(allScoreRecordingPresenter));
      AllScoreRecordingFragment_MembersInjector.injectAllLocalFileAdapter(instance, createAllLocalFileAdapter());
      AllScoreRecordingFragment_MembersInjector.injectFolderAdapter(instance, new FolderAdapter<>());
      return instance;
    }

    @CanIgnoreReturnValue
    private HelpSupportFragment injectHelpSupportFragment2(HelpSupportFragment instance) {
      HelpSupportFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(helpSupportPresenter));
      return instance;
    }

    /**
     * Apart from the presenter and a new adapter, this fragment receives the singleton
     * SettingsRepository and ExoPlayer directly. Every NowPlayingFragmentInDialog injected here
     * therefore works with the same player and settings objects held by the singleton component.
     */
    @CanIgnoreReturnValue
    private NowPlayingFragmentInDialog injectNowPlayingDialog(NowPlayingFragmentInDialog instance) {
      NowPlayingFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(nowPlayingPresenter));
      NowPlayingFragmentInDialog_MembersInjector.injectAdapter(instance, new NowPlayingAdapter());
      // Fetched from the singleton provider at injection time. The fragment keeps whatever
      // instance that provider returns.
      NowPlayingFragmentInDialog_MembersInjector.injectSettingsRepository(instance, (SettingsRepository) singletonComponent.settingsRepository.get());
      // The ExoPlayer comes from the singleton component, so its lifetime is not tied to this
      // fragment. Releasing it from the fragment would affect every other holder of the same
      // instance.
      NowPlayingFragmentInDialog_MembersInjector.injectExoPlayer(instance, (ExoPlayer) singletonComponent.exoPlayer.get());
      return instance;
    }
  }
}
