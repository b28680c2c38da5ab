package com.lantato.app;

import androidx.fragment.app.Fragment;
import com.lantato.app.presentation.auth.createprofile.UpdateProfilePresenter;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogPresenter;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorPresenter;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersPresenter;
import com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment;
import com.lantato.app.presentation.folder.popup.FolderOptionsPresenter;
import com.lantato.app.presentation.folder.popup.MoveToFolderPresenter;
import com.lantato.app.presentation.folder.popup.RenameFolderPopupFragment;
import com.lantato.app.presentation.folder.popup.RenameFolderPresenter;
import com.lantato.app.presentation.folder.type.AutomaticFoldersPresenter;
import com.lantato.app.presentation.home.HomeContainerPresenter;
import com.lantato.app.presentation.lantato.DiscoverContainerPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStyleFragmentInDialog;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationFragment;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersPresenter;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerFragment;
import com.lantato.app.presentation.lantato.favorites.all.container.sort.FavoriteComposerSortPopupFragment;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment;
import com.lantato.app.presentation.lantato.pages.filter.PagesFiltersPopupFragment;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment;
import com.lantato.app.presentation.library.LibraryContainerFragment;
import com.lantato.app.presentation.library.LibraryFragment;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPresenter;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerPresenter;
import com.lantato.app.presentation.localFile.setList.content.SetListContentPresenter;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPresenter;
import com.lantato.app.presentation.media.control.PlaybackControlFragment;
import com.lantato.app.presentation.media.control.PlaybackControlPresenter;
import com.lantato.app.presentation.media.popups.NowPlayingPresenter;
import com.lantato.app.presentation.omnisearch.OmniSearchPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherFragmentInDialog;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.more.PdfToolbarMorePopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupFragment;
import com.lantato.app.presentation.scores.ScoresContainerFragment;
import com.lantato.app.presentation.settings.SettingContainerFragment;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerFragment;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentFragment;
import com.lantato.app.presentation.sharing.SharingFragment;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupPresenter;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter;
import com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment;
import com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * The outer class is final and only wraps nested component types. FragmentComponentImpl is
 * private, so code outside this class can reach it only through the App_HiltComponents.FragmentC
 * type.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Each instance is built from one Fragment and keeps links to its singleton, activity-retained
   * and activity parents. It is static, so it holds no implicit outer-instance reference, and
   * every link to another component goes through the explicit fields below.
   */
  private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
    /**
     * These Provider fields are not final and start out null. The constructor does not assign them
     * itself, so a read before initialize(fragment) and initialize2(fragment) finish would see
     * null.
     */
    private Provider<FavoriteComposersPresenter> favoriteComposersPresenter;
    private Provider<UpdateProfilePresenter> updateProfilePresenter;
    private Provider<SyncDisabledDialogPresenter> syncDisabledDialogPresenter;
    private Provider<AddToListPresenter> addToListPresenter;
    private Provider<ShareAcceptItemDialogPresenter> shareAcceptItemDialogPresenter;
    private Provider<SyncModeSelectorPresenter> syncModeSelectorPresenter;
    private Provider<SetListContainerPresenter> setListContainerPresenter;
    private Provider<ShareItemDialogPresenter> shareItemDialogPresenter;
    private Provider<AllAutomaticFoldersPresenter> allAutomaticFoldersPresenter;
    private Provider<SetListContentPresenter> setListContentPresenter;
    private Provider<ShareLinkQrcodeDialogPresenter> shareLinkQrcodeDialogPresenter;
    private Provider<FolderOptionsPresenter> folderOptionsPresenter;
    private Provider<CreateNewListPresenter> createNewListPresenter;
    private Provider<ShareRecipientIndividualPermissionDialogPresenter> shareRecipientIndividualPermissionDialogPresenter;
    private Provider<MoveToFolderPresenter> moveToFolderPresenter;
    private Provider<SetListNavigationPresenter> setListNavigationPresenter;
    private Provider<ShareRecipientListDialogPresenter> shareRecipientListDialogPresenter;
    private Provider<RenameFolderPresenter> renameFolderPresenter;
    private Provider<SetListOptionsPresenter> setListOptionsPresenter;
    private Provider<ShareAcceptOptionsPopupPresenter> shareAcceptOptionsPopupPresenter;
    private Provider<AutomaticFoldersPresenter> automaticFoldersPresenter;
    private Provider<PlaybackControlPresenter> playbackControlPresenter;
    private Provider<ShareOptionsPopupPresenter> shareOptionsPopupPresenter;
    private Provider<HomeContainerPresenter> homeContainerPresenter;
    private Provider<NowPlayingPresenter> nowPlayingPresenter;
    private Provider<SharingFilterPopupPresenter> sharingFilterPopupPresenter;
    private Provider<DiscoverContainerPresenter> discoverContainerPresenter;
    private Provider<OmniSearchPresenter> omniSearchPresenter;
    private Provider<SharingSortPopupPresenter> sharingSortPopupPresenter;
    private Provider<LantatoAdvancedFiltersPresenter> lantatoAdvancedFiltersPresenter;
    private Provider<AddToolDialogPresenter> addToolDialogPresenter;
    private Provider<SharingSharedPagePresenter> sharingSharedPagePresenter;
    private Provider<AddAdvancedFilterPresenter> addAdvancedFilterPresenter;
    private Provider<EditToolbarDialogPresenter> editToolbarDialogPresenter;
    private Provider<AdvancedFilterByAnyCategoryPresenter> advancedFilterByAnyCategoryPresenter;
    private Provider<ShareSwitcherDialogPresenter> shareSwitcherDialogPresenter;
    private Provider<AdvancedFilterByChamberGroupPresenter> advancedFilterByChamberGroupPresenter;
    private Provider<AnnotationLayerPopupPresenter> annotationLayerPopupPresenter;
    private Provider<AdvancedFilterAddChamberGroupPresenter> advancedFilterAddChamberGroupPresenter;
    private Provider<BookmarksPopupPresenter> bookmarksPopupPresenter;

    /**
     * Field initializers run before the constructor body, so this alias already points at the
     * instance when initialize(fragment) starts. It is final and never changes.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;
    /**
     * The three parent links are final, set once in the constructor and never reassigned.
     */
    private final SingletonComponentImpl singletonComponentImpl;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
    private final ActivityComponentImpl activityComponentImpl;

    @Override
    public void injectAllAutomaticFoldersFragmentInDialog(
        AllAutomaticFoldersFragmentInDialog allAutomaticFoldersFragmentInDialog) {
      injectAllAutomaticFoldersFragmentInDialog2(allAutomaticFoldersFragmentInDialog);
    }

    @Override
    public void injectFilesInfoFragmentInDialog(
        FilesInfoFragmentInDialog filesInfoFragmentInDialog) {
      injectFilesInfoFragmentInDialog2(filesInfoFragmentInDialog);
    }

    @Override
    public void injectPageSettingsPopupFragment(
        PageSettingsPopupFragment pageSettingsPopupFragment) {
      injectPageSettingsPopupFragment2(pageSettingsPopupFragment);
    }

    @Override
    public void injectSetListNavigationFragment(
        SetListNavigationFragment setListNavigationFragment) {
      injectSetListNavigationFragment2(setListNavigationFragment);
    }

    /**
     * This override has an empty body, so the PagesFiltersPopupFragment passed in is left
     * untouched and nothing is read from it. A null argument also returns without error.
     */
    @Override
    public void injectPagesFiltersPopupFragment(
        PagesFiltersPopupFragment pagesFiltersPopupFragment) {
    }

    @Override
    public void injectLibraryFragment(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectAllFavoritesSearchFragment(
        AllFavoritesSearchFragment allFavoritesSearchFragment) {
      injectAllFavoritesSearchFragment2(allFavoritesSearchFragment);
    }

    @Override
    public void injectBookmarksPopupFragment(BookmarksPopupFragment bookmarksPopupFragment) {
      injectBookmarksPopupFragment2(bookmarksPopupFragment);
    }

    @Override
    public void injectPdfToolbarMorePopupFragment(
        PdfToolbarMorePopupFragment pdfToolbarMorePopupFragment) {
      injectPdfToolbarMorePopupFragment2(pdfToolbarMorePopupFragment);
    }

    @Override
    public void injectShareSwitcherFragmentInDialog(
        ShareSwitcherFragmentInDialog shareSwitcherFragmentInDialog) {
      injectShareSwitcherFragmentInDialog2(shareSwitcherFragmentInDialog);
    }

    @Override
    public void injectAddToListPopupFragment(AddToListPopupFragment addToListPopupFragment) {
      injectAddToListPopupFragment2(addToListPopupFragment);
    }

    @Override
    public void injectRenameFolderPopupFragment(
        RenameFolderPopupFragment renameFolderPopupFragment) {
      injectRenameFolderPopupFragment2(renameFolderPopupFragment);
    }

    @Override
    public void injectImportMetadataEditFragmentInDialog(
        ImportMetadataEditFragmentInDialog importMetadataEditFragmentInDialog) {
      injectImportMetadataEditFragmentInDialog2(importMetadataEditFragmentInDialog);
    }

    @Override
    public void injectHelpSupportContainerFragment(
        HelpSupportContainerFragment helpSupportContainerFragment) {
      injectHelpSupportContainerFragment2(helpSupportContainerFragment);
    }

    /**
     * This override has an empty body, so the FavoriteComposerSortPopupFragment passed in is left
     * untouched. A null argument also returns without error.
     */
    @Override
    public void injectFavoriteComposerSortPopupFragment(
        FavoriteComposerSortPopupFragment favoriteComposerSortPopupFragment) {
    }

    @Override
    public void injectAdvancedFilterAddChamberGroupFragmentInDialog(
        AdvancedFilterAddChamberGroupFragmentInDialog advancedFilterAddChamberGroupFragmentInDialog) {
      injectAdvancedFilterAddChamberGroupFragmentInDialog2(advancedFilterAddChamberGroupFragmentInDialog);
    }

    @Override
    public void injectResetPasswordFragmentInDialog(
        ResetPasswordFragmentInDialog resetPasswordFragmentInDialog) {
      injectResetPasswordFragmentInDialog2(resetPasswordFragmentInDialog);
    }

    @Override
    public void injectLantatoAdvancedFiltersFragment(
        LantatoAdvancedFiltersFragment lantatoAdvancedFiltersFragment) {
      injectLantatoAdvancedFiltersFragment2(lantatoAdvancedFiltersFragment);
    }

    @Override
    public void injectLibraryContainerFragment(
        LibraryContainerFragment libraryContainerFragment) {
      injectLibraryContainerFragment2(libraryContainerFragment);
    }

    @Override
    public void injectLantatoByInstrumentationFragment(
        LantatoByInstrumentationFragment lantatoByInstrumentationFragment) {
      injectLantatoByInstrumentationFragment2(lantatoByInstrumentationFragment);
    }

    @Override
    public void injectSharingFragment(SharingFragment sharingFragment) {
      injectSharingFragment2(sharingFragment);
    }

    @Override
    public void injectAllFavoritesTabContainerFragment(
        AllFavoritesTabContainerFragment allFavoritesTabContainerFragment) {
      injectAllFavoritesTabContainerFragment2(allFavoritesTabContainerFragment);
    }

    @Override
    public void injectScoresContainerFragment(ScoresContainerFragment scoresContainerFragment) {
      injectScoresContainerFragment2(scoresContainerFragment);
    }

    @Override
    public void injectShareItemFragmentInDialog(
        ShareItemFragmentInDialog shareItemFragmentInDialog) {
      injectShareItemFragmentInDialog2(shareItemFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterByChamberGroupFragmentInDialog(
        AdvancedFilterByChamberGroupFragmentInDialog advancedFilterByChamberGroupFragmentInDialog) {
      injectAdvancedFilterByChamberGroupFragmentInDialog2(advancedFilterByChamberGroupFragmentInDialog);
    }

    @Override
    public void injectLantatoPeopleListFragment(LantatoPeopleListFragment lantatoPeopleListFragment) {
      injectLantatoPeopleListFragment2(lantatoPeopleListFragment);
    }

    @Override
    public void injectFolderOptionsPopupFragment(
        FolderOptionsPopupFragment folderOptionsPopupFragment) {
      injectFolderOptionsPopupFragment2(folderOptionsPopupFragment);
    }

    @Override
    public void injectPencilConfigPopupFragment(
        PencilConfigPopupFragment pencilConfigPopupFragment) {
      injectPencilConfigPopupFragment2(pencilConfigPopupFragment);
    }

    @Override
    public void injectLantatoByWorkTypeFragment(
        LantatoByWorkTypeFragment lantatoByWorkTypeFragment) {
      injectLantatoByWorkTypeFragment2(lantatoByWorkTypeFragment);
    }

    @Override
    public void injectTunerPopupFragment(TunerPopupFragment tunerPopupFragment) {
      injectTunerPopupFragment2(tunerPopupFragment);
    }

    @Override
    public void injectAdvancedFilterByWorkStyleFragmentInDialog(
        AdvancedFilterByWorkStyleFragmentInDialog advancedFilterByWorkStyleFragmentInDialog) {
      injectAdvancedFilterByWorkStyleFragmentInDialog2(advancedFilterByWorkStyleFragmentInDialog);
    }

    @Override
    public void injectPitcherPopupFragment(PitcherPopupFragment pitcherPopupFragment) {
      injectPitcherPopupFragment2(pitcherPopupFragment);
    }

    @Override
    public void injectCompositionNavigationFragment(
        CompositionNavigationFragment compositionNavigationFragment) {
      injectCompositionNavigationFragment2(compositionNavigationFragment);
    }

    @Override
    public void injectSymbolConfigPopupFragment(
        SymbolConfigPopupFragment symbolConfigPopupFragment) {
      injectSymbolConfigPopupFragment2(symbolConfigPopupFragment);
    }

    @Override
    public void injectSharingAcceptedPageFragment(
        SharingAcceptedPageFragment sharingAcceptedPageFragment) {
      injectSharingAcceptedPageFragment2(sharingAcceptedPageFragment);
    }

    @Override
    public void injectShareAcceptItemDialogFragmentInDialog(
        ShareAcceptItemDialogFragmentInDialog shareAcceptItemDialogFragmentInDialog) {
      injectShareAcceptItemDialogFragmentInDialog2(shareAcceptItemDialogFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterByFirstPublicationFragmentInDialog(
        AdvancedFilterByFirstPublicationFragmentInDialog advancedFilterByFirstPublicationFragmentInDialog) {
      injectAdvancedFilterByFirstPublicationFragmentInDialog2(advancedFilterByFirstPublicationFragmentInDialog);
    }

    @Override
    public void injectPlaybackControlFragment(PlaybackControlFragment playbackControlFragment) {
      injectPlaybackControlFragment2(playbackControlFragment);
    }

    @Override
    public void injectReportOffensiveContentFragment(
        ReportOffensiveContentFragment reportOffensiveContentFragment) {
      injectReportOffensiveContentFragment2(reportOffensiveContentFragment);
    }

    @Override
    public void injectSettingContainerFragment(SettingContainerFragment settingContainerFragment) {
      injectSettingContainerFragment2(settingContainerFragment);
    }

    @Override
    public void injectSharingSharedPageFragment(
        SharingSharedPageFragment sharingSharedPageFragment) {
      injectSharingSharedPageFragment2(sharingSharedPageFragment);
    }

    @Override
    public void injectSharingSortPopupFragment(SharingSortPopupFragment sharingSortPopupFragment) {
      injectSharingSortPopupFragment2(sharingSortPopupFragment);
    }

    /**
     * The constructor is private, so only code inside DaggerApp_HiltComponents_SingletonC can
     * build one. The Fragment argument goes only to initialize(fragment) and initialize2(fragment)
     * and is not stored in a field here.
     */
    private FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragment) {
      // The three parent references are assigned before initialize(fragment) and
      // initialize2(fragment) run. Java runs the constructor body in order, so moving these
      // assignments below the two calls would leave the final fields null while those methods
      // execute.
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      // initialize(fragment) always runs before initialize2(fragment). Both receive the same
      // Fragment this component was built with.
      initialize(fragment);
      initialize2(fragment);
    }

    /**
     * SwitchProvider is static nested, so an instance carries no hidden reference to an enclosing
     * FragmentComponentImpl. It receives all four components explicitly through its constructor.
     */
    private static final class SwitchProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;
      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
      private final ActivityComponentImpl activityComponentImpl;
      private final FragmentComponentImpl fragmentComponentImpl;
      /**
       * The id is final, so one SwitchProvider keeps the same id for its whole life. It is the
       * only field that can tell apart two instances built over the same four components.
       */
      private final int id;

      /**
       * All five arguments are stored as given, with no null checks.
       */
      SwitchProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl,
          FragmentComponentImpl fragmentComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
        this.fragmentComponentImpl = fragmentComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        throw new AssertionError(id);
      }
    }
  }
}
