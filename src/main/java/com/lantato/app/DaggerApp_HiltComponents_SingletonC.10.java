package com.lantato.app;

import androidx.fragment.app.Fragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantato.app.domain.TunerInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.UserRequestsInteractor;
import com.lantato.app.domain.audio.AudioCalculator;
import com.lantato.app.domain.download.UploadFilesInteractor;
import com.lantato.app.domain.pdf.AnnotationLayerInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordPresenter;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.debug.DebugOverlayCallback;
import com.lantato.app.presentation.folder.popup.RenameFolderPopupFragment;
import com.lantato.app.presentation.folder.popup.RenameFolderPopupFragment_MembersInjector;
import com.lantato.app.presentation.folder.popup.RenameFolderPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterAdapter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterPresenter;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityFragment;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityFragment_MembersInjector;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityPresenter;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment_MembersInjector;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodPresenter;
import com.lantato.app.presentation.lantato.bytimeperiod.TimePeriodAdapter;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment_MembersInjector;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypePresenter;
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment;
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment_MembersInjector;
import com.lantato.app.presentation.lantato.composer.ComposerPagePresenter;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationAdapter;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment_MembersInjector;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationPresenter;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoAdapter;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoFragmentInDialog;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationFragment;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationFragment_MembersInjector;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment_MembersInjector;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationPresenter;
import com.lantato.app.presentation.media.control.PlaybackControlPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapesAdapter;
import com.lantato.app.presentation.recordings.RecordingsContainerFragment;
import com.lantato.app.presentation.recordings.RecordingsContainerFragment_MembersInjector;
import com.lantato.app.presentation.recordings.RecordingsContainerPresenter;
import com.lantato.app.presentation.settings.about.AboutAppFragment;
import com.lantato.app.presentation.settings.about.AboutAppFragment_MembersInjector;
import com.lantato.app.presentation.settings.about.AboutAppPresenter;
import com.lantato.app.presentation.settings.myprofile.MyProfilePresenter;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditPresenter;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter;
import com.lantato.app.presentation.settings.notifications.NotificationsPresenter;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentFragment;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentFragment_MembersInjector;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter;
import com.lantato.app.presentation.settings.splitscreen.SettingsPresenter;
import com.lantato.app.presentation.settings.subscription.SubscriptionPresenter;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter;
import com.lantato.app.presentation.sharing.SharingFragment;
import com.lantato.app.presentation.sharing.SharingFragment_MembersInjector;
import com.lantato.app.presentation.sharing.SharingPresenter;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment_MembersInjector;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPagePresenter;
import com.lantato.app.presentation.sharing.container.SharingContainerFragment;
import com.lantato.app.presentation.sharing.container.SharingContainerFragment_MembersInjector;
import com.lantato.app.presentation.sharing.container.SharingContainerPresenter;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment_MembersInjector;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupPresenter;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter;
import com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.UpdateAvatarRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.system.AppSchedulers;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the fragment-level part of the object graph. Each fragment or presenter handed to an
 * inject method gets its fields set from providers held here, from the activity component, or from
 * the singleton component.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * One instance serves one fragment. It reads objects from the singleton, activity-retained and
     * activity components but never replaces them, so anything taken from those outlives this
     * instance.
     */
    private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
        /**
         * The inject methods below read these provider fields directly. Each one must be assigned
         * before its matching inject method runs, or the injector receives an unassigned field.
         */
        private Provider<ColorConfigPresenter> colorConfigPresenter;
        private Provider<LantatoByNationalityPresenter> lantatoByNationalityPresenter;
        private Provider<LantatoByTimePeriodPresenter> lantatoByTimePeriodPresenter;
        private Provider<LantatoByWorkTypePresenter> lantatoByWorkTypePresenter;
        private Provider<ComposerPagePresenter> composerPagePresenter;
        private Provider<RecordingsContainerPresenter> recordingsContainerPresenter;
        private Provider<CompositionNavigationPresenter> compositionNavigationPresenter;
        private Provider<CompositionInfoPresenter> compositionInfoPresenter;
        private Provider<AboutAppPresenter> aboutAppPresenter;
        private Provider<LantatoNavigationPresenter> lantatoNavigationPresenter;
        private Provider<LantatoNavigationHostPresenter> lantatoNavigationHostPresenter;
        private Provider<MyProfilePresenter> myProfilePresenter;
        /**
         * Fields with and without the Provider suffix hold the same kind of object. The suffix
         * carries no meaning, so search for both spellings when renaming.
         */
        private Provider<MyProfileEditPresenter> myProfileEditPresenterProvider;
        private Provider<SettingsNavigationPresenter> settingsNavigationPresenterProvider;
        private Provider<NotificationsPresenter> notificationsPresenter;
        private Provider<ReportOffensiveContentPresenter> reportOffensiveContentPresenter;
        private Provider<SettingsPresenter> settingsPresenterProvider;
        private Provider<SubscriptionPresenter> subscriptionPresenter;
        private Provider<ResetPasswordPresenter> resetPasswordPresenter;
        private Provider<SupportRequestPresenter> supportRequestPresenter;
        private Provider<SharingPresenter> sharingPresenter;
        private Provider<SharingAcceptedPagePresenter> sharingAcceptedPagePresenter;
        private Provider<SharingContainerPresenter> sharingContainerPresenterProvider;
        private Provider<AcceptShareItemDialogPresenter> acceptShareItemDialogPresenterProvider;
        private Provider<ShareAcceptItemDialogPresenter> shareAcceptItemDialogPresenter;
        private Provider<ShareItemDialogPresenter> shareItemDialogPresenter;
        private Provider<ShareLinkQrcodeDialogPresenter> shareLinkQrcodeDialogPresenter;
        private Provider<ShareRecipientIndividualPermissionDialogPresenter> shareRecipientIndividualPermissionDialogPresenter;
        private Provider<ShareRecipientListDialogPresenter> shareRecipientListDialogPresenter;
        private Provider<RenameFolderPresenter> renameFolderPresenter;
        private Provider<ShareAcceptOptionsPopupPresenter> shareAcceptOptionsPopupPresenter;
        private Provider<ShareOptionsPopupPresenter> shareOptionsPopupPresenter;
        private Provider<SharingFilterPopupPresenter> sharingFilterPopupPresenterProvider;
        private Provider<SharingSortPopupPresenter> sharingSortPopupPresenterProvider;
        private Provider<SharingSharedPagePresenter> sharingSharedPagePresenterProvider;
        private Provider<AddAdvancedFilterPresenter> addAdvancedFilterPresenterProvider;
        /**
         * Passed to every PresenterProvider so a provider can reach back into this component.
         * Being a field initializer, it is set before any constructor body or initialize method
         * runs.
         */
        private final FragmentComponentImpl fragmentComponent = this;
        /**
         * These three are the outer components this one draws from. The inject and create methods
         * dereference them, so they must be set before any of those methods is called.
         */
        private final SingletonComponent2 singletonComponent;
        private final ActivityRetainedComponent2 activityRetainedComponent;
        private final ActivityComponent2 activityComponent;

        /**
         * Returns the same fragment it was given so the call can be chained. The annotation lets
         * callers drop the result without an error-prone warning. The same holds for every inject
         * method here.
         */
        @CanIgnoreReturnValue
        private ColorConfigPopupFragment injectColorConfigPopupFragment2(ColorConfigPopupFragment fragment) {
            // The presenter arrives through colorConfigPresenter rather than being built here, so
            // its creation rule stays with that provider field.
            ColorConfigPopupFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(colorConfigPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private LantatoByNationalityFragment injectLantatoByNationalityFragment2(
                LantatoByNationalityFragment fragment) {
            LantatoByNationalityFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(lantatoByNationalityPresenter));
            return fragment;
        }

        /**
         * Unlike the fragment injectors, this fills a presenter and sets only the auth interactor.
         * Any further fields the presenter needs must come from its own construction.
         */
        @CanIgnoreReturnValue
        private PlaybackControlPresenter injectPlaybackControlPresenter(
                PlaybackControlPresenter playbackControlPresenter) {
            // createAuthInteractor is called once per injection and nothing is cached in this
            // component. Each presenter gets whatever that call returns at that moment.
            BasePresenter_MembersInjector.injectAuthInteractor(playbackControlPresenter, activityComponent.createAuthInteractor());
            return playbackControlPresenter;
        }

        @CanIgnoreReturnValue
        private SharingAcceptedPageFragment injectSharingAcceptedPageFragment(
                SharingAcceptedPageFragment fragment) {
            SharingAcceptedPageFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(sharingAcceptedPagePresenter));
            return fragment;
        }

        /**
         * Not cached: every call builds a new ShapesAdapter around the activity's annotation
         * config repository, so two callers never share one adapter.
         */
        private ShapesAdapter createShapesAdapter() {
            return new ShapesAdapter(activityComponent.createAnnotationConfigRepository());
        }

        // Providers for the presenters with ids 100 to 121
        private void initialize2(final Fragment fragmentParam) {
            // All 22 providers get the same four components (100 to 121 inclusive is 121 - 100 + 1
            // = 22), so the integer is the only thing telling them apart. Giving two fields the
            // same number makes them build from the same selection. Changing a number changes
            // which object a field yields, with no compile error.
            this.myProfilePresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 100);
            this.myProfileEditPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 101);
            this.settingsNavigationPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 102);
            this.notificationsPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 103);
            this.reportOffensiveContentPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 104);
            this.settingsPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 105);
            this.subscriptionPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 106);
            this.supportRequestPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 107);
            this.sharingPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 108);
            this.sharingAcceptedPagePresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 109);
            this.sharingContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 110);
            this.acceptShareItemDialogPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 111);
            this.shareAcceptItemDialogPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 112);
            this.shareItemDialogPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 113);
            this.shareLinkQrcodeDialogPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 114);
            this.shareRecipientIndividualPermissionDialogPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 115);
            this.shareRecipientListDialogPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 116);
            this.shareAcceptOptionsPopupPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 117);
            this.shareOptionsPopupPresenter = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 118);
            this.sharingFilterPopupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 119);
            this.sharingSortPopupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 120);
            // The last number used here is 121. New presenters added to this method need a number
            // not already taken by any PresenterProvider in this component.
            this.sharingSharedPagePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 121);
        }

        /**
         * Presenters get only the auth interactor through this path. The same single-step pattern
         * repeats for every inject method below that fills a presenter.
         */
        @CanIgnoreReturnValue
        private ColorConfigPresenter injectColorConfigPresenter(ColorConfigPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private LantatoByNationalityPresenter injectLantatoByNationalityPresenter(
                LantatoByNationalityPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        /**
         * Uses the recordingsContainerPresenter field, which initialize2 does not assign. It must
         * be set before this runs.
         */
        @CanIgnoreReturnValue
        private RecordingsContainerFragment injectRecordingsContainerFragment(
                RecordingsContainerFragment fragment) {
            RecordingsContainerFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(recordingsContainerPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private SharingAcceptedPagePresenter injectSharingAcceptedPagePresenter(
                SharingAcceptedPagePresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        /**
         * Builds a new TunerInteractor with its own new AudioCalculator on every call. Tuner state
         * therefore never crosses between calls through this method.
         */
        private TunerInteractor createTunerInteractor() {
            return new TunerInteractor(buildMicrophoneRepository(),
                    new AudioCalculator());
        }

        /**
         * Fills three fields in a fixed order: debug overlay callback, presenter, analytics. The
         * two singleton values are read from provider fields on each call, not stored here.
         */
        @CanIgnoreReturnValue
        private AboutAppFragment injectAboutAppFragment(AboutAppFragment fragment) {
            // The cast fixes the type the injector method expects for the value read from the
            // singleton provider.
            AboutAppFragment_MembersInjector.injectDebugOverlayCallback(fragment, (DebugOverlayCallback) singletonComponent.debugOverlayCallbackProvider.get());
            AboutAppFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(aboutAppPresenter));
            // Analytics comes from the singleton component, so every fragment sees the same
            // provider; only the presenter is fragment-level.
            AboutAppFragment_MembersInjector.injectAnalytics(fragment, (Analytics) singletonComponent.analyticsProvider.get());
            return fragment;
        }

        @CanIgnoreReturnValue
        private ComposerPageFragment injectComposerPageFragment(ComposerPageFragment fragment) {
            ComposerPageFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(composerPagePresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private LantatoByTimePeriodFragment injectLantatoByTimePeriodFragment2(
                LantatoByTimePeriodFragment fragment) {
            LantatoByTimePeriodFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(lantatoByTimePeriodPresenter));
            // A new TimePeriodAdapter is made per injection, so each fragment instance owns its
            // adapter and none is shared between fragments.
            LantatoByTimePeriodFragment_MembersInjector.injectAdapter(fragment, new TimePeriodAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private RecordingsContainerPresenter injectRecordingsContainerPresenter(
                RecordingsContainerPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SharingContainerFragment injectSharingContainerFragment2(
                SharingContainerFragment fragment) {
            SharingContainerFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(sharingContainerPresenterProvider));
            return fragment;
        }

        /**
         * Not cached: each call builds a new UpdateAvatarRepository.
         */
        private UpdateAvatarRepository createUpdateAvatarRepository() {
            // The context comes from the singleton's applicationContextModule, not from the
            // fragment or activity. The repository built here holds no fragment context from this
            // method. Argument order must match the UpdateAvatarRepository constructor: context,
            // API repository, schedulers, settings.
            return new UpdateAvatarRepository(ApplicationContextModule_ProvideContextFactory.b(singletonComponent.applicationContextModule), singletonComponent.createLantatoApiRepository(), (AppSchedulers) singletonComponent.appSchedulersProvider.get(), (SettingsRepository) singletonComponent.settingsRepositoryProvider.get());
        }

        @CanIgnoreReturnValue
        private AboutAppPresenter injectAboutAppPresenter(AboutAppPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private ComposerPagePresenter injectComposerPagePresenter(ComposerPagePresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private LantatoByTimePeriodPresenter injectLantatoByTimePeriodPresenter(
                LantatoByTimePeriodPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private RenameFolderPopupFragment injectRenameFolderPopupFragment(
                RenameFolderPopupFragment fragment) {
            RenameFolderPopupFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(renameFolderPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private SharingContainerPresenter injectSharingContainerPresenter(
                SharingContainerPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        /**
         * Builds a new UploadFilesInteractor on every call. It mixes fresh objects (import
         * interactor, import repository, annotation and jump button interactors) with ones read
         * from singleton providers (sync and annotation layer interactors).
         */
        private UploadFilesInteractor createUploadFilesInteractor() {
            // Arguments are positional and several share the repository or interactor style of
            // type. Reordering them must follow the UploadFilesInteractor constructor exactly, or
            // it may still compile with the wrong object in a slot of the same type.
            return new UploadFilesInteractor(singletonComponent.createLantatoApiRepository(), buildImportInteractor(), buildImportRepository(), (SyncInteractor) singletonComponent.syncInteractorProvider.get(), singletonComponent.createLocalFileRepository(), singletonComponent.createBookmarkRepository(), activityComponent.createAnnotationInteractor(), activityComponent.createJumpButtonInteractor(), (AnnotationLayerInteractor) singletonComponent.annotationLayerInteractorProvider.get());
        }

        @CanIgnoreReturnValue
        private AcceptShareItemDialogPresenter injectAcceptShareItemDialogPresenter(
                AcceptShareItemDialogPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private CompositionInfoFragmentInDialog injectCompositionInfoFragmentInDialog2(
                CompositionInfoFragmentInDialog fragment) {
            CompositionInfoFragmentInDialog_MembersInjector.injectPresenter(fragment, DoubleCheck.a(compositionInfoPresenter));
            // As with the other adapters here, a new CompositionInfoAdapter is made per injection,
            // and the presenter is set before the adapter.
            CompositionInfoFragmentInDialog_MembersInjector.injectAdapter(fragment, new CompositionInfoAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private LantatoByWorkTypeFragment injectLantatoByWorkTypeFragment(
                LantatoByWorkTypeFragment fragment) {
            LantatoByWorkTypeFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(lantatoByWorkTypePresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private RenameFolderPresenter injectRenameFolderPresenter(RenameFolderPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SharingFilterPopupFragment injectSharingFilterPopupFragment2(
                SharingFilterPopupFragment fragment) {
            SharingFilterPopupFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(sharingFilterPopupPresenterProvider));
            return fragment;
        }

        /**
         * Not cached: each call builds a new UserProfileInteractor. The user repository and
         * schedulers come from singleton providers; the validator and the Facebook and Google auth
         * repositories come from the activity component.
         */
        private UserProfileInteractor createUserProfileInteractor() {
            // The casts fix the types the constructor expects for values read from singleton
            // providers. Argument order must match the UserProfileInteractor constructor.
            return new UserProfileInteractor((UserRepository) singletonComponent.userRepositoryProvider.get(), activityComponent.createFieldValidatorInteractor(), activityComponent.createFacebookAuthRepository(), activityComponent.createGoogleAuthRepository(), singletonComponent.createLantatoApiRepository(), (AppSchedulers) singletonComponent.appSchedulersProvider.get());
        }

        @CanIgnoreReturnValue
        private AcceptShareItemFragmentInDialog injectAcceptShareItemFragmentInDialog2(
                AcceptShareItemFragmentInDialog fragment) {
            AcceptShareItemFragmentInDialog_MembersInjector.injectPresenter(fragment, DoubleCheck.a(acceptShareItemDialogPresenterProvider));
            return fragment;
        }

        @CanIgnoreReturnValue
        private CompositionInfoPresenter injectCompositionInfoPresenter(
                CompositionInfoPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private LantatoByWorkTypePresenter injectLantatoByWorkTypePresenter(
                LantatoByWorkTypePresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private ReportOffensiveContentFragment injectReportOffensiveContentFragment(
                ReportOffensiveContentFragment fragment) {
            ReportOffensiveContentFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(reportOffensiveContentPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private SharingFilterPopupPresenter injectSharingFilterPopupPresenter(
                SharingFilterPopupPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        /**
         * Not cached: each call builds a new UserRequestsInteractor with its own device id
         * interactor from buildDeviceIdInteractor.
         */
        private UserRequestsInteractor createUserRequestsInteractor() {
            // Schedulers come from the singleton provider, so all interactors built here share one
            // scheduler source while their validators are created per call.
            return new UserRequestsInteractor(activityComponent.createFieldValidatorInteractor(), buildDeviceIdInteractor(), singletonComponent.createLantatoApiRepository(), (AppSchedulers) singletonComponent.appSchedulersProvider.get());
        }

        @CanIgnoreReturnValue
        private AddAdvancedFilterFragmentInDialog injectAddAdvancedFilterFragmentInDialog2(
                AddAdvancedFilterFragmentInDialog fragment) {
            AddAdvancedFilterFragmentInDialog_MembersInjector.injectPresenter(fragment, DoubleCheck.a(addAdvancedFilterPresenterProvider));
            // A new AddAdvancedFilterAdapter is made per injection, so one dialog's filter list is
            // never shared with another dialog.
            AddAdvancedFilterFragmentInDialog_MembersInjector.injectAdapter(fragment, new AddAdvancedFilterAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private CompositionNavigationFragment injectCompositionNavigationFragment(
                CompositionNavigationFragment fragment) {
            CompositionNavigationFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(compositionNavigationPresenter));
            // A new CompositionNavigationAdapter is made per injection. It is set after the
            // presenter, matching the order used by the other fragments that take both.
            CompositionNavigationFragment_MembersInjector.injectAdapter(fragment, new CompositionNavigationAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private LantatoNavigationFragment injectLantatoNavigationFragment2(
                LantatoNavigationFragment fragment) {
            LantatoNavigationFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(lantatoNavigationPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private ReportOffensiveContentPresenter injectReportOffensiveContentPresenter(
                ReportOffensiveContentPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SharingFragment injectSharingFragment(SharingFragment fragment) {
            SharingFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(sharingPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private AddAdvancedFilterPresenter injectAddAdvancedFilterPresenter(
                AddAdvancedFilterPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private CompositionNavigationPresenter injectCompositionNavigationPresenter(
                CompositionNavigationPresenter presenter) {
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private LantatoNavigationHostFragment injectLantatoNavigationHostFragment2(
                LantatoNavigationHostFragment fragment) {
            LantatoNavigationHostFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.a(lantatoNavigationHostPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private ResetPasswordFragmentInDialog injectResetPasswordFragmentInDialog(
                ResetPasswordFragmentInDialog fragment) {
            // Reads the resetPasswordPresenter field, which initialize2 does not assign. It must
            // be set before this runs.
            ResetPasswordFragmentInDialog_MembersInjector.injectPresenter(fragment, DoubleCheck.a(resetPasswordPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private SharingPresenter injectSharingPresenter(SharingPresenter presenter) {
            // Same auth-only step as the other presenters. Since this component stores no auth
            // interactor, each call here asks the activity component again.
            BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }
    }
}
