package com.lantato.app;

import androidx.fragment.app.Fragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantato.app.domain.LantatoSearchInteractor;
import com.lantato.app.domain.applink.SearchBrowserInteractor;
import com.lantato.app.presentation.auth.createprofile.UpdateProfilePresenter;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthPresenter;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthPresenter;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordPresenter;
import com.lantato.app.presentation.auth.signin.SignInPresenter;
import com.lantato.app.presentation.auth.signup.SignUpPresenter;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredPresenter;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionPresenter;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogPresenter;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorPresenter;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersPresenter;
import com.lantato.app.presentation.folder.popup.FolderOptionsPresenter;
import com.lantato.app.presentation.folder.popup.MoveToFolderPresenter;
import com.lantato.app.presentation.folder.popup.RenameFolderPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStylePresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypePresenter;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerPresenter;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationFragment;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationFragment_MembersInjector;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationPresenter;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityPresenter;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodPresenter;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypePresenter;
import com.lantato.app.presentation.lantato.composer.ComposerPagePresenter;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListPresenter;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPagePresenter;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationPresenter;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoPresenter;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayPresenter;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoPresenter;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsPresenter;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersPresenter;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerPresenter;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchPresenter;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationPresenter;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListPresenter;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListPresenter;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserPresenter;
import com.lantato.app.presentation.library.LibraryContainerPresenter;
import com.lantato.app.presentation.library.LibraryPresenter;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditPresenter;
import com.lantato.app.presentation.library.popup.MultiSelectPopupPresenter;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToListPresenter;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToListPresenter;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingPresenter;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPresenter;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPresenter;
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPresenter;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerPresenter;
import com.lantato.app.presentation.localFile.setList.content.SetListContentPresenter;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationAdapter;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPresenter;
import com.lantato.app.presentation.media.control.PlaybackControlFragment;
import com.lantato.app.presentation.media.control.PlaybackControlFragment_MembersInjector;
import com.lantato.app.presentation.media.control.PlaybackControlPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherFragmentInDialog;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePresenter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupPresenter;
import com.lantato.app.presentation.recordings.RecordingsContainerPresenter;
import com.lantato.app.presentation.scores.ScoresContainerPresenter;
import com.lantato.app.presentation.scores.info.ScoreInfoPresenter;
import com.lantato.app.presentation.settings.SettingContainerPresenter;
import com.lantato.app.presentation.settings.about.AboutAppPresenter;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoPresenter;
import com.lantato.app.presentation.settings.downloads.DownloadsListPresenter;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestPresenter;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerPresenter;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportPresenter;
import com.lantato.app.presentation.settings.language.LanguagePresenter;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesPresenter;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsPresenter;
import com.lantato.data.repository.SettingsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the component implementations as nested classes. The class is final and has no members of
 * its own in this file.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Fragment-level component. It is a static nested class, so it holds no hidden reference to the
   * enclosing class. It reaches wider scopes only through the component references it keeps.
   */
  private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
    /**
     * Parent component at the widest scope. getSearchBrowserInteractor and
     * getSetListNavigationAdapter take their dependencies from here.
     */
    private final SingletonComponentImpl singletonComponent;

    /**
     * Activity-level parent. It is the source of lantatoRepository for the search interactor and of
     * authInteractor for every presenter member injector below.
     */
    private final ActivityCImpl activityComponent;

    /**
     * None of these Provider fields is final or initialised at its declaration, so each stays null
     * until initialize assigns it. The inject methods read these fields, so initialize has to run
     * before any fragment is injected.
     */
    private Provider<UpdateProfilePresenter> updateProfilePresenterProvider;

    private Provider<NeedEmailFacebookAuthPresenter> needEmailFacebookAuthPresenterProvider;

    private Provider<NeedPasswordSocialAuthPresenter> needPasswordSocialAuthPresenterProvider;

    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

    private Provider<SignInPresenter> signInPresenterProvider;

    private Provider<SignUpPresenter> signUpPresenterProvider;

    private Provider<SubscriptionRequiredPresenter> subscriptionRequiredPresenterProvider;

    private Provider<SiteSubscriptionPresenter> siteSubscriptionPresenterProvider;

    private Provider<SyncDisabledDialogPresenter> syncDisabledDialogPresenterProvider;

    private Provider<SyncModeSelectorPresenter> syncModeSelectorPresenterProvider;

    private Provider<AllAutomaticFoldersPresenter> allAutomaticFoldersPresenterProvider;

    private Provider<FolderOptionsPresenter> folderOptionsPresenterProvider;

    private Provider<MoveToFolderPresenter> moveToFolderPresenterProvider;

    private Provider<RenameFolderPresenter> renameFolderPresenterProvider;

    private Provider<AdvancedFilterByFirstPublicationPresenter> advancedFilterByFirstPublicationPresenterProvider;

    private Provider<AdvancedFilterByInstrumentPresenter> advancedFilterByInstrumentPresenterProvider;

    private Provider<AdvancedFilterByNationalityPresenter> advancedFilterByNationalityPresenterProvider;

    private Provider<AdvancedFilterByTimePeriodPresenter> advancedFilterByTimePeriodPresenterProvider;

    private Provider<AdvancedFilterByWorkStylePresenter> advancedFilterByWorkStylePresenterProvider;

    private Provider<AdvancedFilterByWorkTypePresenter> advancedFilterByWorkTypePresenterProvider;

    private Provider<LantatoByComposerPresenter> lantatoByComposerPresenterProvider;

    private Provider<LantatoByInstrumentationPresenter> lantatoByInstrumentationPresenterProvider;

    private Provider<LantatoByNationalityPresenter> lantatoByNationalityPresenterProvider;

    private Provider<LantatoByTimePeriodPresenter> lantatoByTimePeriodPresenterProvider;

    private Provider<LantatoByWorkTypePresenter> lantatoByWorkTypePresenterProvider;

    private Provider<ComposerPagePresenter> composerPagePresenterProvider;

    private Provider<CompositionsListPresenter> compositionsListPresenterProvider;

    private Provider<CompositionPagePresenter> compositionPagePresenterProvider;

    private Provider<CompositionNavigationPresenter> compositionNavigationPresenterProvider;

    private Provider<CompositionInfoPresenter> compositionInfoPresenterProvider;

    private Provider<DownloadDelayPresenter> downloadDelayPresenterProvider;

    private Provider<FilesInfoPresenter> filesInfoPresenterProvider;

    private Provider<TermsAndAgreementsPresenter> termsAndAgreementsPresenterProvider;

    private Provider<FavoriteComposersPresenter> favoriteComposersPresenterProvider;

    private Provider<AllFavoritesTabContainerPresenter> allFavoritesTabContainerPresenterProvider;

    private Provider<AllFavoritesSearchPresenter> allFavoritesSearchPresenterProvider;

    private Provider<FavoriteWorksPresenter> favoriteWorksPresenterProvider;

    private Provider<LantatoNavigationPresenter> lantatoNavigationPresenterProvider;

    private Provider<LantatoNavigationHostPresenter> lantatoNavigationHostPresenterProvider;

    private Provider<LantatoPagesListPresenter> lantatoPagesListPresenterProvider;

    private Provider<LantatoPeopleListPresenter> lantatoPeopleListPresenterProvider;

    private Provider<SearchBrowserPresenter> searchBrowserPresenterProvider;

    private Provider<LibraryContainerPresenter> libraryContainerPresenterProvider;

    private Provider<LibraryPresenter> libraryPresenterProvider;

    private Provider<ImportMetadataEditPresenter> importMetadataEditPresenterProvider;

    private Provider<MultiSelectPopupPresenter> multiSelectPopupPresenterProvider;

    private Provider<AddLocalFileToListPresenter> addLocalFileToListPresenterProvider;

    private Provider<AddSetListToListPresenter> addSetListToListPresenterProvider;

    private Provider<AllScoreRecordingPresenter> allScoreRecordingPresenterProvider;

    private Provider<BookmarkOptionsPresenter> bookmarkOptionsPresenterProvider;

    private Provider<ScoreLikeOptionPresenter> scoreLikeOptionPresenterProvider;

    private Provider<LocalFileOptionsPresenter> localFileOptionsPresenterProvider;

    private Provider<AddToListPresenter> addToListPresenterProvider;

    private Provider<SetListContainerPresenter> setListContainerPresenterProvider;

    private Provider<SetListContentPresenter> setListContentPresenterProvider;

    private Provider<CreateNewListPresenter> createNewListPresenterProvider;

    private Provider<SetListNavigationPresenter> setListNavigationPresenterProvider;

    private Provider<SetListOptionsPresenter> setListOptionsPresenterProvider;

    private Provider<PlaybackControlPresenter> playbackControlPresenterProvider;

    private Provider<ShareSwitcherDialogPresenter> shareSwitcherDialogPresenterProvider;

    private Provider<BookmarksPopupPresenter> bookmarksPopupPresenterProvider;

    private Provider<ColorConfigPresenter> colorConfigPresenterProvider;

    private Provider<EraserConfigPresenter> eraserConfigPresenterProvider;

    private Provider<MetronomePopupPresenter> metronomePopupPresenterProvider;

    private Provider<PageSettingsPresenter> pageSettingsPresenterProvider;

    private Provider<PencilConfigPresenter> pencilConfigPresenterProvider;

    private Provider<PitcherPresenter> pitcherPresenterProvider;

    private Provider<SetListWithScorePresenter> setListWithScorePresenterProvider;

    private Provider<SetListForPdfViewerPresenter> setListForPdfViewerPresenterProvider;

    private Provider<CreateSymbolPresenter> createSymbolPresenterProvider;

    private Provider<ShapeConfigPresenter> shapeConfigPresenterProvider;

    private Provider<SymbolConfigPresenter> symbolConfigPresenterProvider;

    private Provider<TextConfigPresenter> textConfigPresenterProvider;

    private Provider<TunerPopupPresenter> tunerPopupPresenterProvider;

    private Provider<RecordingsContainerPresenter> recordingsContainerPresenterProvider;

    private Provider<ScoresContainerPresenter> scoresContainerPresenterProvider;

    private Provider<ScoreInfoPresenter> scoreInfoPresenterProvider;

    private Provider<SettingContainerPresenter> settingContainerPresenterProvider;

    private Provider<AboutAppPresenter> aboutAppPresenterProvider;

    private Provider<DebugInfoPresenter> debugInfoPresenterProvider;

    private Provider<DownloadsListPresenter> downloadsListPresenterProvider;

    private Provider<FeatureRequestPresenter> featureRequestPresenterProvider;

    private Provider<HelpSupportContainerPresenter> helpSupportContainerPresenterProvider;

    private Provider<HelpSupportPresenter> helpSupportPresenterProvider;

    private Provider<LanguagePresenter> languagePresenterProvider;

    private Provider<AttributionLicensesPresenter> attributionLicensesPresenterProvider;

    private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;

    @CanIgnoreReturnValue
    private BookmarksPopupFragment injectBookmarksPopupFragment(BookmarksPopupFragment instance) {
      // The presenter comes from bookmarksPopupPresenterProvider. The call reads that field at the
      // time it runs, so the field must already hold the provider set by initialize.
      BookmarksPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(bookmarksPopupPresenterProvider));
      // Creates a fresh adapter on every injection. No two fragments share an adapter through this
      // method, and no component field caches one.
      BookmarksPopupFragment_MembersInjector.injectAdapter(instance, new BookmarksPopupAdapter());
      // The returned object is the argument itself, never a copy.
      return instance;
    }

    /**
     * Builds a new interactor on every call and caches nothing. The repository comes from the
     * singleton component, not the activity one.
     */
    private SearchBrowserInteractor getSearchBrowserInteractor() {
      // The repository is fetched again on each call. Any sharing between interactors depends on
      // what searchBrowserRepository returns.
      return new SearchBrowserInteractor(singletonComponent.searchBrowserRepository());
    }

    /**
     * Builds a new interactor on every call. Unlike the search browser interactor, its repository
     * comes from the activity component.
     */
    private LantatoSearchInteractor getLantatoSearchInteractor() {
      // Because the source is activityComponent, interactors built under different activity
      // components can wrap different repositories.
      return new LantatoSearchInteractor(activityComponent.lantatoRepository());
    }

    /**
     * Member injection for LantatoByInstrumentationFragment. Only the presenter is set here; no
     * adapter is created, unlike in the bookmarks popup.
     */
    @CanIgnoreReturnValue
    private LantatoByInstrumentationFragment injectLantatoByInstrumentationFragment(
        LantatoByInstrumentationFragment instance) {
      // Reads lantatoByInstrumentationPresenterProvider, number 29 in initialize. That field must be
      // assigned before this call runs.
      LantatoByInstrumentationFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(lantatoByInstrumentationPresenterProvider));
      // The returned object is the argument itself.
      return instance;
    }

    /**
     * Member injection for PlaybackControlFragment. It returns the same instance it receives.
     */
    @CanIgnoreReturnValue
    private PlaybackControlFragment injectPlaybackControlFragment(PlaybackControlFragment instance) {
      // Reads playbackControlPresenterProvider, number 66 in initialize. That field must be
      // assigned before this call runs.
      PlaybackControlFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(playbackControlPresenterProvider));
      // The returned object is the argument itself.
      return instance;
    }

    /**
     * Member injection for ShareSwitcherFragmentInDialog. It returns the same instance it
     * receives.
     */
    @CanIgnoreReturnValue
    private ShareSwitcherFragmentInDialog injectShareSwitcherFragmentInDialog(
        ShareSwitcherFragmentInDialog instance) {
      // Reads shareSwitcherDialogPresenterProvider, number 71 in initialize. That field must be
      // assigned before this call runs.
      ShareSwitcherFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(shareSwitcherDialogPresenterProvider));
      // The returned object is the argument itself.
      return instance;
    }

    /**
     * Builds a new adapter on every call. The settings repository it receives is read from the
     * singleton component's provider at that moment.
     */
    private SetListNavigationAdapter getSetListNavigationAdapter() {
      // The cast only satisfies the constructor's parameter type. If the provider yields an object
      // of another type, this line throws ClassCastException before the adapter is built.
      return new SetListNavigationAdapter((SettingsRepository) singletonComponent.settingsRepositoryProvider.get());
    }

    /**
     * Sets the auth interactor on a presenter after its constructor has finished. The presenter
     * therefore cannot use that interactor inside its own constructor.
     */
    @CanIgnoreReturnValue
    private BookmarksPopupPresenter injectBookmarksPopupPresenter(BookmarksPopupPresenter instance) {
      // Asks the activity component for the auth interactor on each injection. Whether repeated
      // calls return one shared object is up to activityComponent.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.authInteractor());
      // The returned object is the argument itself.
      return instance;
    }

    /**
     * Same post-construction auth injection as for the bookmarks presenter. The interactor is set
     * only after construction, so it is unusable in the constructor.
     */
    @CanIgnoreReturnValue
    private LantatoByInstrumentationPresenter injectLantatoByInstrumentationPresenter(
        LantatoByInstrumentationPresenter instance) {
      // Asks activityComponent for the interactor again on each call. Nothing is stored in this
      // component.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.authInteractor());
      // The returned object is the argument itself.
      return instance;
    }

    /**
     * Same post-construction auth injection, for the pitcher presenter. It returns the instance it
     * receives so the call can be chained.
     */
    @CanIgnoreReturnValue
    private PitcherPresenter injectPitcherPresenter(PitcherPresenter instance) {
      // Asks the activity component for the auth interactor on each call.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.authInteractor());
      // The returned object is the argument itself.
      return instance;
    }

    /**
     * Same post-construction auth injection, for the share switcher presenter.
     */
    @CanIgnoreReturnValue
    private ShareSwitcherDialogPresenter injectShareSwitcherDialogPresenter(
        ShareSwitcherDialogPresenter instance) {
      // Asks the activity component for the auth interactor on each call.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.authInteractor());
      // The returned object is the argument itself.
      return instance;
    }

    /**
     * Builds one PresenterProvider for every presenter field, each with its own integer from 0 to
     * 99. Java erases generic type arguments at run time, so the diamond on PresenterProvider<>
     * gives the provider nothing it can read. The integer is the only argument that differs from
     * line to line, so it alone tells the providers apart. Keep every number unique and tied to
     * its field.
     */
    private void initialize(final Fragment fragmentParam) {
      // Swapping two numbers still compiles, because the diamond infers whatever type the assigned
      // field declares. The compiler therefore cannot catch a number paired with the wrong field.
      this.updateProfilePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 0);
      // The numbers run from 0 to 99 with no gaps or repeats, one per line, which makes 100
      // providers in all. The sequence is unrelated to the order of the field declarations above.
      this.needEmailFacebookAuthPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 1);
      // Every provider gets the same four component references. What differs between them is only
      // the integer, never the scopes they can reach.
      this.needPasswordSocialAuthPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 2);
      this.resetPasswordPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 3);
      this.signInPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 4);
      this.signUpPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 5);
      this.subscriptionRequiredPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 6);
      this.siteSubscriptionPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 7);
      this.syncDisabledDialogPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 8);
      this.syncModeSelectorPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 9);
      this.allAutomaticFoldersPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 10);
      this.folderOptionsPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 11);
      this.moveToFolderPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 12);
      this.renameFolderPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 13);
      this.automaticFoldersPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 14);
      this.homeContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 15);
      this.discoverContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 16);
      this.lantatoAdvancedFiltersPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 17);
      this.addAdvancedFilterPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 18);
      this.advancedFilterByAnyCategoryPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 19);
      this.advancedFilterByChamberGroupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 20);
      this.advancedFilterAddChamberGroupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 21);
      this.advancedFilterByFirstPublicationPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 22);
      this.advancedFilterByInstrumentPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 23);
      this.advancedFilterByNationalityPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 24);
      this.advancedFilterByTimePeriodPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 25);
      this.advancedFilterByWorkStylePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 26);
      this.advancedFilterByWorkTypePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 27);
      this.lantatoByComposerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 28);
      // Number 29. injectLantatoByInstrumentationFragment reads this provider, so it must be
      // assigned before that fragment is injected.
      this.lantatoByInstrumentationPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 29);
      this.lantatoByNationalityPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 30);
      this.lantatoByTimePeriodPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 31);
      this.lantatoByWorkTypePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 32);
      this.composerPagePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 33);
      this.compositionsListPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 34);
      this.compositionPagePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 35);
      this.compositionNavigationPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 36);
      this.compositionInfoPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 37);
      this.downloadDelayPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 38);
      this.filesInfoPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 39);
      this.termsAndAgreementsPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 40);
      this.favoriteComposersPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 41);
      this.allFavoritesTabContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 42);
      this.allFavoritesSearchPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 43);
      this.favoriteWorksPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 44);
      this.lantatoNavigationPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 45);
      this.lantatoNavigationHostPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 46);
      this.lantatoPagesListPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 47);
      this.lantatoPeopleListPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 48);
      this.searchBrowserPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 49);
      this.libraryContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 50);
      this.libraryPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 51);
      this.importMetadataEditPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 52);
      this.multiSelectPopupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 53);
      this.addLocalFileToListPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 54);
      this.addSetListToListPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 55);
      this.allScoreRecordingPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 56);
      this.bookmarkOptionsPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 57);
      this.scoreLikeOptionPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 58);
      this.localFileOptionsPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 59);
      this.addToListPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 60);
      this.setListContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 61);
      this.setListContentPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 62);
      this.createNewListPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 63);
      this.setListNavigationPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 64);
      this.setListOptionsPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 65);
      // Number 66. injectPlaybackControlFragment reads this provider.
      this.playbackControlPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 66);
      this.nowPlayingPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 67);
      this.omniSearchPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 68);
      this.addToolDialogPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 69);
      this.editToolbarDialogPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 70);
      // Number 71. injectShareSwitcherFragmentInDialog reads this provider.
      this.shareSwitcherDialogPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 71);
      this.annotationLayerPopupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 72);
      // Number 73. injectBookmarksPopupFragment reads this provider.
      this.bookmarksPopupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 73);
      this.colorConfigPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 74);
      this.eraserConfigPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 75);
      this.metronomePopupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 76);
      this.pageSettingsPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 77);
      this.pencilConfigPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 78);
      // Number 79. Its presenter type also has its own member injector, injectPitcherPresenter,
      // further up.
      this.pitcherPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 79);
      this.setListWithScorePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 80);
      this.setListForPdfViewerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 81);
      this.createSymbolPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 82);
      this.shapeConfigPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 83);
      this.symbolConfigPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 84);
      this.textConfigPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 85);
      this.tunerPopupPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 86);
      this.recordingsContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 87);
      this.scoresContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 88);
      this.scoreInfoPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 89);
      this.settingContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 90);
      this.aboutAppPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 91);
      this.debugInfoPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 92);
      this.downloadsListPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 93);
      this.featureRequestPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 94);
      this.helpSupportContainerPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 95);
      this.helpSupportPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 96);
      this.languagePresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 97);
      this.attributionLicensesPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 98);
      // Last id, 99. After this line every presenter field declared above holds a provider.
      this.mainSettingsPresenterProvider = new PresenterProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 99);
    }
  }
}
