/*
 * Declares the Dagger and Hilt component tree that supplies dependencies to the app's application
 * object, activities, fragments, services, views and view models. Each nested abstract class is
 * one component. Its scope annotation sets how long scoped instances live, and the injector
 * interfaces it implements decide which Android classes it can inject. Components are created
 * top-down through the builder entry points they implement: SingletonC builds ActivityRetainedC
 * and ServiceC, ActivityRetainedC builds ActivityC, ActivityC builds FragmentC and ViewC, and
 * FragmentC builds ViewWithFragmentC. A child component sees its ancestors' bindings, but never
 * its children's.
 */
package com.lantato.app;

import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.resetpasswordsuccess.ResetPasswordSuccessFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment_GeneratedInjector;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.terms.SignUpTermsOfServiceFragmentIdDialog_GeneratedInjector;
import com.lantato.app.presentation.auth.terms.under16.Under16FragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.base.popup.PopupContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.cache.ApiNavCacheService_GeneratedInjector;
import com.lantato.app.presentation.download.DownloadService_GeneratedInjector;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.folder.popup.RenameFolderPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.home.HomeContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.DiscoverContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStyleFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypeFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.favorites.all.container.sort.FavoriteComposerSortPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.favorites.all.container.sort.FavoriteWorkSortPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.pages.filter.PagesFiltersPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.pages.sort.PagesSortPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.people.filter.PersonFiltersDialogFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.placeholder.LantatoInitialPlaceholderFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.placeholder.LantatoNoResultPlaceholderFragment_GeneratedInjector;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.lantato.unsupported.UnsupportedFormatFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.library.LibraryContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.library.LibraryFragment_GeneratedInjector;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.library.popup.LibraryMoreOptionsPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.library.popup.MultiSelectPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment_GeneratedInjector;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.main.MainActivity_GeneratedInjector;
import com.lantato.app.presentation.media.MediaPlayerService_GeneratedInjector;
import com.lantato.app.presentation.media.RemoteControlReceiver_GeneratedInjector;
import com.lantato.app.presentation.media.control.PlaybackControlFragment_GeneratedInjector;
import com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity_GeneratedInjector;
import com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.omnisearch.OmniSearchFragment_GeneratedInjector;
import com.lantato.app.presentation.omnisearch.OmniSearchMoreOptionsPopup_GeneratedInjector;
import com.lantato.app.presentation.pdf.edit.EditPdfActivity_GeneratedInjector;
import com.lantato.app.presentation.pdf.jump.AddEditJumpActivity_GeneratedInjector;
import com.lantato.app.presentation.pdf.jump.popup.JumpButtonConfigurePopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.PdfActivity_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.more.PdfToolbarMorePopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.recordings.RecordingsContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.recordings.tab.filter.RecordingsFilterPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.scores.ScoresContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.scores.tab.filter.ScoresFilterPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.scores.tab.sort.FilesSortPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.scores.tab.sort.ListsSortPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.SettingContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.about.AboutAppFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.downloads.DownloadsListFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.language.LanguageFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog_GeneratedInjector;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.myprofile.MyProfileFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.notifications.NotificationsFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.splitscreen.SettingsFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.subscription.SubscriptionFragment_GeneratedInjector;
import com.lantato.app.presentation.settings.subscription.managed.SubscriptionManagedStoreFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestFragment_GeneratedInjector;
import com.lantato.app.presentation.sharing.SharingFragment_GeneratedInjector;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment_GeneratedInjector;
import com.lantato.app.presentation.sharing.container.SharingContainerFragment_GeneratedInjector;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog_GeneratedInjector;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment_GeneratedInjector;
import com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment_GeneratedInjector;
import com.lantato.app.presentation.splash.SplashActivity_GeneratedInjector;
import com.lantato.app.presentation.sync.SyncService_GeneratedInjector;
import com.lantato.app.presentation.update.UnsupportedAppVersionFragment_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds no state or behavior of its own; it only groups the component types so Dagger can supply
 * an implementation for each abstract class. Moving an injector interface from one component to
 * another changes where that Android class gets its dependencies. It also changes which scoped
 * instances that class shares with others, so such a move changes runtime behavior even when
 * everything still compiles.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated; callers only use its nested component types.
   */
  private App_HiltComponents() {
  }

  @Component
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      RemoteControlReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ApiNavCacheService_GeneratedInjector,
      DownloadService_GeneratedInjector,
      MediaPlayerService_GeneratedInjector,
      SyncService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      FullscreenVideoActivity_GeneratedInjector,
      EditPdfActivity_GeneratedInjector,
      AddEditJumpActivity_GeneratedInjector,
      ReorderPdfActivity_GeneratedInjector,
      PdfActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements UpdateProfileFragmentInDialog_GeneratedInjector,
      NeedEmailFacebookAuthFragmentInDialog_GeneratedInjector,
      NeedPasswordSocialAuthFragmentInDialog_GeneratedInjector,
      ResetPasswordFragmentInDialog_GeneratedInjector,
      ResetPasswordSuccessFragmentInDialog_GeneratedInjector,
      SignInFragmentInDialog_GeneratedInjector,
      SignUpFragmentInDialog_GeneratedInjector,
      SubscriptionRequiredFragmentInDialog_GeneratedInjector,
      SiteSubscriptionFragment_GeneratedInjector,
      SyncDisabledDialogFragmentInDialog_GeneratedInjector,
      SyncModeSelectorFragmentInDialog_GeneratedInjector,
      SignUpTermsOfServiceFragmentIdDialog_GeneratedInjector,
      Under16FragmentInDialog_GeneratedInjector,
      PopupContainerFragment_GeneratedInjector,
      AllAutomaticFoldersFragmentInDialog_GeneratedInjector,
      FolderOptionsPopupFragment_GeneratedInjector,
      MoveToFolderPopupFragment_GeneratedInjector,
      RenameFolderPopupFragment_GeneratedInjector,
      AutomaticFoldersFragmentInDialog_GeneratedInjector,
      HomeContainerFragment_GeneratedInjector,
      DiscoverContainerFragment_GeneratedInjector,
      LantatoAdvancedFiltersFragment_GeneratedInjector,
      AddAdvancedFilterFragmentInDialog_GeneratedInjector,
      AdvancedFilterByAnyCategoryFragmentInDialog_GeneratedInjector,
      AdvancedFilterByChamberGroupFragmentInDialog_GeneratedInjector,
      AdvancedFilterAddChamberGroupFragmentInDialog_GeneratedInjector,
      AdvancedFilterByFirstPublicationFragmentInDialog_GeneratedInjector,
      AdvancedFilterByInstrumentFragmentInDialog_GeneratedInjector,
      AdvancedFilterByNationalityFragmentInDialog_GeneratedInjector,
      AdvancedFilterByTimePeriodFragmentInDialog_GeneratedInjector,
      AdvancedFilterByWorkStyleFragmentInDialog_GeneratedInjector,
      AdvancedFilterByWorkTypeFragmentInDialog_GeneratedInjector,
      LantatoByComposerFragment_GeneratedInjector,
      LantatoByInstrumentationFragment_GeneratedInjector,
      LantatoByNationalityFragment_GeneratedInjector,
      LantatoByTimePeriodFragment_GeneratedInjector,
      LantatoByWorkTypeFragment_GeneratedInjector,
      ComposerPageFragment_GeneratedInjector,
      CompositionsListFragment_GeneratedInjector,
      CompositionPageFragment_GeneratedInjector,
      CompositionNavigationFragment_GeneratedInjector,
      CompositionInfoFragmentInDialog_GeneratedInjector,
      DownloadDelayFragmentInDialog_GeneratedInjector,
      FilesInfoFragmentInDialog_GeneratedInjector,
      TermsAndAgreementsFragmentInDialog_GeneratedInjector,
      FavoriteComposersFragment_GeneratedInjector,
      AllFavoritesTabContainerFragment_GeneratedInjector,
      FavoriteComposerSortPopupFragment_GeneratedInjector,
      FavoriteWorkSortPopupFragment_GeneratedInjector,
      AllFavoritesSearchFragment_GeneratedInjector,
      FavoriteWorksFragment_GeneratedInjector,
      LantatoNavigationFragment_GeneratedInjector,
      LantatoNavigationHostFragment_GeneratedInjector,
      LantatoPagesListFragment_GeneratedInjector,
      PagesFiltersPopupFragment_GeneratedInjector,
      PagesSortPopupFragment_GeneratedInjector,
      LantatoPeopleListFragment_GeneratedInjector,
      PersonFiltersDialogFragment_GeneratedInjector,
      LantatoInitialPlaceholderFragment_GeneratedInjector,
      LantatoNoResultPlaceholderFragment_GeneratedInjector,
      SearchBrowserFragmentInDialog_GeneratedInjector,
      UnsupportedFormatFragmentInDialog_GeneratedInjector,
      LibraryContainerFragment_GeneratedInjector,
      LibraryFragment_GeneratedInjector,
      ImportMetadataEditFragmentInDialog_GeneratedInjector,
      LibraryMoreOptionsPopupFragment_GeneratedInjector,
      MultiSelectPopupFragment_GeneratedInjector,
      AddLocalFileToSetListFragmentInDialog_GeneratedInjector,
      AddSetListToSetListFragmentInDialog_GeneratedInjector,
      AllScoreRecordingFragment_GeneratedInjector,
      BookmarkOptionsPopupFragment_GeneratedInjector,
      LocalFileOptionsPopupFragment_GeneratedInjector,
      AddToListPopupFragment_GeneratedInjector,
      SetListContainerFragment_GeneratedInjector,
      SetListContentFragment_GeneratedInjector,
      CreateNewListFragment_GeneratedInjector,
      SetListNavigationFragment_GeneratedInjector,
      SetListOptionsPopupFragment_GeneratedInjector,
      PlaybackControlFragment_GeneratedInjector,
      NowPlayingFragmentInDialog_GeneratedInjector,
      OmniSearchFragment_GeneratedInjector,
      OmniSearchMoreOptionsPopup_GeneratedInjector,
      JumpButtonConfigurePopupFragment_GeneratedInjector,
      AddToolFragmentInDialog_GeneratedInjector,
      EditToolbarFragmentInDialog_GeneratedInjector,
      ShareSwitcherFragmentInDialog_GeneratedInjector,
      AnnotationLayerPopupFragment_GeneratedInjector,
      BookmarksPopupFragment_GeneratedInjector,
      ColorConfigPopupFragment_GeneratedInjector,
      EraserConfigPopupFragment_GeneratedInjector,
      MetronomePopupFragment_GeneratedInjector,
      PdfToolbarMorePopupFragment_GeneratedInjector,
      PageSettingsPopupFragment_GeneratedInjector,
      PencilConfigPopupFragment_GeneratedInjector,
      PitcherPopupFragment_GeneratedInjector,
      SetListWithScorePopupFragment_GeneratedInjector,
      SetListForPdfViewerFragment_GeneratedInjector,
      CreateSymbolFragment_GeneratedInjector,
      ShapeConfigPopupFragment_GeneratedInjector,
      SymbolConfigPopupFragment_GeneratedInjector,
      TextConfigPopupFragment_GeneratedInjector,
      TunerPopupFragment_GeneratedInjector,
      RecordingsContainerFragment_GeneratedInjector,
      RecordingsFilterPopupFragment_GeneratedInjector,
      ScoresContainerFragment_GeneratedInjector,
      ScoreInfoFragmentInDialog_GeneratedInjector,
      ScoresFilterPopupFragment_GeneratedInjector,
      FilesSortPopupFragment_GeneratedInjector,
      ListsSortPopupFragment_GeneratedInjector,
      SettingContainerFragment_GeneratedInjector,
      AboutAppFragment_GeneratedInjector,
      DebugInfoFragment_GeneratedInjector,
      DownloadsListFragment_GeneratedInjector,
      FeatureRequestFragment_GeneratedInjector,
      HelpSupportContainerFragment_GeneratedInjector,
      HelpSupportFragment_GeneratedInjector,
      LanguageFragment_GeneratedInjector,
      AttributionLicensesInDialog_GeneratedInjector,
      MainSettingsFragment_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      MyProfileEditFragment_GeneratedInjector,
      SettingsNavigationFragment_GeneratedInjector,
      NotificationsFragment_GeneratedInjector,
      ReportOffensiveContentFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      SubscriptionManagedStoreFragmentInDialog_GeneratedInjector,
      SupportRequestFragment_GeneratedInjector,
      SharingFragment_GeneratedInjector,
      SharingAcceptedPageFragment_GeneratedInjector,
      SharingContainerFragment_GeneratedInjector,
      AcceptShareItemFragmentInDialog_GeneratedInjector,
      ShareAcceptItemDialogFragmentInDialog_GeneratedInjector,
      ShareItemFragmentInDialog_GeneratedInjector,
      ShareLinkQrcodeFragmentInDialog_GeneratedInjector,
      ShareRecipientIndividualPermissionFragmentInDialog_GeneratedInjector,
      ShareRecipientListFragmentInDialog_GeneratedInjector,
      ShareAcceptOptionsPopupFragment_GeneratedInjector,
      ShareOptionsPopupFragment_GeneratedInjector,
      SharingFilterPopupFragment_GeneratedInjector,
      SharingSortPopupFragment_GeneratedInjector,
      SharingSharedPageFragment_GeneratedInjector,
      UnsupportedAppVersionFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }
}
