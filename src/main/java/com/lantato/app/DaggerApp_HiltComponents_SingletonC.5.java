package com.lantato.app;

import android.app.Activity;
import android.view.View;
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
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersPresenter;
import com.lantato.app.presentation.folder.popup.FolderOptionsPresenter;
import com.lantato.app.presentation.folder.popup.MoveToFolderPresenter;
import com.lantato.app.presentation.folder.popup.RenameFolderPresenter;
import com.lantato.app.presentation.folder.type.AutomaticFoldersPresenter;
import com.lantato.app.presentation.home.HomeContainerPresenter;
import com.lantato.app.presentation.lantato.DiscoverContainerPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStylePresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypePresenter;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerPresenter;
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
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPresenter;
import com.lantato.app.presentation.main.MainAppLinkPresenter_Factory;
import com.lantato.app.presentation.main.MainPresenter;
import com.lantato.app.presentation.main.MainPresenter_Factory;
import com.lantato.app.presentation.media.control.PlaybackControlPresenter;
import com.lantato.app.presentation.media.popups.NowPlayingPresenter;
import com.lantato.app.presentation.omnisearch.OmniSearchPresenter;
import com.lantato.app.presentation.pdf.edit.EditPdfPresenter;
import com.lantato.app.presentation.pdf.edit.EditPdfPresenter_Factory;
import com.lantato.app.presentation.pdf.jump.AddEditJumpPresenter_Factory;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.PdfPresenter_Factory;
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
import com.lantato.app.presentation.settings.myprofile.MyProfilePresenter;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditPresenter;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter;
import com.lantato.app.presentation.settings.notifications.NotificationsPresenter;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter;
import com.lantato.app.presentation.settings.splitscreen.SettingsPresenter;
import com.lantato.app.presentation.settings.subscription.SubscriptionPresenter;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter;
import com.lantato.app.presentation.sharing.SharingPresenter;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPagePresenter;
import com.lantato.app.presentation.sharing.container.SharingContainerPresenter;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupPresenter;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter;
import com.lantato.app.presentation.splash.SplashPresenter_Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Root holder for the application's component classes, nested per Hilt scope: singleton,
 * activity-retained, activity, fragment and view. Each nested component keeps references to its
 * parents so it can reach their bindings without passing them through every call.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Activity-scoped component. Bindings read from singletonCImpl outlive the activity; bindings
   * reached through activityRetainedCImpl outlive the activity instance itself.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {

    /**
     * Both provider fields are non-final and start as null. Any get() on them before assignment
     * throws NullPointerException.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<EditPdfPresenter> editPdfPresenterProvider;

    /**
     * Self-reference kept as a field so nested providers and child components can be handed this
     * exact component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * The parent component references are final, so an ActivityCImpl never switches to another
     * singleton or retained component after construction.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity this component serves. Holding it ties the component's lifetime to that
     * activity, so the component must not be kept beyond it.
     */
    private final Activity activity;

    /**
     * One provider class for every activity-level presenter binding. The int id chooses which
     * object get() builds, instead of having a separate Provider class per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonComponent;

      private final ActivityRetainedCImpl activityRetainedComponent;

      private final ActivityCImpl activityComponent;

      /**
       * Must be one of 0 to 6, matching a case in get(). The id also fixes what get() returns, so
       * it must agree with the T of the field the provider is assigned to. A mismatch compiles,
       * because the cast is unchecked, and only fails with ClassCastException where the caller
       * uses the result.
       */
      private final int id;

      /**
       * Builds a fresh presenter on every call; nothing here caches the result. The value comes
       * from the factory's b(...) and then passes through the matching inject method before it is
       * returned. Callers therefore only ever see an instance that has gone through that step.
       */
      @Override
      public T get() {
        // Dependencies come from three levels. singletonComponent fields are read with .get().
        // Activity-level dependencies come from create... methods on activityComponent.
        // pdfNavigationInteractor comes from activityRetainedComponent.
        switch (id) {
          // MainPresenter. The argument list is positional and must match the parameter order of
          // MainPresenter_Factory.b exactly. Several arguments share interactor-like types, so a
          // swap may still compile.
          case 0:
          // userRepository, localFileInteractor and playbackPublisher here are read from the same
          // singleton fields that other cases use. Each case calls its own get() on them.
          return (T) activityComponent.injectMainPresenter(MainPresenter_Factory.b(singletonComponent.libraryInteractor.get(), activityComponent.createSymbolInteractor(), activityComponent.createApiNavCacheServiceInteractor(), activityComponent.createIpGeoLocationInteractor(), singletonComponent.databaseValidationInteractor.get(), singletonComponent.appSchedulers.get(), singletonComponent.createMediaPlayerInteractor(), activityComponent.createSubscriptionInteractor(), activityComponent.createAppConfigInteractor(), singletonComponent.mainActivityRouter.get(), singletonComponent.playbackPublisher.get(), activityComponent.createOpenEntitiesInteractor(), singletonComponent.createTimeRepository(), singletonComponent.networkingRepository.get(), activityComponent.createSyncServiceInteractor(), singletonComponent.webSocketConnection.get(), activityComponent.createCachedFilesInteractor(), activityComponent.createSyncModeInteractor(), singletonComponent.userRepository.get(), singletonComponent.filesCorruptedDialogPublisher.get(), singletonComponent.inAppNotificationPublisher.get(), singletonComponent.localFileInteractor.get(), singletonComponent.createRecentFilesInteractor(), activityComponent.createLastVisitedInteractor()));

          // MainAppLinkPresenter. Like case 1, it takes createSyncModeInteractor() and
          // userRepository from the same sources as MainPresenter.
          case 1:
          return (T) activityComponent.injectMainAppLinkPresenter(MainAppLinkPresenter_Factory.b(singletonComponent.mainActivityRouter.get(), activityComponent.createAppLinkInteractor(), singletonComponent.sharingInteractor.get(), activityComponent.createSyncModeInteractor(), singletonComponent.userRepository.get(), activityComponent.createAuthInteractor()));

          // EditPdfPresenter, AddEditJumpPresenter, ReorderPdfPresenter and PdfPresenter each call
          // createAnnotationInteractor() and createJumpButtonInteractor() themselves. What they
          // share is decided inside those methods, not here.
          case 2:
          return (T) activityComponent.injectEditPdfPresenter(EditPdfPresenter_Factory.b(singletonComponent.localFileInteractor.get(), singletonComponent.settingsRepository.get(), activityComponent.createAnnotationInteractor(), activityComponent.createJumpButtonInteractor()));

          case 3:
          return (T) activityComponent.injectAddEditJumpPresenter(AddEditJumpPresenter_Factory.b(activityComponent.createJumpButtonInteractor(), singletonComponent.localFileInteractor.get(), singletonComponent.settingsRepository.get(), activityComponent.createAnnotationInteractor(), singletonComponent.userRepository.get()));

          // ReorderPdfPresenter and PdfPresenter both read pdfNavigationInteractor from
          // activityRetainedComponent rather than the activity component. Keep it there so both
          // reach it through the same retained-scope provider field.
          case 4:
          return (T) activityComponent.injectReorderPdfPresenter(ReorderPdfPresenter_Factory.b(singletonComponent.localFileInteractor.get(), activityComponent.createAnnotationInteractor(), activityComponent.createJumpButtonInteractor(), activityRetainedComponent.pdfNavigationInteractor.get()));

          // PdfPresenter takes the longest argument list in this switch. Because it is positional,
          // adding or reordering a dependency means changing PdfPresenter_Factory.b and this call
          // together.
          case 5:
          return (T) activityComponent.injectPdfPresenter(PdfPresenter_Factory.b(singletonComponent.appSchedulers.get(), singletonComponent.metronomePlayer.get(), singletonComponent.createRecentFilesInteractor(), activityComponent.createAnnotationInteractor(), singletonComponent.annotationLayerInteractor.get(), singletonComponent.annotationConfigInteractor.get(), activityComponent.createAnnotationConfigRepository(), singletonComponent.createTimeRepository(), activityRetainedComponent.pdfNavigationInteractor.get(), singletonComponent.settingsRepository.get(), activityComponent.createJumpButtonInteractor(), singletonComponent.createResourceInteractor(), activityComponent.createExportInteractor(), singletonComponent.currentTextAnnotationUpdatePublisher.get(), singletonComponent.pdfActionPublisher.get(), activityComponent.createMetronomePlayerInteractor(), singletonComponent.createMediaPlayerInteractor(), singletonComponent.playbackPublisher.get(), singletonComponent.tunerPublisher.get(), singletonComponent.pdfViewConfigInteractor.get(), singletonComponent.dialogPostActionPublisher.get(), singletonComponent.createSetListInteractor(), singletonComponent.sharingInteractor.get(), singletonComponent.userRepository.get(), singletonComponent.localFileInteractor.get(), singletonComponent.analytics.get()));

          // SplashPresenter. Like MainPresenter, it takes createSubscriptionInteractor() and
          // createIpGeoLocationInteractor(). analytics is read from the singleton component, as in
          // case 5.
          case 6:
          return (T) activityComponent.injectSplashPresenter(SplashPresenter_Factory.b(activityComponent.createDeployDbInteractor(), activityComponent.createMigrationInteractor(), activityComponent.createSubscriptionInteractor(), activityComponent.createIpGeoLocationInteractor(), activityComponent.createCurrentServerInteractor(), singletonComponent.syncInteractor.get(), singletonComponent.analytics.get()));

          // Reached only when a SwitchingProvider was built with an id outside 0 to 6.
          // AssertionError is an Error, not an Exception, so an ordinary catch (Exception) around
          // get() will not stop it.
          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-scoped component, one per View it is created for. It only holds its three parent
   * components and declares no bindings of its own.
   */
  private static final class ViewComponent2 extends App_HiltComponents.ViewC {

    /**
     * Self-reference, kept in the same pattern as activityCImpl.
     */
    private final ViewComponent2 viewComponent2 = this;

    /**
     * The parent order is singleton, activity-retained, activity, then the View. Callers must pass
     * components belonging to the same activity chain, because nothing here checks that they are
     * related.
     */
    private ViewComponent2(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      // These final fields are declared below the constructor. Java allows that, and they are
      // definitely assigned here before the constructor ends.
      this.singletonComponent = singletonCImpl;
      this.activityRetainedComponent = activityRetainedCImpl;
      this.activityComponent = activityCImpl;
    }

    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;
  }

  /**
   * Fragment-scoped component. It holds one provider per fragment presenter, covering the
   * advanced-filter popups, the composer and composition pages, favorites, settings, auth, set
   * lists, sharing and the PDF viewer popups.
   */
  private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {

    /**
     * Every provider field here is non-final and starts as null, so reading one before it is
     * assigned gives NullPointerException on get(). Each field's type parameter is the only thing
     * tying it to a presenter class. When one is filled, the source must actually produce that
     * presenter type.
     */
    private Provider<AdvancedFilterByFirstPublicationPresenter> advancedFilterByFirstPublicationPresenterProvider;

    private Provider<ColorConfigPresenter> colorConfigPresenterProvider;

    private Provider<AdvancedFilterByInstrumentPresenter> advancedFilterByInstrumentPresenterProvider;

    /**
     * PDF viewer tool popups (colour, eraser, metronome, page settings, pencil, pitcher, symbol,
     * shape, text, tuner) are fragment-level here. That differs from PdfPresenter, which the
     * activity component builds.
     */
    private Provider<EraserConfigPresenter> eraserConfigPresenterProvider;

    private Provider<AdvancedFilterByNationalityPresenter> advancedFilterByNationalityPresenterProvider;

    private Provider<MetronomePopupPresenter> metronomePopupPresenterProvider;

    private Provider<AdvancedFilterByTimePeriodPresenter> advancedFilterByTimePeriodPresenterProvider;

    private Provider<PageSettingsPresenter> pageSettingsPresenterProvider;

    private Provider<AdvancedFilterByWorkStylePresenter> advancedFilterByWorkStylePresenterProvider;

    private Provider<PencilConfigPresenter> pencilConfigPresenterProvider;

    private Provider<AdvancedFilterByWorkTypePresenter> advancedFilterByWorkTypePresenterProvider;

    private Provider<PitcherPresenter> pitcherPresenterProvider;

    private Provider<LantatoByComposerPresenter> lantatoByComposerPresenterProvider;

    private Provider<SetListWithScorePresenter> setListWithScorePresenterProvider;

    private Provider<LantatoByInstrumentationPresenter> lantatoByInstrumentationPresenterProvider;

    private Provider<SetListForPdfViewerPresenter> setListForPdfViewerPresenterProvider;

    private Provider<LantatoByNationalityPresenter> lantatoByNationalityPresenterProvider;

    private Provider<CreateSymbolPresenter> createSymbolPresenterProvider;

    private Provider<LantatoByTimePeriodPresenter> lantatoByTimePeriodPresenterProvider;

    private Provider<ShapeConfigPresenter> shapeConfigPresenterProvider;

    private Provider<LantatoByWorkTypePresenter> lantatoByWorkTypePresenterProvider;

    private Provider<SymbolConfigPresenter> symbolConfigPresenterProvider;

    private Provider<ComposerPagePresenter> composerPagePresenterProvider;

    private Provider<TextConfigPresenter> textConfigPresenterProvider;

    private Provider<CompositionsListPresenter> compositionsListPresenterProvider;

    private Provider<TunerPopupPresenter> tunerPopupPresenterProvider;

    private Provider<CompositionPagePresenter> compositionPagePresenterProvider;

    /**
     * Container presenters for recordings, scores, settings, library, sharing, set lists, home and
     * discover are bound at fragment level. Each fragment instance gets its own, not one per
     * activity.
     */
    private Provider<RecordingsContainerPresenter> recordingsContainerPresenterProvider;

    private Provider<CompositionNavigationPresenter> compositionNavigationPresenterProvider;

    private Provider<ScoresContainerPresenter> scoresContainerPresenterProvider;

    private Provider<CompositionInfoPresenter> compositionInfoPresenterProvider;

    private Provider<ScoreInfoPresenter> scoreInfoPresenterProvider;

    private Provider<DownloadDelayPresenter> downloadDelayPresenterProvider;

    private Provider<SettingContainerPresenter> settingContainerPresenterProvider;

    private Provider<FilesInfoPresenter> filesInfoPresenterProvider;

    private Provider<AboutAppPresenter> aboutAppPresenterProvider;

    private Provider<TermsAndAgreementsPresenter> termsAndAgreementsPresenterProvider;

    private Provider<DebugInfoPresenter> debugInfoPresenterProvider;

    private Provider<FavoriteComposersPresenter> favoriteComposersPresenterProvider;

    private Provider<DownloadsListPresenter> downloadsListPresenterProvider;

    private Provider<AllFavoritesTabContainerPresenter> allFavoritesTabContainerPresenterProvider;

    private Provider<FeatureRequestPresenter> featureRequestPresenterProvider;

    private Provider<AllFavoritesSearchPresenter> allFavoritesSearchPresenterProvider;

    private Provider<HelpSupportContainerPresenter> helpSupportContainerPresenterProvider;

    private Provider<FavoriteWorksPresenter> favoriteWorksPresenterProvider;

    private Provider<HelpSupportPresenter> helpSupportPresenterProvider;

    private Provider<LantatoNavigationPresenter> lantatoNavigationPresenterProvider;

    private Provider<LanguagePresenter> languagePresenterProvider;

    private Provider<LantatoNavigationHostPresenter> lantatoNavigationHostPresenterProvider;

    private Provider<AttributionLicensesPresenter> attributionLicensesPresenterProvider;

    private Provider<LantatoPagesListPresenter> lantatoPagesListPresenterProvider;

    private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;

    private Provider<LantatoPeopleListPresenter> lantatoPeopleListPresenterProvider;

    private Provider<MyProfilePresenter> myProfilePresenterProvider;

    private Provider<SearchBrowserPresenter> searchBrowserPresenterProvider;

    private Provider<MyProfileEditPresenter> myProfileEditPresenterProvider;

    private Provider<LibraryContainerPresenter> libraryContainerPresenterProvider;

    private Provider<SettingsNavigationPresenter> settingsNavigationPresenterProvider;

    private Provider<LibraryPresenter> libraryPresenterProvider;

    private Provider<NotificationsPresenter> notificationsPresenterProvider;

    private Provider<UpdateProfilePresenter> updateProfilePresenterProvider;

    private Provider<ImportMetadataEditPresenter> importMetadataEditPresenterProvider;

    private Provider<ReportOffensiveContentPresenter> reportOffensiveContentPresenterProvider;

    private Provider<NeedEmailFacebookAuthPresenter> needEmailFacebookAuthPresenterProvider;

    private Provider<MultiSelectPopupPresenter> multiSelectPopupPresenterProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private Provider<NeedPasswordSocialAuthPresenter> needPasswordSocialAuthPresenterProvider;

    private Provider<AddLocalFileToListPresenter> addLocalFileToListPresenterProvider;

    private Provider<SubscriptionPresenter> subscriptionPresenterProvider;

    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

    private Provider<AddSetListToListPresenter> addSetListToListPresenterProvider;

    private Provider<SupportRequestPresenter> supportRequestPresenterProvider;

    private Provider<SignInPresenter> signInPresenterProvider;

    private Provider<AllScoreRecordingPresenter> allScoreRecordingPresenterProvider;

    /**
     * Sharing presenters split into pages, dialogs and popups. Each dialog and popup class has its
     * own provider field, even where the names differ only slightly, such as
     * AcceptShareItemDialogPresenter and ShareAcceptItemDialogPresenter.
     */
    private Provider<SharingPresenter> sharingPresenterProvider;

    private Provider<SignUpPresenter> signUpPresenterProvider;

    private Provider<BookmarkOptionsPresenter> bookmarkOptionsPresenterProvider;

    private Provider<SharingAcceptedPagePresenter> sharingAcceptedPagePresenterProvider;

    private Provider<SubscriptionRequiredPresenter> subscriptionRequiredPresenterProvider;

    private Provider<ScoreLikeOptionPresenter> scoreLikeOptionPresenterProvider;

    private Provider<SharingContainerPresenter> sharingContainerPresenterProvider;

    private Provider<SiteSubscriptionPresenter> siteSubscriptionPresenterProvider;

    private Provider<LocalFileOptionsPresenter> localFileOptionsPresenterProvider;

    private Provider<AcceptShareItemDialogPresenter> acceptShareItemDialogPresenterProvider;

    private Provider<SyncDisabledDialogPresenter> syncDisabledDialogPresenterProvider;

    private Provider<AddToListPresenter> addToListPresenterProvider;

    private Provider<ShareAcceptItemDialogPresenter> shareAcceptItemDialogPresenterProvider;

    private Provider<SyncModeSelectorPresenter> syncModeSelectorPresenterProvider;

    private Provider<SetListContainerPresenter> setListContainerPresenterProvider;

    private Provider<ShareItemDialogPresenter> shareItemDialogPresenterProvider;

    private Provider<AllAutomaticFoldersPresenter> allAutomaticFoldersPresenterProvider;

    private Provider<SetListContentPresenter> setListContentPresenterProvider;

    private Provider<ShareLinkQrcodeDialogPresenter> shareLinkQrcodeDialogPresenterProvider;

    private Provider<FolderOptionsPresenter> folderOptionsPresenterProvider;

    private Provider<CreateNewListPresenter> createNewListPresenterProvider;

    private Provider<ShareRecipientIndividualPermissionDialogPresenter> shareRecipientIndividualPermissionDialogPresenterProvider;

    private Provider<MoveToFolderPresenter> moveToFolderPresenterProvider;

    private Provider<SetListNavigationPresenter> setListNavigationPresenterProvider;

    private Provider<ShareRecipientListDialogPresenter> shareRecipientListDialogPresenterProvider;

    private Provider<RenameFolderPresenter> renameFolderPresenterProvider;

    private Provider<SetListOptionsPresenter> setListOptionsPresenterProvider;

    private Provider<ShareAcceptOptionsPopupPresenter> shareAcceptOptionsPopupPresenterProvider;

    private Provider<AutomaticFoldersPresenter> automaticFoldersPresenterProvider;

    /**
     * PlaybackControlPresenter and NowPlayingPresenter are fragment-level. MainPresenter and
     * PdfPresenter, which read playbackPublisher from the singleton component, are activity-level.
     */
    private Provider<PlaybackControlPresenter> playbackControlPresenterProvider;

    private Provider<ShareOptionsPopupPresenter> shareOptionsPopupPresenterProvider;

    private Provider<HomeContainerPresenter> homeContainerPresenterProvider;

    private Provider<NowPlayingPresenter> nowPlayingPresenterProvider;

    private Provider<SharingFilterPopupPresenter> sharingFilterPopupPresenterProvider;

    private Provider<DiscoverContainerPresenter> discoverContainerPresenterProvider;

    private Provider<OmniSearchPresenter> omniSearchPresenterProvider;

    private Provider<SharingSortPopupPresenter> sharingSortPopupPresenterProvider;
  }
}
