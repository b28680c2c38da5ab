package com.lantato.app;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantato.app.di.RecorderModule_ProvideRecorderBufferFactory;
import com.lantato.app.domain.DeviceIdInteractor;
import com.lantato.app.domain.ImportInteractor;
import com.lantato.app.domain.LantatoInteractor;
import com.lantato.app.domain.ItemsCountInteractor;
import com.lantato.app.domain.PagesListInteractor;
import com.lantato.app.domain.PeopleListInteractor;
import com.lantato.app.domain.QrcodeInteractor;
import com.lantato.app.domain.ResetPasswordInteractor;
import com.lantato.app.domain.favorites.composer.FavoriteComposerInteractor;
import com.lantato.app.domain.favorites.work.FavoriteWorkInteractor;
import com.lantato.app.domain.folder.FolderOperationsInteractor;
import com.lantato.app.domain.folder.FolderPathInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog;
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.folder.type.AutomaticFoldersPresenter;
import com.lantato.app.presentation.folder.type.FolderRulesAdapter;
import com.lantato.app.presentation.home.HomeContainerFragment;
import com.lantato.app.presentation.home.HomeContainerFragment_MembersInjector;
import com.lantato.app.presentation.home.HomeContainerPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersPresenter;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerFragment;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerFragment_MembersInjector;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerPresenter;
import com.lantato.app.presentation.lantato.pages.PagesRecyclerViewAdapter;
import com.lantato.app.presentation.lantato.people.PeopleRecyclerViewAdapter;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditPresenter;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingPresenter;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPresenter;
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter;
import com.lantato.app.presentation.media.popups.NowPlayingPresenter;
import com.lantato.app.presentation.omnisearch.OmniSearchFragment;
import com.lantato.app.presentation.omnisearch.OmniSearchFragment_MembersInjector;
import com.lantato.app.presentation.omnisearch.OmniSearchPresenter;
import com.lantato.app.presentation.omnisearch.adapter.OmniSearchAdapterFactory;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.more.PdfToolbarMorePopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.more.PdfToolbarMorePopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.more.adapter.PdfToolbarMorePopupAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPresenter;
import com.lantato.app.presentation.scores.info.ScoreInfoAdapter;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportPresenter;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesAdapter;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog_MembersInjector;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter;
import com.lantato.data.inject.ResourcesModule_ProvideLastPositionCharFactory;
import com.lantato.data.repository.FavoriteSearchRepository;
import com.lantato.data.repository.ImportMetadataRepository;
import com.lantato.data.repository.ImportRepository;
import com.lantato.data.repository.MicrophoneRepository;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * Fragment-scope component. Presenters are reached through the provider fields below. The
     * adapters, interactors and repositories that no field holds are built anew by the build
     * methods on every call, drawing on the singleton and activity components this one keeps.
     */
    private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
        /**
         * These fields are not final and are read at call time by the inject methods. Each
         * fragment type uses exactly one of them, except BookmarkOptionsPopupFragment, which uses
         * two, and PdfToolbarMorePopupFragment, which uses none.
         */
        private Provider<PageSettingsPresenter> pageSettingsPresenter;
        private Provider<PencilConfigPresenter> pencilConfigPresenter;
        private Provider<PitcherPresenter> pitcherPresenter;
        private Provider<LantatoByComposerPresenter> lantatoByComposerPresenter;
        private Provider<AttributionLicensesPresenter> attributionLicensesPresenter;
        private Provider<ImportMetadataEditPresenter> importMetadataEditPresenter;
        private Provider<BookmarkOptionsPresenter> bookmarkOptionsPresenter;
        private Provider<ScoreLikeOptionPresenter> scoreLikeOptionPresenter;
        private Provider<ShareItemDialogPresenter> shareItemDialogPresenter;
        private Provider<ShareLinkQrcodeDialogPresenter> shareLinkQrcodeDialogPresenter;
        private Provider<ShareRecipientIndividualPermissionDialogPresenter> shareRecipientIndividualPermissionDialogPresenter;
        private Provider<ShareRecipientListDialogPresenter> shareRecipientListDialogPresenter;
        private Provider<AutomaticFoldersPresenter> automaticFoldersPresenter;
        private Provider<ShareOptionsPopupPresenter> shareOptionsPopupPresenter;
        private Provider<HomeContainerPresenter> homeContainerPresenter;
        private Provider<OmniSearchPresenter> omniSearchPresenter;
        private Provider<LantatoAdvancedFiltersPresenter> lantatoAdvancedFiltersPresenterProvider;
        private Provider<AnnotationLayerPopupPresenter> annotationLayerPopupPresenterProvider;

        /**
         * Parent links, fixed for this component's life; everything shared with other fragments
         * comes through these two.
         */
        private final SingletonComponentImpl singletonComponent;
        private final ActivityCImpl activityComponent;

        /**
         * Presenter injectors set only the AuthInteractor declared on the base presenter. It is
         * asked of the activity component on each call rather than held here, and the same
         * instance is handed back so callers may ignore the result.
         */
        @CanIgnoreReturnValue
        private ShareItemDialogPresenter injectShareItemDialogPresenter(ShareItemDialogPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        /**
         * Sixteen positional arguments that must follow ItemsCountInteractor's constructor order.
         * Only setListRepository is read through a provider; the other fifteen repositories come
         * from create methods on the singleton component at the moment this runs.
         */
        private ItemsCountInteractor buildItemsCountInteractor() {
            return new ItemsCountInteractor(singletonComponent.createLocalFileRepository(), singletonComponent.setListRepository.get(), singletonComponent.createAnnotationRepository(), singletonComponent.createJumpButtonRepository(), singletonComponent.createAdvancedFilterRepository(), singletonComponent.createBookmarkRepository(), singletonComponent.createFolderAttributesRepository(), singletonComponent.createFavoriteComposerRepository(), singletonComponent.createFavoriteWorkRepository(), singletonComponent.createAnnotationLayerRepository(), singletonComponent.createUserMergeRepository(), singletonComponent.createShareRepository(), singletonComponent.createShareAcceptRepository(), singletonComponent.createSharebackRepository(), singletonComponent.createShareUserRepository(), singletonComponent.createAllItemRepository());
        }

        private DeviceIdInteractor buildDeviceIdInteractor() {
            return new DeviceIdInteractor(singletonComponent.userRepository.get());
        }

        @CanIgnoreReturnValue
        private AllScoreRecordingPresenter injectAllScoreRecordingPresenter(AllScoreRecordingPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private HelpSupportPresenter injectHelpSupportPresenter(
                HelpSupportPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private NowPlayingPresenter injectNowPlayingPresenter(NowPlayingPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareItemFragmentInDialog injectShareItemFragmentInDialog(
                ShareItemFragmentInDialog instance) {
            // The presenter comes from this component's shareItemDialogPresenter field, so every
            // fragment injected through the same component draws on that one source.
            ShareItemFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(shareItemDialogPresenter));
            return instance;
        }

        private MicrophoneRepository buildMicrophoneRepository() {
            // The context and recorder buffer are obtained again for every repository built here.
            // appSchedulers is read through .get(), while audioRecord is passed as the field
            // itself.
            return new MicrophoneRepository(singletonComponent.appSchedulers.get(), ApplicationContextModule_ProvideContextFactory.b(singletonComponent.contextModule), singletonComponent.audioRecord, RecorderModule_ProvideRecorderBufferFactory.provideRecorderBuffer());
        }

        /**
         * Built anew per call. The config repository comes from the activity component, while the
         * config interactor is read from a singleton provider.
         */
        private EditToolbarDialogAdapter buildEditToolbarDialogAdapter() {
            return new EditToolbarDialogAdapter(activityComponent.createAnnotationConfigRepository(), singletonComponent.annotationConfigInteractor.get());
        }

        @CanIgnoreReturnValue
        private AnnotationLayerPopupFragment injectAnnotationLayerPopupFragment(
                AnnotationLayerPopupFragment instance) {
            AnnotationLayerPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(annotationLayerPopupPresenterProvider));
            return instance;
        }

        @CanIgnoreReturnValue
        private HomeContainerFragment injectHomeContainerFragment(
                HomeContainerFragment instance) {
            HomeContainerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(homeContainerPresenter));
            return instance;
        }

        /**
         * Two members are set here: a presenter from the omniSearchPresenter field and an adapter
         * factory built for this call, so each fragment instance holds its own
         * OmniSearchAdapterFactory.
         */
        @CanIgnoreReturnValue
        private OmniSearchFragment injectOmniSearchFragment2(OmniSearchFragment instance) {
            OmniSearchFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(omniSearchPresenter));
            OmniSearchFragment_MembersInjector.injectAdapterFactory(instance, buildOmniSearchAdapterFactory());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareLinkQrcodeDialogPresenter injectShareLinkQrcodeDialogPresenter(
                ShareLinkQrcodeDialogPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        /**
         * The four singleton fields are passed as they are, not through .get() as
         * buildPdfToolbarMorePopupAdapter does for playbackPublisher and settingsRepository. The
         * factory's constructor therefore takes the holders, and switching to .get() here would
         * change the parameter types it needs.
         */
        private OmniSearchAdapterFactory buildOmniSearchAdapterFactory() {
            return new OmniSearchAdapterFactory(singletonComponent.downloadProgressPublisher, singletonComponent.localFileInteractor, singletonComponent.playbackPublisher, singletonComponent.settingsRepository);
        }

        /**
         * Same shape as buildFavoriteWorkInteractor: the sync interactor plus the matching
         * favorites repository. A change to one constructor usually calls for the same change to
         * the other.
         */
        private FavoriteComposerInteractor buildFavoriteComposerInteractor() {
            return new FavoriteComposerInteractor(singletonComponent.syncInteractor.get(), singletonComponent.createFavoriteComposerRepository());
        }

        @CanIgnoreReturnValue
        private AnnotationLayerPopupPresenter injectAnnotationLayerPopupPresenter(
                AnnotationLayerPopupPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private HomeContainerPresenter injectHomeContainerPresenter(
                HomeContainerPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private OmniSearchPresenter injectOmniSearchPresenter(OmniSearchPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareLinkQrcodeFragmentInDialog injectShareLinkQrcodeFragmentInDialog2(
                ShareLinkQrcodeFragmentInDialog instance) {
            ShareLinkQrcodeFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(shareLinkQrcodeDialogPresenter));
            return instance;
        }

        private PagesListInteractor buildPagesListInteractor() {
            // Takes the same three arguments as buildPeopleListInteractor. loadCompareArray() and
            // the last-position character are called again on every build rather than kept by this
            // component.
            return new PagesListInteractor(singletonComponent.loadCompareArray(), ResourcesModule_ProvideLastPositionCharFactory.provideLastPositionChar(), singletonComponent.createLastPositionRepresentation());
        }

        private FavoriteSearchRepository buildFavoriteSearchRepository() {
            return new FavoriteSearchRepository(singletonComponent.boxStore.get());
        }

        @CanIgnoreReturnValue
        private AttributionLicensesInDialog injectAttributionLicensesInDialog(
                AttributionLicensesInDialog instance) {
            AttributionLicensesInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(attributionLicensesPresenter));
            // A new AttributionLicensesAdapter is created for each injection; it takes no
            // dependencies, so nothing passes between dialogs through it.
            AttributionLicensesInDialog_MembersInjector.injectAdapter(instance, new AttributionLicensesAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ImportMetadataEditFragmentInDialog injectImportMetadataEditFragmentInDialog(
                ImportMetadataEditFragmentInDialog instance) {
            ImportMetadataEditFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(importMetadataEditPresenter));
            // A new ScoreInfoAdapter per injection, created with no arguments.
            ImportMetadataEditFragmentInDialog_MembersInjector.injectScoreInfoAdapter(instance, new ScoreInfoAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private PageSettingsPopupFragment injectPageSettingsPopupFragment(
                PageSettingsPopupFragment instance) {
            PageSettingsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(pageSettingsPresenter));
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareOptionsPopupFragment injectShareOptionsPopupFragment(
                ShareOptionsPopupFragment instance) {
            ShareOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(shareOptionsPopupPresenter));
            return instance;
        }

        private PagesRecyclerViewAdapter buildPagesRecyclerViewAdapter() {
            // Each adapter gets its own PagesListInteractor; no interactor is shared between two
            // adapters built here.
            return new PagesRecyclerViewAdapter(buildPagesListInteractor());
        }

        private FavoriteWorkInteractor buildFavoriteWorkInteractor() {
            return new FavoriteWorkInteractor(singletonComponent.syncInteractor.get(), singletonComponent.createFavoriteWorkRepository());
        }

        @CanIgnoreReturnValue
        private AttributionLicensesPresenter injectAttributionLicensesPresenter(
                AttributionLicensesPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private ImportMetadataEditPresenter injectImportMetadataEditPresenter(
                ImportMetadataEditPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private PageSettingsPresenter injectPageSettingsPresenter(PageSettingsPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareOptionsPopupPresenter injectShareOptionsPopupPresenter(
                ShareOptionsPopupPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        private PdfToolbarMorePopupAdapter buildPdfToolbarMorePopupAdapter() {
            // Seven arguments from two sources. Five are read through singleton providers at build
            // time, and the annotation config repository and annotation interactor are created by
            // the activity component. The order must match the adapter's constructor.
            return new PdfToolbarMorePopupAdapter(singletonComponent.metronomePlayer.get(), singletonComponent.playbackPublisher.get(), activityComponent.createAnnotationConfigRepository(), singletonComponent.annotationConfigInteractor.get(), singletonComponent.pdfViewConfigInteractor.get(), singletonComponent.settingsRepository.get(), activityComponent.createAnnotationInteractor());
        }

        private FolderOperationsInteractor buildFolderOperationsInteractor() {
            // A new FolderPathInteractor is built inline, so each FolderOperationsInteractor has
            // its own rather than one held by this component.
            return new FolderOperationsInteractor(singletonComponent.libraryInteractor.get(), singletonComponent.createFolderAttributesInteractor(), buildFolderPathInteractor());
        }

        @CanIgnoreReturnValue
        private AutomaticFoldersFragmentInDialog injectAutomaticFoldersFragmentInDialog(
                AutomaticFoldersFragmentInDialog instance) {
            AutomaticFoldersFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(automaticFoldersPresenter));
            // A new FolderRulesAdapter per injection, created with no arguments.
            AutomaticFoldersFragmentInDialog_MembersInjector.injectAdapter(instance, new FolderRulesAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LantatoAdvancedFiltersFragment injectLantatoAdvancedFiltersFragment(
                LantatoAdvancedFiltersFragment instance) {
            LantatoAdvancedFiltersFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(lantatoAdvancedFiltersPresenterProvider));
            return instance;
        }

        @CanIgnoreReturnValue
        private PdfToolbarMorePopupFragment injectPdfToolbarMorePopupFragment(
                PdfToolbarMorePopupFragment instance) {
            // Unlike the other popups, this fragment receives no presenter here, only an adapter
            // built for this injection.
            PdfToolbarMorePopupFragment_MembersInjector.injectAdapter(instance, buildPdfToolbarMorePopupAdapter());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareRecipientIndividualPermissionDialogPresenter injectShareRecipientIndividualPermissionDialogPresenter(
                ShareRecipientIndividualPermissionDialogPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        private PeopleListInteractor buildPeopleListInteractor() {
            return new PeopleListInteractor(singletonComponent.loadCompareArray(), ResourcesModule_ProvideLastPositionCharFactory.provideLastPositionChar(), singletonComponent.createLastPositionRepresentation());
        }

        private FolderPathInteractor buildFolderPathInteractor() {
            // Draws on three singleton sources: a created resource interactor, a created local
            // file repository and the sync interactor read through its provider.
            return new FolderPathInteractor(singletonComponent.createResourceInteractor(), singletonComponent.createLocalFileRepository(), singletonComponent.syncInteractor.get());
        }

        @CanIgnoreReturnValue
        private AutomaticFoldersPresenter injectAutomaticFoldersPresenter(
                AutomaticFoldersPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private LantatoAdvancedFiltersPresenter injectLantatoAdvancedFiltersPresenter(
                LantatoAdvancedFiltersPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private PencilConfigPopupFragment injectPencilConfigPopupFragment(
                PencilConfigPopupFragment instance) {
            PencilConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(pencilConfigPresenter));
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareRecipientIndividualPermissionFragmentInDialog injectShareRecipientIndividualPermissionFragmentInDialog(
                ShareRecipientIndividualPermissionFragmentInDialog instance) {
            ShareRecipientIndividualPermissionFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(shareRecipientIndividualPermissionDialogPresenter));
            return instance;
        }

        private PeopleRecyclerViewAdapter buildPeopleRecyclerViewAdapter() {
            // Each adapter gets its own PeopleListInteractor, built with the same arguments as the
            // pages list.
            return new PeopleRecyclerViewAdapter(buildPeopleListInteractor());
        }

        private ImportInteractor buildImportInteractor() {
            // Both import repositories are created per call: ImportRepository through
            // buildImportRepository, and ImportMetadataRepository directly with no arguments. Only
            // the validation interactor is read from a singleton provider.
            return new ImportInteractor(buildImportRepository(), new ImportMetadataRepository(), singletonComponent.databaseValidationInteractor.get(), singletonComponent.createLocalFileRepository());
        }

        @CanIgnoreReturnValue
        private BookmarkOptionsPopupFragment injectBookmarkOptionsPopupFragment(
                BookmarkOptionsPopupFragment instance) {
            // This fragment is the only one here given two presenters, each taken from its own
            // provider field.
            BookmarkOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(bookmarkOptionsPresenter));
            BookmarkOptionsPopupFragment_MembersInjector.injectScoreLikeOptionPresenter(instance, DoubleCheck.a(scoreLikeOptionPresenter));
            return instance;
        }

        @CanIgnoreReturnValue
        private LantatoByComposerFragment injectLantatoByComposerFragment(
                LantatoByComposerFragment instance) {
            LantatoByComposerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(lantatoByComposerPresenter));
            return instance;
        }

        @CanIgnoreReturnValue
        private PencilConfigPresenter injectPencilConfigPresenter(PencilConfigPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareRecipientListDialogPresenter injectShareRecipientListDialogPresenter(
                ShareRecipientListDialogPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        private QrcodeInteractor buildQrcodeInteractor() {
            return new QrcodeInteractor(singletonComponent.settingsRepository.get());
        }

        private ImportRepository buildImportRepository() {
            // Context and settings are read on each call, so every import interactor built here
            // holds its own ImportRepository.
            return new ImportRepository(ApplicationContextModule_ProvideContextFactory.b(singletonComponent.contextModule), singletonComponent.settingsRepository.get());
        }

        @CanIgnoreReturnValue
        private BookmarkOptionsPresenter injectBookmarkOptionsPresenter(
                BookmarkOptionsPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private LantatoByComposerPresenter injectLantatoByComposerPresenter(
                LantatoByComposerPresenter instance) {
            BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
            return instance;
        }

        @CanIgnoreReturnValue
        private PitcherPopupFragment injectPitcherPopupFragment(PitcherPopupFragment instance) {
            PitcherPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(pitcherPresenter));
            return instance;
        }

        @CanIgnoreReturnValue
        private ShareRecipientListFragmentInDialog injectShareRecipientListFragmentInDialog2(
                ShareRecipientListFragmentInDialog instance) {
            ShareRecipientListFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(shareRecipientListDialogPresenter));
            return instance;
        }

        private ResetPasswordInteractor buildResetPasswordInteractor() {
            // Field validation comes from the activity component; the API repository and
            // schedulers come from the singleton component.
            return new ResetPasswordInteractor(activityComponent.createFieldValidatorInteractor(), singletonComponent.createLantatoApiRepository(), singletonComponent.appSchedulers.get());
        }

        private LantatoInteractor buildLantatoInteractor() {
            return new LantatoInteractor(activityComponent.createLantatoRepository());
        }
    }
}
