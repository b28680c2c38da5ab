package com.lantato.app;

import com.lantato.app.domain.CompositionPageNavigationInteractor;
import com.lantato.app.domain.DelayInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.NameFieldInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor;
import com.lantato.app.domain.download.DownloadConditionCheckInteractor;
import com.lantato.app.domain.favorites.FavoriteTabPublisher;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryState;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
import com.lantato.app.domain.pdf.AnnotationLayerInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
import com.lantato.app.domain.pdf.PdfViewConfigInteractor;
import com.lantato.app.domain.pdf.config.CurrentTextAnnotationUpdatePublisher;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.domain.publishers.PdfActionPublisher;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.publishers.SearchDelayPublisher;
import com.lantato.app.domain.publishers.TunerPublisher;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.setlist.AddItemToListListener;
import com.lantato.app.domain.sync.ItemSyncStatusInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.domain.sync.SyncProgressPublisher;
import com.lantato.app.presentation.auth.createprofile.UpdateProfilePresenter;
import com.lantato.app.presentation.auth.createprofile.UpdateProfilePresenter_Factory;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthPresenter_Factory;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthPresenter;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthPresenter_Factory;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordPresenter_Factory;
import com.lantato.app.presentation.auth.signin.SignInPresenter_Factory;
import com.lantato.app.presentation.auth.signup.SignUpPresenter_Factory;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredPresenter_Factory;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionPresenter;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionPresenter_Factory;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogPresenter;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogPresenter_Factory;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorPresenter;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorPresenter_Factory;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersPresenter_Factory;
import com.lantato.app.presentation.folder.popup.FolderOptionsPresenter_Factory;
import com.lantato.app.presentation.folder.popup.MoveToFolderPresenter_Factory;
import com.lantato.app.presentation.folder.popup.RenameFolderPresenter_Factory;
import com.lantato.app.presentation.folder.type.AutomaticFoldersPresenter;
import com.lantato.app.presentation.folder.type.AutomaticFoldersPresenter_Factory;
import com.lantato.app.presentation.home.HomeContainerPresenter;
import com.lantato.app.presentation.home.HomeContainerPresenter_Factory;
import com.lantato.app.presentation.lantato.DiscoverContainerPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStylePresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStylePresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypePresenter_Factory;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerPresenter;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerPresenter_Factory;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationPresenter;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationPresenter_Factory;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityPresenter;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityPresenter_Factory;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodPresenter;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodPresenter_Factory;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypePresenter_Factory;
import com.lantato.app.presentation.lantato.composer.ComposerPagePresenter_Factory;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPagePresenter_Factory;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsPresenter_Factory;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersPresenter;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersPresenter_Factory;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerPresenter_Factory;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchPresenter_Factory;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksPresenter;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksPresenter_Factory;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostPresenter_Factory;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationPresenter_Factory;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListPresenter;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListPresenter_Factory;
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListPresenter_Factory;
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserPresenter;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserPresenter_Factory;
import com.lantato.app.presentation.library.LibraryContainerPresenter;
import com.lantato.app.presentation.library.LibraryContainerPresenter_Factory;
import com.lantato.app.presentation.library.LibraryPresenter_Factory;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditPresenter;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditPresenter_Factory;
import com.lantato.app.presentation.library.popup.MultiSelectPopupPresenter;
import com.lantato.app.presentation.library.popup.MultiSelectPopupPresenter_Factory;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToListPresenter;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToListPresenter_Factory;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToListPresenter;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToListPresenter_Factory;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingPresenter;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingPresenter_Factory;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPresenter;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPresenter_Factory;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPresenter;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPresenter_Factory;
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter;
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter_Factory;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPresenter;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerPresenter;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.content.SetListContentPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListPresenter;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPresenter_Factory;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.app.presentation.media.control.PlaybackControlPresenter;
import com.lantato.app.presentation.media.control.PlaybackControlPresenter_Factory;
import com.lantato.app.presentation.media.popups.NowPlayingPresenter;
import com.lantato.app.presentation.media.popups.NowPlayingPresenter_Factory;
import com.lantato.app.presentation.omnisearch.OmniSearchPresenter;
import com.lantato.app.presentation.omnisearch.OmniSearchPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherDialogPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePresenter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupPresenter_Factory;
import com.lantato.app.presentation.recordings.RecordingsContainerPresenter_Factory;
import com.lantato.app.presentation.scores.ScoresContainerPresenter_Factory;
import com.lantato.app.presentation.scores.info.ScoreInfoPresenter_Factory;
import com.lantato.app.presentation.settings.SettingContainerPresenter_Factory;
import com.lantato.app.presentation.settings.about.AboutAppPresenter_Factory;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoPresenter_Factory;
import com.lantato.app.presentation.settings.downloads.DownloadsListPresenter_Factory;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestPresenter_Factory;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerPresenter_Factory;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportPresenter_Factory;
import com.lantato.app.presentation.settings.language.LanguagePresenter_Factory;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesPresenter_Factory;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsPresenter_Factory;
import com.lantato.app.presentation.settings.myprofile.MyProfilePresenter;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter;
import com.lantato.app.presentation.settings.notifications.NotificationsPresenter;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter;
import com.lantato.app.presentation.settings.splitscreen.SettingsPresenter;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter;
import com.lantato.app.presentation.sharing.SharingPresenter;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPagePresenter;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.subscription.SiteSubscriptionPublisher;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.sound.TonePlayer;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.WebSocketConnection;
import com.lantato.kmm.sharegraph.ShareGraph;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

/**
 * Dagger component for the application's Hilt singleton scope, with its nested component
 * implementations. The fragment-level part below builds presenters from singleton,
 * activity-retained and activity dependencies.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Fragment-scoped component. It keeps its three parent components and creates fragment
   * presenters through SwitchProvider ids.
   */
  private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
    /**
     * One Provider per presenter type that is handed out through a Provider rather than built
     * directly. These fields are not final and hold null until they are assigned.
     */
    private Provider<AdvancedFilterByFirstPublicationPresenter> advancedFilterByFirstPublicationPresenterProvider;
    private Provider<AdvancedFilterByInstrumentPresenter> advancedFilterByInstrumentPresenterProvider;
    private Provider<AdvancedFilterByNationalityPresenter> advancedFilterByNationalityPresenterProvider;
    private Provider<AdvancedFilterByWorkStylePresenter> advancedFilterByWorkStylePresenterProvider;
    private Provider<PencilConfigPresenter> pencilConfigPresenterProvider;
    private Provider<LantatoByComposerPresenter> lantatoByComposerPresenterProvider;
    private Provider<SetListWithScorePresenter> setListWithScorePresenterProvider;
    private Provider<LantatoByInstrumentationPresenter> lantatoByInstrumentationPresenterProvider;
    private Provider<LantatoByNationalityPresenter> lantatoByNationalityPresenterProvider;
    private Provider<CreateSymbolPresenter> createSymbolPresenterProvider;
    private Provider<LantatoByTimePeriodPresenter> lantatoByTimePeriodPresenterProvider;
    private Provider<ShapeConfigPresenter> shapeConfigPresenterProvider;
    private Provider<FavoriteComposersPresenter> favoriteComposersPresenterProvider;
    private Provider<FavoriteWorksPresenter> favoriteWorksPresenterProvider;
    private Provider<LantatoNavigationPresenter> lantatoNavigationPresenterProvider;
    private Provider<LantatoNavigationHostPresenter> lantatoNavigationHostPresenterProvider;
    private Provider<LantatoPagesListPresenter> lantatoPagesListPresenterProvider;
    private Provider<MyProfilePresenter> myProfilePresenterProvider;
    private Provider<SearchBrowserPresenter> searchBrowserPresenterProvider;
    private Provider<LibraryContainerPresenter> libraryContainerPresenterProvider;
    private Provider<SettingsNavigationPresenter> settingsNavigationPresenterProvider;
    private Provider<NotificationsPresenter> notificationsPresenterProvider;
    private Provider<UpdateProfilePresenter> updateProfilePresenterProvider;
    private Provider<ImportMetadataEditPresenter> importMetadataEditPresenterProvider;
    private Provider<ReportOffensiveContentPresenter> reportOffensiveContentPresenterProvider;
    private Provider<MultiSelectPopupPresenter> multiSelectPopupPresenterProvider;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private Provider<NeedPasswordSocialAuthPresenter> needPasswordSocialAuthPresenterProvider;
    private Provider<AddLocalFileToListPresenter> addLocalFileToListPresenterProvider;
    private Provider<AddSetListToListPresenter> addSetListToListPresenterProvider;
    private Provider<SupportRequestPresenter> supportRequestPresenterProvider;
    private Provider<AllScoreRecordingPresenter> allScoreRecordingPresenterProvider;
    private Provider<SharingPresenter> sharingPresenterProvider;
    private Provider<BookmarkOptionsPresenter> bookmarkOptionsPresenterProvider;
    private Provider<SharingAcceptedPagePresenter> sharingAcceptedPagePresenterProvider;
    private Provider<ScoreLikeOptionPresenter> scoreLikeOptionPresenterProvider;
    private Provider<SiteSubscriptionPresenter> siteSubscriptionPresenterProvider;
    private Provider<LocalFileOptionsPresenter> localFileOptionsPresenterProvider;
    private Provider<SyncDisabledDialogPresenter> syncDisabledDialogPresenterProvider;
    private Provider<AddToListPresenter> addToListPresenterProvider;
    private Provider<SyncModeSelectorPresenter> syncModeSelectorPresenterProvider;
    private Provider<SetListContainerPresenter> setListContainerPresenterProvider;
    private Provider<CreateNewListPresenter> createNewListPresenterProvider;
    private Provider<SetListNavigationPresenter> setListNavigationPresenterProvider;
    private Provider<SetListOptionsPresenter> setListOptionsPresenterProvider;
    private Provider<AutomaticFoldersPresenter> automaticFoldersPresenterProvider;
    private Provider<PlaybackControlPresenter> playbackControlPresenterProvider;
    private Provider<HomeContainerPresenter> homeContainerPresenterProvider;
    private Provider<NowPlayingPresenter> nowPlayingPresenterProvider;
    private Provider<OmniSearchPresenter> omniSearchPresenterProvider;
    private Provider<AddToolDialogPresenter> addToolDialogPresenterProvider;
    private Provider<EditToolbarDialogPresenter> editToolbarDialogPresenterProvider;
    private Provider<AdvancedFilterByAnyCategoryPresenter> advancedFilterByAnyCategoryPresenterProvider;
    private Provider<BookmarksPopupPresenter> bookmarksPopupPresenterProvider;
    /**
     * A self reference under the same naming pattern as the parent fields. Code in this class and
     * in SwitchProvider can then reach fragment-level builders the same way it reaches singletonC,
     * activityRetainedC and activityC.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;
    /**
     * The three parent components. Fragment-level bindings resolve their dependencies from
     * whichever of these holds them. A presenter can therefore mix singleton state,
     * activity-retained state, the current activity, and objects built only for this fragment.
     */
    private final SingletonCImpl singletonC;
    private final ActivityRetainedCImpl activityRetainedC;
    private final ActivityCImpl activityC;

    /**
     * One generic class serves every presenter binding in this fragment component, and switchId
     * selects the binding. It is static, so it holds no hidden reference to an enclosing instance.
     * Every component it reads from is passed in and kept as an explicit field.
     */
    private static final class SwitchProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonC;
      private final ActivityRetainedCImpl activityRetainedC;
      private final ActivityCImpl activityC;
      private final FragmentComponentImpl fragmentComponentImpl;
      /**
       * Fixed for the provider's lifetime. It must be one of the case labels in get0, or get0
       * throws AssertionError.
       */
      private final int switchId;

      /**
       * A new presenter is built on every call, because each case calls newInstance and nothing is
       * stored between calls. Dependencies fetched with get() on a singletonC, activityRetainedC
       * or activityC provider come back however those providers hand them out. Dependencies built
       * by this component's own create, build or provide methods are obtained afresh for this
       * presenter.
       */
      private T get0() {
        switch (switchId) {
          // The switchId fixed when a SwitchProvider is created picks exactly one case here, and
          // each case builds one presenter type. The ids 0 to 99 form a contiguous table.
          // Renumbering a case, or inserting one in the middle, silently changes which presenter
          // every provider with that id returns, so ids must stay in step with wherever
          // SwitchProvider instances are created.
          case 0: {
            // Two steps, in a fixed order. The factory's newInstance runs the constructor with the
            // listed arguments, then the matching inject method fills the presenter's injected
            // members. The presenter is returned only after both steps, so callers never see it
            // with members unset. The (T) cast is unchecked because of erasure. If a switchId is
            // paired with the wrong Provider<T>, nothing fails here; the ClassCastException
            // appears at the caller when it uses the result.
            return (T) fragmentComponentImpl.injectUpdateProfilePresenter(UpdateProfilePresenter_Factory.newInstance(fragmentComponentImpl.provideAvatarInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), activityC.createAuthInteractor(), fragmentComponentImpl.createUserProfileInteractor(), (DialogPostActionPublisher) singletonC.dialogPostActionPublisher.get(), (CurrentServerRepository) singletonC.currentServerRepository.get()));
          }
          // Same auth dependencies as case 0, minus avatar and server access. The email step
          // relies on the auth interactor and the user profile interactor built for this fragment.
          case 1: {
            return (T) fragmentComponentImpl.injectNeedEmailFacebookAuthPresenter(NeedEmailFacebookAuthPresenter_Factory.newInstance(activityC.createAuthInteractor(), (DialogPostActionPublisher) singletonC.dialogPostActionPublisher.get(), fragmentComponentImpl.createUserProfileInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 2: {
            return (T) fragmentComponentImpl.injectNeedPasswordSocialAuthPresenter(NeedPasswordSocialAuthPresenter_Factory.newInstance(activityC.createAuthInteractor(), fragmentComponentImpl.createUserProfileInteractor(), (DialogPostActionPublisher) singletonC.dialogPostActionPublisher.get(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          // Password reset needs only its own reset interactor and the schedulers. It touches no
          // user profile or subscription state.
          case 3: {
            return (T) fragmentComponentImpl.injectResetPasswordPresenter(ResetPasswordPresenter_Factory.newInstance(fragmentComponentImpl.buildResetPasswordInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          // Sign-in and sign-up, in cases 4 and 5, both need the subscription and IP geolocation
          // interactors from activityC, besides auth and profile. Sign-up also needs the terms
          // interactor.
          case 4: {
            return (T) fragmentComponentImpl.injectSignInPresenter(SignInPresenter_Factory.newInstance(activityC.createAuthInteractor(), fragmentComponentImpl.createUserProfileInteractor(), activityC.createSubscriptionInteractor(), activityC.createIpGeoLocationInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 5: {
            return (T) fragmentComponentImpl.injectSignUpPresenter(SignUpPresenter_Factory.newInstance(activityC.createAuthInteractor(), fragmentComponentImpl.createUserProfileInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), activityC.createTermsAndAgreementsInteractor(), activityC.createSubscriptionInteractor(), activityC.createIpGeoLocationInteractor()));
          }
          // Besides the subscription interactor, this presenter reads SyncInteractor,
          // SiteSubscriptionPublisher and UserAuthPublisher from singletonC. It depends on sync
          // and auth state shared across the whole app.
          case 6: {
            return (T) fragmentComponentImpl.injectSubscriptionRequiredPresenterMembers(SubscriptionRequiredPresenter_Factory.newInstance(activityC.createSubscriptionInteractor(), fragmentComponentImpl.createUserProfileInteractor(), (SyncInteractor) singletonC.syncInteractor.get(), (SiteSubscriptionPublisher) singletonC.siteSubscriptionPublisher.get(), (UserAuthPublisher) singletonC.userAuthPublisher.get(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 7: {
            return (T) fragmentComponentImpl.injectSiteSubscriptionPresenter(SiteSubscriptionPresenter_Factory.newInstance(fragmentComponentImpl.createUserProfileInteractor(), (SiteSubscriptionPublisher) singletonC.siteSubscriptionPublisher.get()));
          }
          case 8: {
            return (T) fragmentComponentImpl.injectSyncDisabledDialogPresenter(SyncDisabledDialogPresenter_Factory.newInstance((DialogPostActionPublisher) singletonC.dialogPostActionPublisher.get(), activityC.createSubscriptionInteractor(), activityC.createAuthInteractor(), (SettingsRepository) singletonC.settingsRepository.get(), fragmentComponentImpl.createUserProfileInteractor()));
          }
          // activityC.activity is passed straight into the constructor, so this presenter holds a
          // reference to the current activity. The same applies in cases 11, 51, 56, 58, 62 to 65,
          // 68, 71, 72, 81, 92 and 99. Such presenters should not outlive the activity they were
          // built for.
          case 9: {
            return (T) fragmentComponentImpl.injectSyncModeSelectorPresenter(SyncModeSelectorPresenter_Factory.newInstance(activityC.activity, activityC.createAuthInteractor(), (DialogPostActionPublisher) singletonC.dialogPostActionPublisher.get(), activityC.createSubscriptionInteractor(), (SyncInteractor) singletonC.syncInteractor.get(), (SettingsRepository) singletonC.settingsRepository.get(), fragmentComponentImpl.createUserProfileInteractor(), activityC.createMergeUserInteractor(), singletonC.createAllItemRepository(), (ShareGraph) singletonC.shareGraph.get()));
          }
          // Cases 10 and 12 each call buildFolderPathInteractor, and cases 12 and 13 each call
          // buildFolderOperationsInteractor. These calls happen once for each presenter being
          // built.
          case 10: {
            return (T) fragmentComponentImpl.injectAllAutomaticFoldersPresenter(AllAutomaticFoldersPresenter_Factory.newInstance((LibraryInteractor) singletonC.libraryInteractor.get(), (LibraryStatePublisher) singletonC.libraryStatePublisher.get(), fragmentComponentImpl.buildFolderPathInteractor(), singletonC.createFolderAttributesInteractor()));
          }
          case 11: {
            return (T) fragmentComponentImpl.injectFolderOptionsPresenter(FolderOptionsPresenter_Factory.newInstance(activityC.activity, (LibraryInteractor) singletonC.libraryInteractor.get(), activityC.createExportInteractor(), (SharingInteractor) singletonC.sharingInteractor.get(), activityC.createSyncModeInteractor(), (LocalFileInteractor) singletonC.localFileInteractor.get()));
          }
          case 12: {
            return (T) fragmentComponentImpl.injectMoveToFolderPresenter(MoveToFolderPresenter_Factory.newInstance(fragmentComponentImpl.buildFolderPathInteractor(), fragmentComponentImpl.buildFolderOperationsInteractor()));
          }
          case 13: {
            return (T) fragmentComponentImpl.injectRenameFolderPresenter(RenameFolderPresenter_Factory.newInstance(fragmentComponentImpl.buildFolderOperationsInteractor()));
          }
          // This presenter reads LibraryState directly, whereas case 10 reads
          // LibraryStatePublisher, though both use the same LibraryInteractor provider.
          case 14: {
            return (T) fragmentComponentImpl.injectAutomaticFoldersPresenter(AutomaticFoldersPresenter_Factory.newInstance((LibraryState) singletonC.libraryState.get(), (LibraryInteractor) singletonC.libraryInteractor.get(), singletonC.createFolderAttributesInteractor()));
          }
          // No constructor arguments. Everything this presenter needs arrives through the member
          // injection that follows. Cases 16, 50, 87, 88, 90, 95 and 96 follow the same pattern.
          case 15: {
            return (T) fragmentComponentImpl.injectHomeContainerPresenter(HomeContainerPresenter_Factory.newInstance());
          }
          case 16: {
            return (T) fragmentComponentImpl.injectDiscoverContainerPresenterMembers(DiscoverContainerPresenter_Factory.newInstance());
          }
          case 17: {
            return (T) fragmentComponentImpl.injectLantatoAdvancedFiltersPresenter(LantatoAdvancedFiltersPresenter_Factory.newInstance(activityC.createSubscriptionInteractor(), fragmentComponentImpl.createAdvancedFilterInteractor()));
          }
          // A new AdvancedFilterValidationInteractor is constructed inline for each presenter,
          // here and in cases 19 and 22. The validator is never shared between filter popups.
          // AdvancedFilterBuilderInteractor comes from the singleton provider, so the popups can
          // all work on the same builder while each validates on its own.
          case 18: {
            return (T) fragmentComponentImpl.injectAddAdvancedFilterPresenter(AddAdvancedFilterPresenter_Factory.newInstance(fragmentComponentImpl.createAdvancedFilterInteractor(), new AdvancedFilterValidationInteractor(), (AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get()));
          }
          case 19: {
            return (T) fragmentComponentImpl.injectAdvancedFilterByAnyCategoryPresenterMembers(AdvancedFilterByAnyCategoryPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get(), new AdvancedFilterValidationInteractor(), singletonC.createAdvancedFilterRepository()));
          }
          // Chamber group, instrument, nationality, time period, work style and work type filters,
          // in cases 20 and 23 to 27, share one constructor shape. The shared builder comes first
          // and a newly created advanced filter repository second.
          case 20: {
            return (T) fragmentComponentImpl.injectAdvancedFilterByChamberGroupPresenterMembers(AdvancedFilterByChamberGroupPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get(), singletonC.createAdvancedFilterRepository()));
          }
          case 21: {
            return (T) fragmentComponentImpl.injectAdvancedFilterAddChamberGroupPresenter(AdvancedFilterAddChamberGroupPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get()));
          }
          case 22: {
            return (T) fragmentComponentImpl.injectAdvancedFilterByFirstPublicationPresenterMembers(AdvancedFilterByFirstPublicationPresenter_Factory.newInstance(new AdvancedFilterValidationInteractor(), (AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get()));
          }
          case 23: {
            return (T) fragmentComponentImpl.injectAdvancedFilterByInstrumentPresenter(AdvancedFilterByInstrumentPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get(), singletonC.createAdvancedFilterRepository()));
          }
          case 24: {
            return (T) fragmentComponentImpl.injectAdvancedFilterByNationalityPresenter(AdvancedFilterByNationalityPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get(), singletonC.createAdvancedFilterRepository()));
          }
          case 25: {
            return (T) fragmentComponentImpl.injectAdvancedFilterByTimePeriodPresenter(AdvancedFilterByTimePeriodPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get(), singletonC.createAdvancedFilterRepository()));
          }
          case 26: {
            return (T) fragmentComponentImpl.injectAdvancedFilterByWorkStylePresenter(AdvancedFilterByWorkStylePresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get(), singletonC.createAdvancedFilterRepository()));
          }
          case 27: {
            return (T) fragmentComponentImpl.injectAdvancedFilterByWorkTypePresenter(AdvancedFilterByWorkTypePresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonC.advancedFilterBuilderInteractor.get(), singletonC.createAdvancedFilterRepository()));
          }
          // Cases 28 and 30 to 32 use buildLantatoInteractor. Case 29, by instrumentation, uses
          // provideInstrumentsInteractor instead.
          case 28: {
            return (T) fragmentComponentImpl.injectLantatoByComposerPresenter(LantatoByComposerPresenter_Factory.newInstance(fragmentComponentImpl.buildLantatoInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 29: {
            return (T) fragmentComponentImpl.injectLantatoByInstrumentationPresenter(LantatoByInstrumentationPresenter_Factory.newInstance(fragmentComponentImpl.provideInstrumentsInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 30: {
            return (T) fragmentComponentImpl.injectLantatoByNationalityPresenter(LantatoByNationalityPresenter_Factory.newInstance(fragmentComponentImpl.buildLantatoInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 31: {
            return (T) fragmentComponentImpl.injectLantatoByTimePeriodPresenter(LantatoByTimePeriodPresenter_Factory.newInstance(fragmentComponentImpl.buildLantatoInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 32: {
            return (T) fragmentComponentImpl.injectLantatoByWorkTypePresenter(LantatoByWorkTypePresenter_Factory.newInstance(fragmentComponentImpl.buildLantatoInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          // Both the composer page, in case 33, and the composition page, in case 35, use
          // createLastVisitedInteractor from activityC.
          case 33: {
            return (T) fragmentComponentImpl.injectComposerPagePresenter(ComposerPagePresenter_Factory.newInstance(fragmentComponentImpl.provideComposerInteractor(), activityC.createLastVisitedInteractor(), fragmentComponentImpl.buildFavoriteComposerInteractor(), fragmentComponentImpl.buildLantatoInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          // Arguments are positional and must follow the parameter order of
          // CompositionsListPresenter_Factory.newInstance. With thirteen dependencies, swapping
          // two arguments of the same declared type would still compile and would pass the wrong
          // object without any error.
          case 34: {
            return (T) fragmentComponentImpl.injectCompositionsListPresenter(CompositionsListPresenter_Factory.newInstance(activityC.createCompositionInteractor(), (LocalFileInteractor) singletonC.localFileInteractor.get(), (AppSchedulers) singletonC.appSchedulers.get(), (CompositionPageNavigationInteractor) singletonC.compositionPageNavigationInteractor.get(), (DownloadProgressPublisher) singletonC.downloadProgressPublisher.get(), (DownloadConditionCheckInteractor) singletonC.downloadConditionCheckInteractor.get(), singletonC.createMediaPlayerInteractor(), activityC.createSubscriptionInteractor(), singletonC.createDownloadServiceInteractor(), activityC.createOpenEntitiesInteractor(), singletonC.createResourceInteractor(), (UserAuthPublisher) singletonC.userAuthPublisher.get(), (MainActivityRouter) singletonC.mainActivityRouter.get()));
          }
          // CompositionPageNavigationInteractor comes from the singleton provider. Cases 34, 35
          // and 36 are all handed it from that one provider.
          case 35: {
            return (T) fragmentComponentImpl.injectCompositionPagePresenter(CompositionPagePresenter_Factory.newInstance(activityC.createCompositionInteractor(), fragmentComponentImpl.provideComposerInteractor(), activityC.createLastVisitedInteractor(), fragmentComponentImpl.buildFavoriteWorkInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), (CompositionPageNavigationInteractor) singletonC.compositionPageNavigationInteractor.get()));
          }
          case 36: {
            return (T) fragmentComponentImpl.injectCompositionNavigationPresenter(CompositionNavigationPresenter_Factory.newInstance(activityC.createCompositionInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), (CompositionPageNavigationInteractor) singletonC.compositionPageNavigationInteractor.get()));
          }
          case 37: {
            return (T) fragmentComponentImpl.injectCompositionInfoPresenter(CompositionInfoPresenter_Factory.newInstance(activityC.createCompositionInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          // DelayInteractor is built inline per presenter, so any delay state it keeps belongs to
          // this download-delay presenter alone. DownloadConditionCheckInteractor, by contrast,
          // comes from the singleton provider and is shared with cases 34 and 40.
          case 38: {
            return (T) fragmentComponentImpl.injectDownloadDelayPresenterMembers(DownloadDelayPresenter_Factory.newInstance((AppSchedulers) singletonC.appSchedulers.get(), new DelayInteractor(), (DownloadConditionCheckInteractor) singletonC.downloadConditionCheckInteractor.get(), activityC.createSubscriptionInteractor()));
          }
          case 39: {
            return (T) fragmentComponentImpl.injectFilesInfoPresenter(FilesInfoPresenter_Factory.newInstance(activityC.createCompositionInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 40: {
            return (T) fragmentComponentImpl.injectTermsAndAgreementsPresenter(TermsAndAgreementsPresenter_Factory.newInstance((DownloadConditionCheckInteractor) singletonC.downloadConditionCheckInteractor.get(), activityC.createTermsAndAgreementsInteractor()));
          }
          // The favourite composers and favourite works lists, cases 41 and 44, take only
          // FavoriteTabPublisher. The tab container in case 42 takes the same publisher plus the
          // favourite interactors.
          case 41: {
            return (T) fragmentComponentImpl.injectFavoriteComposersPresenter(FavoriteComposersPresenter_Factory.newInstance((FavoriteTabPublisher) singletonC.favoriteTabPublisher.get()));
          }
          case 42: {
            return (T) fragmentComponentImpl.injectAllFavoritesTabContainerPresenter(AllFavoritesTabContainerPresenter_Factory.newInstance(activityC.createCompositionInteractor(), (FavoriteTabPublisher) singletonC.favoriteTabPublisher.get(), fragmentComponentImpl.buildFavoriteComposerInteractor(), fragmentComponentImpl.buildFavoriteWorkInteractor(), activityC.createSyncServiceInteractor()));
          }
          case 43: {
            return (T) fragmentComponentImpl.injectAllFavoritesSearchPresenter(AllFavoritesSearchPresenter_Factory.newInstance(fragmentComponentImpl.buildFavoriteSearchRepository(), activityC.createCompositionInteractor()));
          }
          case 44: {
            return (T) fragmentComponentImpl.injectFavoriteWorksPresenter(FavoriteWorksPresenter_Factory.newInstance((FavoriteTabPublisher) singletonC.favoriteTabPublisher.get()));
          }
          case 45: {
            return (T) fragmentComponentImpl.injectLantatoNavigationPresenter(LantatoNavigationPresenter_Factory.newInstance(activityC.createCompositionInteractor()));
          }
          case 46: {
            return (T) fragmentComponentImpl.injectLantatoNavigationHostPresenter(LantatoNavigationHostPresenter_Factory.newInstance(activityC.createCompositionInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          // A fresh PageFiltersBundle is built for every pages-list presenter. Filter selections
          // held in the bundle do not carry over between two instances of this presenter.
          case 47: {
            return (T) fragmentComponentImpl.injectLantatoPagesListPresenter(LantatoPagesListPresenter_Factory.newInstance(fragmentComponentImpl.buildLantatoInteractor(), fragmentComponentImpl.provideInstrumentsInteractor(), fragmentComponentImpl.createAdvancedFilterInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), new PageFiltersBundle(), activityC.createCompositionInteractor()));
          }
          // PeopleFiltersBundle is built fresh per presenter in the same way as the page filters,
          // so each people list starts from its own bundle.
          case 48: {
            return (T) fragmentComponentImpl.injectLantatoPeopleListPresenter(LantatoPeopleListPresenter_Factory.newInstance(fragmentComponentImpl.buildLantatoInteractor(), fragmentComponentImpl.createAdvancedFilterInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), singletonC.createResourceInteractor(), new PeopleFiltersBundle()));
          }
          case 49: {
            return (T) fragmentComponentImpl.injectSearchBrowserPresenter(SearchBrowserPresenter_Factory.newInstance((AppSchedulers) singletonC.appSchedulers.get(), fragmentComponentImpl.getSearchBrowserInteractor(), (SearchDelayPublisher) singletonC.searchDelayPublisher.get(), activityC.createSubscriptionInteractor()));
          }
          case 50: {
            return (T) fragmentComponentImpl.injectLibraryContainerPresenter(LibraryContainerPresenter_Factory.newInstance());
          }
          // The widest library binding. It is the only case that reads
          // syncProgressPublisherProvider. It also combines singleton library state, the import
          // interactor built for this fragment, and activity-level export and sync-mode
          // interactors.
          case 51: {
            return (T) fragmentComponentImpl.injectLibraryPresenterMembers(LibraryPresenter_Factory.newInstance(activityC.activity, (SyncProgressPublisher) singletonC.syncProgressPublisherProvider.get(), (AppSchedulers) singletonC.appSchedulers.get(), (LibraryInteractor) singletonC.libraryInteractor.get(), (LibraryStatePublisher) singletonC.libraryStatePublisher.get(), (LibraryState) singletonC.libraryState.get(), fragmentComponentImpl.buildImportInteractor(), activityC.createExportInteractor(), singletonC.createLocalFileRepository(), (LocalFileInteractor) singletonC.localFileInteractor.get(), singletonC.createBookmarkInteractor(), activityC.createSyncModeInteractor(), (SharingInteractor) singletonC.sharingInteractor.get(), (SetListRepository) singletonC.setListRepository.get(), singletonC.createSetListInteractor()));
          }
          // NameFieldInteractor is constructed inline, here and in case 89. The import metadata
          // editor and the score info presenter each get their own instance.
          case 52: {
            return (T) fragmentComponentImpl.injectImportMetadataEditPresenter(ImportMetadataEditPresenter_Factory.newInstance(new NameFieldInteractor(), fragmentComponentImpl.buildImportInteractor(), singletonC.createResourceInteractor()));
          }
          case 53: {
            return (T) fragmentComponentImpl.injectMultiSelectPopupPresenter(MultiSelectPopupPresenter_Factory.newInstance((AppSchedulers) singletonC.appSchedulers.get(), (LibraryInteractor) singletonC.libraryInteractor.get(), (LibraryStatePublisher) singletonC.libraryStatePublisher.get(), (LibraryState) singletonC.libraryState.get()));
          }
          // Cases 54, 55, 62 and 63 all take AddItemToListListener from the same singleton-level
          // provider. Giving one of these presenters a different source would take it off whatever
          // that provider hands the others.
          case 54: {
            return (T) fragmentComponentImpl.injectAddLocalFileToListPresenter(AddLocalFileToListPresenter_Factory.newInstance((AddItemToListListener) singletonC.addItemToListListenerProvider.get(), (LocalFileInteractor) singletonC.localFileInteractor.get()));
          }
          case 55: {
            return (T) fragmentComponentImpl.injectAddSetListToListPresenter(AddSetListToListPresenter_Factory.newInstance((AddItemToListListener) singletonC.addItemToListListenerProvider.get(), (SetListRepository) singletonC.setListRepository.get()));
          }
          case 56: {
            return (T) fragmentComponentImpl.injectAllScoreRecordingPresenter(AllScoreRecordingPresenter_Factory.newInstance(activityC.activity, (AppSchedulers) singletonC.appSchedulers.get(), singletonC.createDownloadServiceInteractor(), (ItemSyncStatusInteractor) singletonC.itemSyncStatusInteractor.get(), (LibraryStatePublisher) singletonC.libraryStatePublisher.get(), (DownloadProgressPublisher) singletonC.downloadProgressPublisher.get(), activityC.createOpenEntitiesInteractor(), (PlaybackPublisher) singletonC.playbackPublisher.get(), (MainActivityRouter) singletonC.mainActivityRouter.get(), activityC.createSyncModeInteractor(), singletonC.createSetListInteractor(), fragmentComponentImpl.buildImportInteractor(), singletonC.createLocalFileRepository(), (LibraryInteractor) singletonC.libraryInteractor.get()));
          }
          case 57: {
            return (T) fragmentComponentImpl.injectBookmarkOptionsPresenter(BookmarkOptionsPresenter_Factory.newInstance(singletonC.createSetListInteractor(), (SetListRepository) singletonC.setListRepository.get(), singletonC.createBookmarkRepository(), singletonC.createBookmarkInteractor()));
          }
          case 58: {
            return (T) fragmentComponentImpl.injectScoreLikeOptionPresenter(ScoreLikeOptionPresenter_Factory.newInstance((LocalFileInteractor) singletonC.localFileInteractor.get(), (MainActivityRouter) singletonC.mainActivityRouter.get(), activityC.createCompositionInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), fragmentComponentImpl.getLantatoSearchInteractor(), singletonC.createResourceInteractor(), fragmentComponentImpl.provideComposerInteractor(), (LibraryInteractor) singletonC.libraryInteractor.get(), activityC.activity, activityC.createOpenEntitiesInteractor(), singletonC.createDownloadServiceInteractor(), singletonC.createSetListInteractor(), activityC.createSyncModeInteractor()));
          }
          case 59: {
            return (T) fragmentComponentImpl.injectLocalFileOptionsPresenterMembers(LocalFileOptionsPresenter_Factory.newInstance((LocalFileInteractor) singletonC.localFileInteractor.get(), singletonC.createSetListInteractor(), (SetListRepository) singletonC.setListRepository.get(), activityC.createExportInteractor(), (SharingInteractor) singletonC.sharingInteractor.get(), activityC.createSyncModeInteractor()));
          }
          case 60: {
            return (T) fragmentComponentImpl.injectAddToListPresenter(AddToListPresenter_Factory.newInstance(singletonC.createSetListInteractor(), (LocalFileInteractor) singletonC.localFileInteractor.get(), (SetListRepository) singletonC.setListRepository.get()));
          }
          case 61: {
            return (T) fragmentComponentImpl.injectSetListContainerPresenter(SetListContainerPresenter_Factory.newInstance(singletonC.createSetListInteractor(), (LibraryStatePublisher) singletonC.libraryStatePublisher.get()));
          }
          case 62: {
            return (T) fragmentComponentImpl.injectSetListContentPresenterMembers(SetListContentPresenter_Factory.newInstance(activityC.activity, singletonC.createDownloadServiceInteractor(), activityC.createOpenEntitiesInteractor(), activityC.createSyncModeInteractor(), (AddItemToListListener) singletonC.addItemToListListenerProvider.get(), (LibraryStatePublisher) singletonC.libraryStatePublisher.get(), singletonC.createSetListInteractor(), (LocalFileInteractor) singletonC.localFileInteractor.get(), (DownloadProgressPublisher) singletonC.downloadProgressPublisher.get(), (PlaybackPublisher) singletonC.playbackPublisher.get(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 63: {
            return (T) fragmentComponentImpl.injectCreateNewListPresenter(CreateNewListPresenter_Factory.newInstance(activityC.activity, (AddItemToListListener) singletonC.addItemToListListenerProvider.get(), singletonC.createSetListInteractor(), (SetListRepository) singletonC.setListRepository.get(), (LibraryStatePublisher) singletonC.libraryStatePublisher.get(), activityC.createSyncModeInteractor()));
          }
          case 64: {
            return (T) fragmentComponentImpl.injectSetListNavigationPresenterMembers(SetListNavigationPresenter_Factory.newInstance(activityC.activity, activityC.createOpenEntitiesInteractor(), singletonC.createDownloadServiceInteractor(), (LibraryStatePublisher) singletonC.libraryStatePublisher.get(), activityC.createSyncModeInteractor(), singletonC.createSetListInteractor(), (LibraryInteractor) singletonC.libraryInteractor.get()));
          }
          case 65: {
            return (T) fragmentComponentImpl.injectSetListOptionsPresenter(SetListOptionsPresenter_Factory.newInstance(singletonC.createSetListInteractor(), activityC.createExportInteractor(), (SharingInteractor) singletonC.sharingInteractor.get(), (MainActivityRouter) singletonC.mainActivityRouter.get(), activityC.activity, singletonC.createDownloadServiceInteractor(), activityC.createOpenEntitiesInteractor(), activityC.createSyncModeInteractor()));
          }
          // Playback control and now playing, cases 66 and 67, take the same three dependencies in
          // the same order. Both read PlaybackPublisher from the singleton provider.
          case 66: {
            return (T) fragmentComponentImpl.injectPlaybackControlPresenter(PlaybackControlPresenter_Factory.newInstance((PlaybackPublisher) singletonC.playbackPublisher.get(), singletonC.createMediaPlayerInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 67: {
            return (T) fragmentComponentImpl.injectNowPlayingPresenter(NowPlayingPresenter_Factory.newInstance((PlaybackPublisher) singletonC.playbackPublisher.get(), singletonC.createMediaPlayerInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          // Omni search draws on library, subscription, compositions, downloads, recent files,
          // last visited, sync mode and set lists. Changing any of these bindings affects search
          // results.
          case 68: {
            return (T) fragmentComponentImpl.injectOmniSearchPresenter(OmniSearchPresenter_Factory.newInstance(activityC.activity, singletonC.createOmniSearchEngine(), (LibraryInteractor) singletonC.libraryInteractor.get(), (SubscriptionRepository) singletonC.subscriptionRepository.get(), activityC.createCompositionInteractor(), activityC.createOpenEntitiesInteractor(), singletonC.createDownloadServiceInteractor(), (MainActivityRouter) singletonC.mainActivityRouter.get(), singletonC.createRecentFilesInteractor(), activityC.createLastVisitedInteractor(), activityC.createSyncModeInteractor(), singletonC.createSetListInteractor()));
          }
          // In the annotation tool presenters, cases 69, 70, 74, 75, 78 and 82 to 85, the
          // AnnotationConfigInteractor and PdfViewConfigInteractor come from singleton providers.
          // The annotation config repository is obtained from activityC per presenter build. State
          // meant to be seen across tool popups therefore has to travel through the
          // singleton-level objects.
          case 69: {
            return (T) fragmentComponentImpl.injectAddToolDialogPresenter(AddToolDialogPresenter_Factory.newInstance((PdfViewConfigInteractor) singletonC.pdfViewConfigInteractor.get(), activityC.createAnnotationConfigRepository()));
          }
          case 70: {
            return (T) fragmentComponentImpl.injectEditToolbarDialogPresenterMembers(EditToolbarDialogPresenter_Factory.newInstance((PdfViewConfigInteractor) singletonC.pdfViewConfigInteractor.get(), (AnnotationConfigInteractor) singletonC.annotationConfigInteractor.get(), activityC.createAnnotationConfigRepository()));
          }
          // PdfNavigationInteractor is the only dependency taken from activityRetainedC. Cases 71,
          // 72, 73, 77 and 81 all read it from there, not from singletonC. The share switcher,
          // annotation layer, bookmarks, page settings and set-list PDF popups therefore see the
          // instance held at that level. Moving this binding to another component changes what
          // these popups share.
          case 71: {
            return (T) fragmentComponentImpl.injectShareSwitcherDialogPresenter(ShareSwitcherDialogPresenter_Factory.newInstance(activityC.activity, (PdfNavigationInteractor) activityRetainedC.pdfNavigationInteractor.get(), (SharingInteractor) singletonC.sharingInteractor.get()));
          }
          case 72: {
            return (T) fragmentComponentImpl.injectAnnotationLayerPopupPresenter(AnnotationLayerPopupPresenter_Factory.newInstance(activityC.activity, (AnnotationLayerInteractor) singletonC.annotationLayerInteractor.get(), activityC.createAnnotationInteractor(), (LocalFileInteractor) singletonC.localFileInteractor.get(), (PdfNavigationInteractor) activityRetainedC.pdfNavigationInteractor.get(), (UserRepository) singletonC.userRepository.get(), (SharingInteractor) singletonC.sharingInteractor.get()));
          }
          case 73: {
            return (T) fragmentComponentImpl.injectBookmarksPopupPresenter(BookmarksPopupPresenter_Factory.newInstance(singletonC.createLocalFileRepository(), activityC.createOpenEntitiesInteractor(), singletonC.createBookmarkRepository(), singletonC.createBookmarkInteractor(), (PdfNavigationInteractor) activityRetainedC.pdfNavigationInteractor.get()));
          }
          case 74: {
            return (T) fragmentComponentImpl.injectColorConfigPresenter(ColorConfigPresenter_Factory.newInstance(activityC.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonC.annotationConfigInteractor.get()));
          }
          case 75: {
            return (T) fragmentComponentImpl.injectEraserConfigPresenter(EraserConfigPresenter_Factory.newInstance(activityC.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonC.annotationConfigInteractor.get()));
          }
          case 76: {
            return (T) fragmentComponentImpl.injectMetronomePopupPresenter(MetronomePopupPresenter_Factory.newInstance(activityC.createMetronomePlayerInteractor()));
          }
          case 77: {
            return (T) fragmentComponentImpl.injectPageSettingsPresenter(PageSettingsPresenter_Factory.newInstance(activityC.createPdfViewerConfigRepository(), (PdfNavigationInteractor) activityRetainedC.pdfNavigationInteractor.get(), (Analytics) singletonC.analytics.get()));
          }
          case 78: {
            return (T) fragmentComponentImpl.injectPencilConfigPresenter(PencilConfigPresenter_Factory.newInstance(activityC.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonC.annotationConfigInteractor.get()));
          }
          // Each pitcher presenter receives its own new TonePlayer, so two live pitcher popups
          // would not share a player object.
          case 79: {
            return (T) fragmentComponentImpl.injectPitcherPresenter(PitcherPresenter_Factory.newInstance(new TonePlayer(), activityC.createPdfViewerConfigRepository()));
          }
          case 80: {
            return (T) fragmentComponentImpl.injectSetListWithScorePresenter(SetListWithScorePresenter_Factory.newInstance(singletonC.createSetListInteractor()));
          }
          case 81: {
            return (T) fragmentComponentImpl.injectSetListForPdfViewerPresenterMembers(SetListForPdfViewerPresenter_Factory.newInstance(activityC.activity, activityC.createOpenEntitiesInteractor(), activityC.createSyncModeInteractor(), singletonC.createDownloadServiceInteractor(), (LocalFileInteractor) singletonC.localFileInteractor.get(), (DownloadProgressPublisher) singletonC.downloadProgressPublisher.get(), (PdfNavigationInteractor) activityRetainedC.pdfNavigationInteractor.get(), (AppSchedulers) singletonC.appSchedulers.get(), singletonC.createSetListInteractor()));
          }
          case 82: {
            return (T) fragmentComponentImpl.injectCreateSymbolPresenter(CreateSymbolPresenter_Factory.newInstance(activityC.createAnnotationConfigRepository(), activityC.createSymbolInteractor()));
          }
          case 83: {
            return (T) fragmentComponentImpl.injectShapeConfigPresenter(ShapeConfigPresenter_Factory.newInstance(activityC.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonC.annotationConfigInteractor.get()));
          }
          case 84: {
            return (T) fragmentComponentImpl.injectSymbolConfigPresenter(SymbolConfigPresenter_Factory.newInstance(activityC.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonC.annotationConfigInteractor.get(), activityC.createSymbolInteractor()));
          }
          // The text tool additionally reads CurrentTextAnnotationUpdatePublisher from singletonC
          // and uses the activity-level annotation interactor, which case 72 also uses.
          case 85: {
            return (T) fragmentComponentImpl.injectTextConfigPresenter(TextConfigPresenter_Factory.newInstance(activityC.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonC.annotationConfigInteractor.get(), activityC.createAnnotationInteractor(), (CurrentTextAnnotationUpdatePublisher) singletonC.currentTextAnnotationUpdatePublisher.get()));
          }
          // The tuner interactor is built by this component, while TunerPublisher and Analytics
          // come from singleton providers.
          case 86: {
            return (T) fragmentComponentImpl.injectTunerPopupPresenter(TunerPopupPresenter_Factory.newInstance((AppSchedulers) singletonC.appSchedulers.get(), fragmentComponentImpl.createTunerInteractor(), (TunerPublisher) singletonC.tunerPublisher.get(), activityC.createPdfViewerConfigRepository(), (Analytics) singletonC.analytics.get()));
          }
          case 87: {
            return (T) fragmentComponentImpl.injectRecordingsContainerPresenter(RecordingsContainerPresenter_Factory.newInstance());
          }
          case 88: {
            return (T) fragmentComponentImpl.injectScoresContainerPresenter(ScoresContainerPresenter_Factory.newInstance());
          }
          case 89: {
            return (T) fragmentComponentImpl.injectScoreInfoPresenter(ScoreInfoPresenter_Factory.newInstance((PdfActionPublisher) singletonC.pdfActionPublisher.get(), new NameFieldInteractor(), (LocalFileInteractor) singletonC.localFileInteractor.get(), (SharingInteractor) singletonC.sharingInteractor.get(), singletonC.createResourceInteractor(), (MainActivityRouter) singletonC.mainActivityRouter.get(), activityC.createCompositionInteractor(), singletonC.createBookmarkRepository()));
          }
          case 90: {
            return (T) fragmentComponentImpl.injectSettingContainerPresenter(SettingContainerPresenter_Factory.newInstance());
          }
          // The about screen gathers repository and interactor access from all three parent
          // levels, including WebSocketConnection and several item repositories. Its dependency
          // list changes whenever any of those bindings move.
          case 91: {
            return (T) fragmentComponentImpl.injectAboutAppPresenter(AboutAppPresenter_Factory.newInstance(fragmentComponentImpl.provideApiNavCacheInteractor(), activityC.createCurrentServerInteractor(), activityC.createAuthInteractor(), activityC.createSyncServiceInteractor(), activityC.createSubscriptionInteractor(), activityC.createIpGeoLocationInteractor(), activityC.createCachedFilesInteractor(), (WebSocketConnection) singletonC.webSocketConnection.get(), fragmentComponentImpl.buildItemsCountInteractor(), singletonC.createAllItemRepository(), singletonC.createSyncRepository(), singletonC.createFolderAttributesRepository(), (UserRepository) singletonC.userRepository.get(), singletonC.createLocalFileRepository(), activityC.createAppConfigInteractor()));
          }
          // The debug info presenter reads server and settings repositories from singleton
          // providers. It also uses the upload, user-request and user-profile interactors built
          // for this fragment.
          case 92: {
            return (T) fragmentComponentImpl.injectDebugInfoPresenter(DebugInfoPresenter_Factory.newInstance(fragmentComponentImpl.provideDebugInfoInteractor(), activityC.activity, fragmentComponentImpl.createUploadFilesInteractor(), fragmentComponentImpl.createUserRequestsInteractor(), fragmentComponentImpl.createUserProfileInteractor(), (CurrentServerRepository) singletonC.currentServerRepository.get(), (SettingsRepository) singletonC.settingsRepository.get(), (Analytics) singletonC.analytics.get(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 93: {
            return (T) fragmentComponentImpl.injectDownloadsListPresenterMembers(DownloadsListPresenter_Factory.newInstance((LocalFileInteractor) singletonC.localFileInteractor.get(), singletonC.createDownloadServiceInteractor(), (DownloadProgressPublisher) singletonC.downloadProgressPublisher.get(), (SettingsRepository) singletonC.settingsRepository.get(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          case 94: {
            return (T) fragmentComponentImpl.injectFeatureRequestPresenter(FeatureRequestPresenter_Factory.newInstance(fragmentComponentImpl.createUserProfileInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), fragmentComponentImpl.createUserRequestsInteractor()));
          }
          case 95: {
            return (T) fragmentComponentImpl.injectHelpSupportContainerPresenter(HelpSupportContainerPresenter_Factory.newInstance());
          }
          case 96: {
            return (T) fragmentComponentImpl.injectHelpSupportPresenter(HelpSupportPresenter_Factory.newInstance());
          }
          case 97: {
            return (T) fragmentComponentImpl.injectLanguagePresenter(LanguagePresenter_Factory.newInstance((Analytics) singletonC.analytics.get()));
          }
          case 98: {
            return (T) fragmentComponentImpl.injectAttributionLicensesPresenter(AttributionLicensesPresenter_Factory.newInstance(fragmentComponentImpl.provideAttributionLicensesInteractor(), (AppSchedulers) singletonC.appSchedulers.get()));
          }
          // Main settings takes thirteen positional dependencies. As in case 34, swapping two
          // arguments of the same declared type would still compile.
          case 99: {
            return (T) fragmentComponentImpl.injectMainSettingsPresenterMembers(MainSettingsPresenter_Factory.newInstance(activityC.activity, fragmentComponentImpl.createUserProfileInteractor(), (SettingsRepository) singletonC.settingsRepository.get(), activityC.createSyncModeInteractor(), activityC.createCachedFilesInteractor(), (AppSchedulers) singletonC.appSchedulers.get(), activityC.createAuthInteractor(), (UserAuthPublisher) singletonC.userAuthPublisher.get(), (LocalFileInteractor) singletonC.localFileInteractor.get(), singletonC.createDownloadServiceInteractor(), activityC.createIpGeoLocationInteractor(), singletonC.createAppearanceRepository(), (SubscriptionRepository) singletonC.subscriptionRepository.get()));
          }
          // An id outside 0 to 99 means a provider was set up with an id this switch does not map.
          // It fails at once with the id in the message rather than returning null into a
          // presenter field.
          default: throw new AssertionError(switchId);
        }
      }
    }
  }
}
