package com.lantato.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.lantato.app.di.AppModule_ProvideStoreFlavorFactory;
import com.lantato.app.di.BillingModule;
import com.lantato.app.di.DataBaseModule_ProvideBoxStoreFactory;
import com.lantato.app.di.GsonModule_ProvideCommonGsonFactory;
import com.lantato.app.di.MediaPlayerModule_ProvideExoPlayerFactory;
import com.lantato.app.di.MediaPlayerModule_ProvideMediaPlayerFactory;
import com.lantato.app.di.MediaPlayerModule_ProvideProgressiveMediaSourceFactoryFactory;
import com.lantato.app.di.PreferencesModule_ProvidePreferencesFactory;
import com.lantato.app.di.RecorderModule_ProvideAudioRecorderFactory;
import com.lantato.app.di.RecorderModule_ProvideRecorderBufferFactory;
import com.lantato.app.di.RxModule_ProvideAppSchedulersFactory;
import com.lantato.app.di.RxModule_ProvideCompositeDisposableFactory;
import com.lantato.app.di.ShareModule_ProvideShareGraphFactory;
import com.lantato.app.domain.AppConfigInteractor;
import com.lantato.app.domain.AttributionLicensesInteractor;
import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.AvatarInteractor;
import com.lantato.app.domain.BookmarkInteractor;
import com.lantato.app.domain.CachedFilesInteractor;
import com.lantato.app.domain.ComposerInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.CompositionPageNavigationInteractor;
import com.lantato.app.domain.ConvertInteractor;
import com.lantato.app.domain.CurrentServerInteractor;
import com.lantato.app.domain.DatabaseValidationInteractor;
import com.lantato.app.domain.DelayInteractor;
import com.lantato.app.domain.DeployDbInteractor;
import com.lantato.app.domain.DeviceIdInteractor;
import com.lantato.app.domain.ExportInteractor;
import com.lantato.app.domain.FieldValidatorInteractor;
import com.lantato.app.domain.ImportInteractor;
import com.lantato.app.domain.InstrumentsInteractor;
import com.lantato.app.domain.IpGeoLocationInteractor;
import com.lantato.app.domain.ItemsCountInteractor;
import com.lantato.app.domain.LantatoInteractor;
import com.lantato.app.domain.LantatoSearchInteractor;
import com.lantato.app.domain.LastVisitedInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.MediaPlayerInteractor;
import com.lantato.app.domain.MergeUserInteractor;
import com.lantato.app.domain.NameFieldInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.PagesListInteractor;
import com.lantato.app.domain.PeopleListInteractor;
import com.lantato.app.domain.PlaybackInteractor;
import com.lantato.app.domain.QrcodeInteractor;
import com.lantato.app.domain.RecentFilesInteractor;
import com.lantato.app.domain.ResetPasswordInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.RestrictionsInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.StoreFlavor;
import com.lantato.app.domain.TermsAndAgreementsInteractor;
import com.lantato.app.domain.TunerInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.UserRequestsInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor;
import com.lantato.app.domain.applink.AppLinkInteractor;
import com.lantato.app.domain.applink.SearchBrowserInteractor;
import com.lantato.app.domain.audio.AudioCalculator;
import com.lantato.app.domain.cache.ApiNavCacheInteractor;
import com.lantato.app.domain.cache.ApiNavCacheServiceInteractor;
import com.lantato.app.domain.debuggininformation.DebugInfoInteractor;
import com.lantato.app.domain.download.DownloadConditionCheckInteractor;
import com.lantato.app.domain.download.DownloadFilesInteractor;
import com.lantato.app.domain.download.DownloadPipelineInteractor;
import com.lantato.app.domain.download.DownloadQueue;
import com.lantato.app.domain.download.DownloadQueueInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.download.UploadFilesInteractor;
import com.lantato.app.domain.entity.PlaybackQueue;
import com.lantato.app.domain.favorites.FavoriteTabPublisher;
import com.lantato.app.domain.favorites.composer.FavoriteComposerInteractor;
import com.lantato.app.domain.favorites.work.FavoriteWorkInteractor;
import com.lantato.app.domain.folder.FolderAttributesInteractor;
import com.lantato.app.domain.folder.FolderOperationsInteractor;
import com.lantato.app.domain.folder.FolderPathInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryState;
import com.lantato.app.domain.library.LibraryStatePublisher;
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
import com.lantato.app.domain.migration.Migration6To7;
import com.lantato.app.domain.migration.Migration7To8;
import com.lantato.app.domain.migration.Migration8To9;
import com.lantato.app.domain.migration.Migration9To10;
import com.lantato.app.domain.migration.MigrationInteractor;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.AnnotationLayerInteractor;
import com.lantato.app.domain.pdf.JumpButtonInteractor;
import com.lantato.app.domain.pdf.MetronomePlayerInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
import com.lantato.app.domain.pdf.PdfViewConfigInteractor;
import com.lantato.app.domain.pdf.SymbolInteractor;
import com.lantato.app.domain.pdf.config.CurrentTextAnnotationUpdatePublisher;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.domain.publishers.PdfActionPublisher;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.publishers.SearchDelayPublisher;
import com.lantato.app.domain.publishers.TunerPublisher;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.setlist.AddItemToListListener;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.ItemSyncStatusInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.domain.sync.SyncObserveInteractor;
import com.lantato.app.domain.sync.SyncProgressPublisher;
import com.lantato.app.domain.sync.SyncServiceInteractor;
import com.lantato.app.domain.worker.Coordinates1To2MigrationWorker;
import com.lantato.app.domain.worker.Coordinates1To2MigrationWorker_AssistedFactory;
import com.lantato.app.domain.worker.CoordinatesMigrationInteractor;
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog;
import com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.createprofile.UpdateProfilePresenter;
import com.lantato.app.presentation.auth.createprofile.UpdateProfilePresenter_Factory;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthFragmentInDialog;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthPresenter;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthPresenter_Factory;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthPresenter;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthPresenter_Factory;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordPresenter;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordPresenter_Factory;
import com.lantato.app.presentation.auth.resetpasswordsuccess.ResetPasswordSuccessFragmentInDialog;
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog;
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.signin.SignInPresenter;
import com.lantato.app.presentation.auth.signin.SignInPresenter_Factory;
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog;
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.signup.SignUpPresenter;
import com.lantato.app.presentation.auth.signup.SignUpPresenter_Factory;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredPresenter;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredPresenter_Factory;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment_MembersInjector;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionPresenter;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionPresenter_Factory;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogFragmentInDialog;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogPresenter;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogPresenter_Factory;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorPresenter;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorPresenter_Factory;
import com.lantato.app.presentation.auth.terms.SignUpTermsOfServiceFragmentIdDialog;
import com.lantato.app.presentation.auth.terms.under16.Under16FragmentInDialog;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.base.BaseService_MembersInjector;
import com.lantato.app.presentation.base.popup.PopupContainerFragment;
import com.lantato.app.presentation.cache.ApiNavCacheService;
import com.lantato.app.presentation.cache.ApiNavCacheService_MembersInjector;
import com.lantato.app.presentation.debug.DebugOverlayCallback;
import com.lantato.app.presentation.download.DownloadNotificationManager;
import com.lantato.app.presentation.download.DownloadService;
import com.lantato.app.presentation.download.DownloadService_MembersInjector;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersAdapter;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersPresenter;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersPresenter_Factory;
import com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment;
import com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.folder.popup.FolderOptionsPresenter;
import com.lantato.app.presentation.folder.popup.FolderOptionsPresenter_Factory;
import com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment;
import com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment_MembersInjector;
import com.lantato.app.presentation.folder.popup.MoveToFolderPresenter;
import com.lantato.app.presentation.folder.popup.MoveToFolderPresenter_Factory;
import com.lantato.app.presentation.folder.popup.RenameFolderPopupFragment;
import com.lantato.app.presentation.folder.popup.RenameFolderPopupFragment_MembersInjector;
import com.lantato.app.presentation.folder.popup.RenameFolderPresenter;
import com.lantato.app.presentation.folder.popup.RenameFolderPresenter_Factory;
import com.lantato.app.presentation.folder.popup.tree.PathTreeAdapter;
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog;
import com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.folder.type.AutomaticFoldersPresenter;
import com.lantato.app.presentation.folder.type.AutomaticFoldersPresenter_Factory;
import com.lantato.app.presentation.folder.type.FolderRulesAdapter;
import com.lantato.app.presentation.home.HomeContainerFragment;
import com.lantato.app.presentation.home.HomeContainerFragment_MembersInjector;
import com.lantato.app.presentation.home.HomeContainerPresenter;
import com.lantato.app.presentation.home.HomeContainerPresenter_Factory;
import com.lantato.app.presentation.lantato.DiscoverContainerFragment;
import com.lantato.app.presentation.lantato.DiscoverContainerFragment_MembersInjector;
import com.lantato.app.presentation.lantato.DiscoverContainerPresenter;
import com.lantato.app.presentation.lantato.DiscoverContainerPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterAdapter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupAdapter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodPresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStyleFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStyleFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStylePresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStylePresenter_Factory;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypeFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypeFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypePresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypePresenter_Factory;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerFragment;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerFragment_MembersInjector;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerPresenter;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerPresenter_Factory;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationFragment;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationFragment_MembersInjector;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationPresenter;
import com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationPresenter_Factory;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityFragment;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityFragment_MembersInjector;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityPresenter;
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityPresenter_Factory;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment_MembersInjector;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodPresenter;
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodPresenter_Factory;
import com.lantato.app.presentation.lantato.bytimeperiod.TimePeriodAdapter;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment_MembersInjector;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypePresenter;
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypePresenter_Factory;
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment;
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment_MembersInjector;
import com.lantato.app.presentation.lantato.composer.ComposerPagePresenter;
import com.lantato.app.presentation.lantato.composer.ComposerPagePresenter_Factory;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionContentAdapter;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment_MembersInjector;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListPresenter;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment_MembersInjector;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPagePresenter;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPagePresenter_Factory;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationAdapter;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment_MembersInjector;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationPresenter;
import com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoAdapter;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoFragmentInDialog;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoPresenter;
import com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayFragmentInDialog;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayPresenter;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoAdapter;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoPresenter;
import com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoPresenter_Factory;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsFragmentInDialog;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsPresenter;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsPresenter_Factory;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersAdapter;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersFragment;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersFragment_MembersInjector;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersPresenter;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersPresenter_Factory;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerFragment;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerFragment_MembersInjector;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerPresenter;
import com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerPresenter_Factory;
import com.lantato.app.presentation.lantato.favorites.all.container.sort.FavoriteComposerSortPopupFragment;
import com.lantato.app.presentation.lantato.favorites.all.container.sort.FavoriteWorkSortPopupFragment;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment_MembersInjector;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchPresenter;
import com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchPresenter_Factory;
import com.lantato.app.presentation.lantato.favorites.all.search.FavoriteComposersSearchAdapter;
import com.lantato.app.presentation.lantato.favorites.all.search.FavoriteWorksSearchAdapter;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksAdapter;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksFragment;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksFragment_MembersInjector;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksPresenter;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksPresenter_Factory;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationFragment;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationFragment_MembersInjector;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment_MembersInjector;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostPresenter_Factory;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationPresenter_Factory;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment_MembersInjector;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListPresenter;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListPresenter_Factory;
import com.lantato.app.presentation.lantato.pages.PagesRecyclerViewAdapter;
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle;
import com.lantato.app.presentation.lantato.pages.filter.PagesFiltersPopupFragment;
import com.lantato.app.presentation.lantato.pages.sort.PagesSortPopupFragment;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment_MembersInjector;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListPresenter;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListPresenter_Factory;
import com.lantato.app.presentation.lantato.people.PeopleRecyclerViewAdapter;
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle;
import com.lantato.app.presentation.lantato.people.filter.PersonFiltersDialogFragment;
import com.lantato.app.presentation.lantato.placeholder.LantatoInitialPlaceholderFragment;
import com.lantato.app.presentation.lantato.placeholder.LantatoNoResultPlaceholderFragment;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserFragmentInDialog;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserPresenter;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserPresenter_Factory;
import com.lantato.app.presentation.lantato.unsupported.UnsupportedFormatFragmentInDialog;
import com.lantato.app.presentation.library.LibraryContainerFragment;
import com.lantato.app.presentation.library.LibraryContainerFragment_MembersInjector;
import com.lantato.app.presentation.library.LibraryContainerPresenter;
import com.lantato.app.presentation.library.LibraryContainerPresenter_Factory;
import com.lantato.app.presentation.library.LibraryFragment;
import com.lantato.app.presentation.library.LibraryFragment_MembersInjector;
import com.lantato.app.presentation.library.LibraryPresenter;
import com.lantato.app.presentation.library.LibraryPresenter_Factory;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditPresenter;
import com.lantato.app.presentation.library.fileimport.ImportMetadataEditPresenter_Factory;
import com.lantato.app.presentation.library.popup.LibraryMoreOptionsPopupFragment;
import com.lantato.app.presentation.library.popup.MultiSelectPopupFragment;
import com.lantato.app.presentation.library.popup.MultiSelectPopupFragment_MembersInjector;
import com.lantato.app.presentation.library.popup.MultiSelectPopupPresenter;
import com.lantato.app.presentation.library.popup.MultiSelectPopupPresenter_Factory;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToListPresenter;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToListPresenter_Factory;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddScoreToSetListAdapter;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToListAdapter;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToListPresenter;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToListPresenter_Factory;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.localFile.common.all.AllLocalFileAdapter;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingFragment_MembersInjector;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingPresenter;
import com.lantato.app.presentation.localFile.common.all.AllScoreRecordingPresenter_Factory;
import com.lantato.app.presentation.localFile.common.all.FolderAdapter;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPresenter;
import com.lantato.app.presentation.localFile.common.popups.bookmark.BookmarkOptionsPresenter_Factory;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPresenter;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPresenter_Factory;
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter;
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter_Factory;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment_MembersInjector;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPresenter;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPresenter_Factory;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToSetListAdapter;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerFragment;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerPresenter;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.content.SetListContentAdapter;
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment;
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.content.SetListContentPresenter;
import com.lantato.app.presentation.localFile.setList.content.SetListContentPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListPresenter;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationAdapter;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationPresenter_Factory;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPresenter;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPresenter_Factory;
import com.lantato.app.presentation.main.MainActivity;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.app.presentation.main.MainActivity_MembersInjector;
import com.lantato.app.presentation.main.MainAppLinkPresenter;
import com.lantato.app.presentation.main.MainAppLinkPresenter_Factory;
import com.lantato.app.presentation.main.MainPresenter;
import com.lantato.app.presentation.main.MainPresenter_Factory;
import com.lantato.app.presentation.media.MediaNotificationManager;
import com.lantato.app.presentation.media.MediaPlayerService;
import com.lantato.app.presentation.media.MediaPlayerService_MembersInjector;
import com.lantato.app.presentation.media.MediaPlayerWrapper;
import com.lantato.app.presentation.media.PlayerEventListener;
import com.lantato.app.presentation.media.RemoteControlReceiver;
import com.lantato.app.presentation.media.RemoteControlReceiver_MembersInjector;
import com.lantato.app.presentation.media.control.PlaybackControlFragment;
import com.lantato.app.presentation.media.control.PlaybackControlFragment_MembersInjector;
import com.lantato.app.presentation.media.control.PlaybackControlPresenter;
import com.lantato.app.presentation.media.control.PlaybackControlPresenter_Factory;
import com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity;
import com.lantato.app.presentation.media.fullscreen.FullscreenVideoActivity_MembersInjector;
import com.lantato.app.presentation.media.popups.NowPlayingAdapter;
import com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog;
import com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.media.popups.NowPlayingPresenter;
import com.lantato.app.presentation.media.popups.NowPlayingPresenter_Factory;
import com.lantato.app.presentation.omnisearch.OmniSearchFragment;
import com.lantato.app.presentation.omnisearch.OmniSearchFragment_MembersInjector;
import com.lantato.app.presentation.omnisearch.OmniSearchMoreOptionsPopup;
import com.lantato.app.presentation.omnisearch.OmniSearchPresenter;
import com.lantato.app.presentation.omnisearch.OmniSearchPresenter_Factory;
import com.lantato.app.presentation.omnisearch.adapter.OmniSearchAdapterFactory;
import com.lantato.app.presentation.pdf.edit.EditPdfActivity;
import com.lantato.app.presentation.pdf.edit.EditPdfActivity_MembersInjector;
import com.lantato.app.presentation.pdf.edit.EditPdfPresenter;
import com.lantato.app.presentation.pdf.edit.EditPdfPresenter_Factory;
import com.lantato.app.presentation.pdf.jump.AddEditJumpActivity;
import com.lantato.app.presentation.pdf.jump.AddEditJumpActivity_MembersInjector;
import com.lantato.app.presentation.pdf.jump.AddEditJumpPresenter;
import com.lantato.app.presentation.pdf.jump.AddEditJumpPresenter_Factory;
import com.lantato.app.presentation.pdf.jump.popup.JumpButtonConfigurePopupFragment;
import com.lantato.app.presentation.pdf.print.PdfPrintAdapter;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity_MembersInjector;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfPresenter;
import com.lantato.app.presentation.pdf.reorder.ReorderPdfPresenter_Factory;
import com.lantato.app.presentation.pdf.reorder.adapters.HiddenPagesAdapter;
import com.lantato.app.presentation.pdf.reorder.adapters.HiddenPdfPagesDiffUtils;
import com.lantato.app.presentation.pdf.reorder.adapters.VisiblePagesAdapter;
import com.lantato.app.presentation.pdf.reorder.adapters.VisiblePdfPagesDiffUtils;
import com.lantato.app.presentation.pdf.viewer.PdfActivity;
import com.lantato.app.presentation.pdf.viewer.PdfActivity_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.PdfPresenter;
import com.lantato.app.presentation.pdf.viewer.PdfPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogAdapter;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogAdapter;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherDialogPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherFragmentInDialog;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.more.PdfToolbarMorePopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.more.PdfToolbarMorePopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.more.adapter.PdfToolbarMorePopupAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePresenter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerFragment;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolFragment;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapesAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolsAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.text.FontsAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPresenter_Factory;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.tuner.TunerPopupPresenter_Factory;
import com.lantato.app.presentation.recordings.RecordingsContainerFragment;
import com.lantato.app.presentation.recordings.RecordingsContainerFragment_MembersInjector;
import com.lantato.app.presentation.recordings.RecordingsContainerPresenter;
import com.lantato.app.presentation.recordings.RecordingsContainerPresenter_Factory;
import com.lantato.app.presentation.recordings.tab.filter.RecordingsFilterPopupFragment;
import com.lantato.app.presentation.scores.ScoresContainerFragment;
import com.lantato.app.presentation.scores.ScoresContainerFragment_MembersInjector;
import com.lantato.app.presentation.scores.ScoresContainerPresenter;
import com.lantato.app.presentation.scores.ScoresContainerPresenter_Factory;
import com.lantato.app.presentation.scores.info.ScoreInfoAdapter;
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog;
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.scores.info.ScoreInfoPresenter;
import com.lantato.app.presentation.scores.info.ScoreInfoPresenter_Factory;
import com.lantato.app.presentation.scores.tab.filter.ScoresFilterPopupFragment;
import com.lantato.app.presentation.scores.tab.sort.FilesSortPopupFragment;
import com.lantato.app.presentation.scores.tab.sort.ListsSortPopupFragment;
import com.lantato.app.presentation.settings.SettingContainerFragment;
import com.lantato.app.presentation.settings.SettingContainerFragment_MembersInjector;
import com.lantato.app.presentation.settings.SettingContainerPresenter;
import com.lantato.app.presentation.settings.SettingContainerPresenter_Factory;
import com.lantato.app.presentation.settings.about.AboutAppFragment;
import com.lantato.app.presentation.settings.about.AboutAppFragment_MembersInjector;
import com.lantato.app.presentation.settings.about.AboutAppPresenter;
import com.lantato.app.presentation.settings.about.AboutAppPresenter_Factory;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment_MembersInjector;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoPresenter;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoPresenter_Factory;
import com.lantato.app.presentation.settings.downloads.DownloadsListAdapter;
import com.lantato.app.presentation.settings.downloads.DownloadsListFragment;
import com.lantato.app.presentation.settings.downloads.DownloadsListFragment_MembersInjector;
import com.lantato.app.presentation.settings.downloads.DownloadsListPresenter;
import com.lantato.app.presentation.settings.downloads.DownloadsListPresenter_Factory;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestFragment;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestFragment_MembersInjector;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestPresenter;
import com.lantato.app.presentation.settings.featurerequest.FeatureRequestPresenter_Factory;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerFragment;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerFragment_MembersInjector;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerPresenter;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerPresenter_Factory;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportFragment;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportFragment_MembersInjector;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportPresenter;
import com.lantato.app.presentation.settings.helpsupport.HelpSupportPresenter_Factory;
import com.lantato.app.presentation.settings.language.LanguageFragment;
import com.lantato.app.presentation.settings.language.LanguageFragment_MembersInjector;
import com.lantato.app.presentation.settings.language.LanguagePresenter;
import com.lantato.app.presentation.settings.language.LanguagePresenter_Factory;
import com.lantato.app.presentation.settings.language.LanguagesRecyclerViewAdapter;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesAdapter;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog_MembersInjector;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesPresenter;
import com.lantato.app.presentation.settings.licenses.AttributionLicensesPresenter_Factory;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment_MembersInjector;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsPresenter;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsPresenter_Factory;
import com.lantato.app.presentation.settings.myprofile.MyProfileFragment;
import com.lantato.app.presentation.settings.myprofile.MyProfileFragment_MembersInjector;
import com.lantato.app.presentation.settings.myprofile.MyProfilePresenter;
import com.lantato.app.presentation.settings.myprofile.MyProfilePresenter_Factory;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment_MembersInjector;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditPresenter;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditPresenter_Factory;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment_MembersInjector;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter_Factory;
import com.lantato.app.presentation.settings.notifications.NotificationsFragment;
import com.lantato.app.presentation.settings.notifications.NotificationsFragment_MembersInjector;
import com.lantato.app.presentation.settings.notifications.NotificationsPresenter;
import com.lantato.app.presentation.settings.notifications.NotificationsPresenter_Factory;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentFragment;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentFragment_MembersInjector;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter_Factory;
import com.lantato.app.presentation.settings.splitscreen.SettingsFragment;
import com.lantato.app.presentation.settings.splitscreen.SettingsFragment_MembersInjector;
import com.lantato.app.presentation.settings.splitscreen.SettingsPresenter;
import com.lantato.app.presentation.settings.splitscreen.SettingsPresenter_Factory;
import com.lantato.app.presentation.settings.subscription.SubscriptionFragment;
import com.lantato.app.presentation.settings.subscription.SubscriptionFragment_MembersInjector;
import com.lantato.app.presentation.settings.subscription.SubscriptionPresenter;
import com.lantato.app.presentation.settings.subscription.SubscriptionPresenter_Factory;
import com.lantato.app.presentation.settings.subscription.managed.SubscriptionManagedStoreFragmentInDialog;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestFragment;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestFragment_MembersInjector;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter_Factory;
import com.lantato.app.presentation.sharing.SharingFragment;
import com.lantato.app.presentation.sharing.SharingFragment_MembersInjector;
import com.lantato.app.presentation.sharing.SharingPresenter;
import com.lantato.app.presentation.sharing.SharingPresenter_Factory;
import com.lantato.app.presentation.sharing.SharingStatePublisher;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment_MembersInjector;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPagePresenter;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPagePresenter_Factory;
import com.lantato.app.presentation.sharing.container.SharingContainerFragment;
import com.lantato.app.presentation.sharing.container.SharingContainerFragment_MembersInjector;
import com.lantato.app.presentation.sharing.container.SharingContainerPresenter;
import com.lantato.app.presentation.sharing.container.SharingContainerPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareItemFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupFragment;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter_Factory;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter_Factory;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment_MembersInjector;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupPresenter;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupPresenter_Factory;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment_MembersInjector;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter_Factory;
import com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment;
import com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment_MembersInjector;
import com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter;
import com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter_Factory;
import com.lantato.app.presentation.splash.SplashActivity;
import com.lantato.app.presentation.splash.SplashActivity_MembersInjector;
import com.lantato.app.presentation.splash.SplashPresenter;
import com.lantato.app.presentation.splash.SplashPresenter_Factory;
import com.lantato.app.presentation.sync.SyncService;
import com.lantato.app.presentation.sync.SyncService_MembersInjector;
import com.lantato.app.presentation.update.UnsupportedAppVersionFragment;
import com.lantato.core.analytics.Analytics;
import com.lantato.core.analytics.di.AnalyticsModule_ProvideAnalyticsFactory;
import com.lantato.core.auth.apple.AppleSignInClient;
import com.lantato.core.omnisearch.OmniSearchEngine;
import com.lantato.core.omnisearch.OmniSearchEngineObjectBox;
import com.lantato.core.omnisearch.di.OmniSearchModule_ProvideSearchEngineObjectBoxFactory;
import com.lantato.data.OldApiBaseUrlInterceptor;
import com.lantato.data.api.ApiVersionPostBodyInterceptor;
import com.lantato.data.api.BaseUrlReplaceInterceptor;
import com.lantato.data.api.ConvertBaseUrlInterceptor;
import com.lantato.data.api.ConvertLANTATOApi;
import com.lantato.data.api.ErrorResponseInterceptor;
import com.lantato.data.api.IpGeoLocationApi;
import com.lantato.data.api.LANTATOApi2;
import com.lantato.data.api.LoginTokenPostBodyInterceptor;
import com.lantato.data.api.OldLANTATOApi;
import com.lantato.data.api.StorageBaseUrlInterceptor;
import com.lantato.data.api.StorageLANTATOApi;
import com.lantato.data.inject.ApiModule_ProvideConvertLANTATOApiFactory;
import com.lantato.data.inject.ApiModule_ProvideLANTATOApi2Factory;
import com.lantato.data.inject.ApiModule_ProvideLANTATOApiClient2Factory;
import com.lantato.data.inject.ApiModule_ProvideLocationApiFactory;
import com.lantato.data.inject.ApiModule_ProvideOldLANTATOApiClientFactory;
import com.lantato.data.inject.ApiModule_ProvideOldLANTATOApiFactory;
import com.lantato.data.inject.ApiModule_ProvideStorageLANTATOApiFactory;
import com.lantato.data.inject.ApiModule_ProvideWebSocket2ClientFactory;
import com.lantato.data.inject.AuthModule_AppleSignInClientFactory;
import com.lantato.data.inject.AuthModule_GoogleSignInClientFactory;
import com.lantato.data.inject.ConnectionModule_ProvideConnectivityManagerFactory;
import com.lantato.data.inject.MetronomeModule_ProvideAccentClickAudioTrackFactory;
import com.lantato.data.inject.MetronomeModule_ProvideClickAudioTrackFactory;
import com.lantato.data.inject.ResourcesModule_ProvideCompareArrayFactory;
import com.lantato.data.inject.ResourcesModule_ProvideLastPositionCharFactory;
import com.lantato.data.inject.ResourcesModule_ProvideLastPositionRepresentationFactory;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.publisher.FilesCorruptedDialogPublisher;
import com.lantato.data.publisher.InAppNotificationPublisher;
import com.lantato.data.repository.AdvancedFilterCacheRepository;
import com.lantato.data.repository.AdvancedFilterRepository;
import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.AnnotationLayerRepository;
import com.lantato.data.repository.ApiNavCacheRepository;
import com.lantato.data.repository.ApiNavPageCountersRepository;
import com.lantato.data.repository.AppConfigRepository;
import com.lantato.data.repository.AppearanceRepository;
import com.lantato.data.repository.AppleAuthRepository;
import com.lantato.data.repository.AttributionLicensesRepository;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.BuiltInNavCacheRepository;
import com.lantato.data.repository.CompositionRepository;
import com.lantato.data.repository.ConnectivityRepository;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.DownloadFilesRepository;
import com.lantato.data.repository.FacebookAuthRepository;
import com.lantato.data.repository.FavoriteComposerRepository;
import com.lantato.data.repository.FavoriteSearchRepository;
import com.lantato.data.repository.FavoriteWorkRepository;
import com.lantato.data.repository.FolderAttributesRepository;
import com.lantato.data.repository.ForegroundActivityRepository;
import com.lantato.data.repository.GoogleAuthRepository;
import com.lantato.data.repository.ImageDownloadRepository;
import com.lantato.data.repository.ImportMetadataRepository;
import com.lantato.data.repository.ImportRepository;
import com.lantato.data.repository.InstrumentsRepository;
import com.lantato.data.repository.IpGeoLocationRepository;
import com.lantato.data.repository.ItemObserverRepository;
import com.lantato.data.repository.ItemSyncStatusCacheRepository;
import com.lantato.data.repository.JumpButtonRepository;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.LantatoRepository;
import com.lantato.data.repository.LantatoSearchRepository;
import com.lantato.data.repository.LastVisitedRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.MetronomeParamsRepository;
import com.lantato.data.repository.MicrophoneRepository;
import com.lantato.data.repository.NetworkingRepository;
import com.lantato.data.repository.NewInstrumentRepository;
import com.lantato.data.repository.PagesPreviewsRepository;
import com.lantato.data.repository.PdfPagesRepository;
import com.lantato.data.repository.PdfViewerConfigRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.ShareAcceptRepository;
import com.lantato.data.repository.ShareRepository;
import com.lantato.data.repository.ShareUserRepository;
import com.lantato.data.repository.SharebackRepository;
import com.lantato.data.repository.SymbolRepository;
import com.lantato.data.repository.SyncRepository;
import com.lantato.data.repository.SyncRevisionRepository;
import com.lantato.data.repository.TermsAndAgreementsRepository;
import com.lantato.data.repository.TimeRepository;
import com.lantato.data.repository.UnknownItemRepository;
import com.lantato.data.repository.UpdateAvatarRepository;
import com.lantato.data.repository.UserMergeRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;
import com.lantato.data.repository.annotation.AnnotationRepository;
import com.lantato.data.repository.annotation.UndoRedoRepository;
import com.lantato.data.repository.annotation.adapter.AnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.EraserAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.HighlighterAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.PencilAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.ShapeAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.SymbolAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.TextAnnotationAdapter;
import com.lantato.data.repository.annotation.adapter.UnknownAnnotationAdapter;
import com.lantato.data.repository.annotation.mediator.ColorAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.FreehandEraserAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.GlyphEraserAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.HighlighterAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.PencilAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.ShapeAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.SublineAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.SymbolAnnotationConfigMediator;
import com.lantato.data.repository.annotation.mediator.TextAnnotationConfigMediator;
import com.lantato.data.repository.subscription.AmazonBillingRepository;
import com.lantato.data.repository.subscription.BillingRepository;
import com.lantato.data.repository.subscription.GoogleBillingRepository;
import com.lantato.data.repository.subscription.SiteSubscriptionPublisher;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.sound.MetronomePlayer;
import com.lantato.data.sound.TonePlayer;
import com.lantato.data.sync.AdvancedFilterSyncAdapter;
import com.lantato.data.sync.AnnotationLayerSyncAdapter;
import com.lantato.data.sync.AnnotationSyncAdapter;
import com.lantato.data.sync.BookmarkSyncAdapter;
import com.lantato.data.sync.FavoriteComposerSyncAdapter;
import com.lantato.data.sync.FavoriteWorkSyncAdapter;
import com.lantato.data.sync.FolderAttributesSyncAdapter;
import com.lantato.data.sync.JumpButtonSyncAdapter;
import com.lantato.data.sync.LocalFileSyncAdapter;
import com.lantato.data.sync.SetListSyncAdapter;
import com.lantato.data.sync.ShareAcceptSyncAdapter;
import com.lantato.data.sync.ShareSyncAdapter;
import com.lantato.data.sync.ShareUserSyncAdapter;
import com.lantato.data.sync.SharebackSyncAdapter;
import com.lantato.data.sync.UserMergeSyncAdapter;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.SocketConnection2;
import com.lantato.data.ws.WebSocketConnection;
import com.lantato.kmm.sharegraph.ShareGraph;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import io.objectbox.BoxStore;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * No instances are made of the outer class; a component is reached only through builder().
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule contextModule;

    private Builder() {
    }

    public Builder setContextModule(ApplicationContextModule module) {
      // A null module is rejected at once with NullPointerException. Calling this again replaces
      // the module set before.
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when setContextModule was never called.
     * That way a missing module fails at build() rather than on the first context lookup.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(contextModule);
    }
  }

  private static final class SingletonComponentImpl extends App_HiltComponents.SingletonC {
    /**
     * These fields are read with get() only inside the create methods, so nothing is built until
     * something asks for it. A create method reached before the Provider field it uses is assigned
     * throws NullPointerException.
     */
    private Provider<WebSocketConnection> webSocketConnection;

    private Provider<OmniSearchEngineObjectBox> omniSearchEngine;

    private Provider<SharingInteractor> sharingInteractor;

    private Provider<AudioRecord> audioRecord;

    private Provider<ShareGraph> shareGraph;

    private Provider<SharingStatePublisher> sharingStatePublisher;

    private Provider<DownloadQueue> downloadQueue;

    private Provider<MediaPlayer> mediaPlayer;

    private Provider<SyncInteractor> syncInteractor;

    private Provider<ProgressiveMediaSource.Factory> progressiveMediaSourceFactory;

    private Provider<DatabaseValidationInteractor> databaseValidationInteractor;

    private Provider<ConnectivityRepository> connectivityRepository;

    private Provider<LocalFileInteractor> localFileInteractor;

    private Provider<LibraryStatePublisher> libraryStatePublisher;

    private Provider<LibraryState> libraryState;

    private Provider<LibraryInteractor> libraryInteractor;

    private Provider<PencilAnnotationConfigMediator> pencilAnnotationConfigMediator;

    private Provider<HighlighterAnnotationConfigMediator> highlighterAnnotationConfigMediator;

    private Provider<SymbolAnnotationConfigMediator> symbolAnnotationConfigMediator;

    private Provider<SublineAnnotationConfigMediator> sublineAnnotationConfigMediator;

    private Provider<ShapeAnnotationConfigMediator> shapeAnnotationConfigMediator;

    private Provider<TextAnnotationConfigMediator> textAnnotationConfigMediator;

    private Provider<GlyphEraserAnnotationConfigMediator> glyphEraserAnnotationConfigMediator;

    private Provider<FreehandEraserAnnotationConfigMediator> freehandEraserAnnotationConfigMediator;

    private Provider<ColorAnnotationConfigMediator> colorAnnotationConfigMediator;

    private Provider<StoreFlavor> storeFlavor;

    private Provider<GoogleBillingRepository> googleBillingRepository;

    private Provider<AmazonBillingRepository> amazonBillingRepository;

    private Provider<BillingRepository> billingRepository;

    private Provider<MainActivityRouter> mainActivityRouter;

    private Provider<PlaybackPublisher> playbackPublisher;

    private Provider<NetworkingRepository> networkingRepository;

    private Provider<FilesCorruptedDialogPublisher> filesCorruptedDialogPublisher;

    private Provider<UserAuthPublisher> userAuthPublisher;

    private Provider<ForegroundActivityRepository> foregroundActivityRepository;

    private Provider<GoogleSignInClient> googleSignInClient;

    private Provider<DebugOverlayCallback> debugOverlayCallback;

    private Provider<CompositionRepository> compositionRepository;

    private Provider<Analytics> analytics;

    private Provider<PlayerEventListener> playerEventListener;

    private Provider<Gson> gson;

    private Provider<ExoPlayer> exoPlayer;

    private Provider<UserRepository> userRepository;

    private Provider<MetronomePlayer> metronomePlayer;

    private Provider<NoopInterceptor> noopInterceptor;

    private Provider<AnnotationLayerInteractor> annotationLayerInteractor;

    /**
     * Same Provider<Interceptor> type as extraInterceptor, so only the field name keeps the two
     * apart.
     */
    private Provider<Interceptor> interceptor;

    private Provider<AnnotationConfigInteractor> annotationConfigInteractor;

    /**
     * Same type as interceptor, so swapping the two compiles without complaint.
     */
    private Provider<Interceptor> extraInterceptor;

    private Provider<CurrentTextAnnotationUpdatePublisher> currentTextAnnotationUpdatePublisher;

    private Provider<IpGeoLocationApi> ipGeoLocationApi;

    private Provider<PdfActionPublisher> pdfActionPublisher;

    private Provider<SubscriptionRepository> subscriptionRepository;

    private Provider<TunerPublisher> tunerPublisher;

    private Provider<CurrentServerRepository> currentServerRepository;

    private Provider<PdfViewConfigInteractor> pdfViewConfigInteractor;

    private Provider<AppSchedulers> appSchedulers;

    private Provider<DialogPostActionPublisher> dialogPostActionPublisher;

    private Provider<InAppNotificationPublisher> inAppNotificationPublisher;

    private Provider<AppleSignInClient> appleSignInClient;

    /**
     * Three OkHttpClient providers share one type and are told apart only by field name. Passing
     * one where another belongs still compiles.
     */
    private Provider<OkHttpClient> apiOkHttpClient;

    private Provider<SiteSubscriptionPublisher> siteSubscriptionPublisher;

    private Provider<LANTATOApi2> lantatoApi2;

    private Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractor;

    private Provider<BoxStore> boxStore;

    private Provider<CompositionPageNavigationInteractor> compositionPageNavigationInteractor;

    private Provider<DownloadProgressPublisher> downloadProgressPublisher;

    private Provider<DownloadConditionCheckInteractor> downloadConditionCheckInteractor;

    private Provider<SettingsRepository> settingsRepository;

    private Provider<FavoriteTabPublisher> favoriteTabPublisher;

    private Provider<Coordinates1To2MigrationWorker_AssistedFactory> coordinates1To2MigrationWorker_AssistedFactory;

    private Provider<SearchDelayPublisher> searchDelayPublisher;

    /**
     * Same type as apiOkHttpClient and socketOkHttpClient, so only the field name keeps the old
     * API client apart from them.
     */
    private Provider<OkHttpClient> oldApiOkHttpClient;

    private Provider<SyncProgressPublisher> syncProgressPublisher;

    private Provider<OldLANTATOApi> oldLANTATOApi;

    private Provider<AddItemToListListener> addItemToListListener;

    private Provider<SetListRepository> setListRepository;

    private Provider<ItemObserverRepository> itemObserverRepository;

    /**
     * Same type as the other two OkHttpClient providers, so only the field name tells it apart.
     */
    private Provider<OkHttpClient> socketOkHttpClient;

    private Provider<ItemSyncStatusCacheRepository> itemSyncStatusCacheRepository;

    private Provider<SocketConnection2> socketConnection2;

    private Provider<ItemSyncStatusInteractor> itemSyncStatusInteractor;

    private final SingletonComponentImpl singletonComponent = this;

    /**
     * This is the only module the component holds. Every context lookup below goes through it and
     * gets the application context, so objects built here are not tied to an Activity.
     */
    private final ApplicationContextModule contextModule;

    /**
     * Only the context module is taken here. Every binding that needs a Context reads it through
     * provideContext(contextModule) at the time of the request.
     */
    SingletonComponentImpl(ApplicationContextModule contextModule) {
      this.contextModule = contextModule;
      initialize();
    }

    private NewInstrumentRepository createNewInstrumentRepository() {
      return new NewInstrumentRepository(boxStore.get(), oldLANTATOApi.get());
    }

    private OldApiBaseUrlInterceptor createOldApiBaseUrlInterceptor() {
      return new OldApiBaseUrlInterceptor(currentServerRepository.get());
    }

    private PdfPagesRepository createPdfPagesRepository() {
      return new PdfPagesRepository(boxStore.get());
    }

    private PdfViewerConfigRepository createPdfViewerConfigRepository() {
      return new PdfViewerConfigRepository(createSharedPreferences(), gson.get());
    }

    private RecentFilesInteractor createRecentFilesInteractor() {
      // The local file and bookmark repositories are new objects. Only setListRepository comes
      // through a provider.
      return new RecentFilesInteractor(createLocalFileRepository(), setListRepository.get(), createBookmarkRepository());
    }

    private ResourceInteractor createResourceInteractor() {
      return new ResourceInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private OmniSearchEngine createOmniSearchEngine() {
      // omniSearchEngine holds the ObjectBox engine. This returns it under the OmniSearchEngine
      // type for callers that ask for that type.
      return OmniSearchModule_ProvideSearchEngineObjectBoxFactory.provideSearchEngine(omniSearchEngine.get());
    }

    private SetListInteractor createSetListInteractor() {
      // syncInteractor and setListRepository come from providers, so this interactor shares them
      // instead of building its own.
      return new SetListInteractor(appSchedulers.get(), syncInteractor.get(), setListRepository.get());
    }

    private ShareAcceptRepository createShareAcceptRepository() {
      // Each share-related repository built here carries its own TimeRepository from
      // createTimeRepository.
      return new ShareAcceptRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private ShareRepository createShareRepository() {
      return new ShareRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private AdvancedFilterCacheRepository createAdvancedFilterCacheRepository() {
      return new AdvancedFilterCacheRepository(boxStore.get(), createTimeRepository());
    }

    private ShareUserRepository createShareUserRepository() {
      return new ShareUserRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private AdvancedFilterRepository createAdvancedFilterRepository() {
      return new AdvancedFilterRepository(boxStore.get(), createTimeRepository(), userRepository.get(), oldLANTATOApi.get(), gson.get());
    }

    private SharebackRepository createSharebackRepository() {
      return new SharebackRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private AllItemRepository createAllItemRepository() {
      // Builds one new instance of each repository it lists, and AllItemRepository gets its own
      // copies. Only boxStore and setListRepository come through providers. A repository built
      // here is not the instance SyncRepository holds, even when the type is the same.
      return new AllItemRepository(boxStore.get(), createUnknownItemRepository(), createLocalFileRepository(), setListRepository.get(), createAnnotationRepository(), createJumpButtonRepository(), createBookmarkRepository(), createFavoriteComposerRepository(), createFavoriteWorkRepository(), createAdvancedFilterRepository(), createFolderAttributesRepository(), createAnnotationLayerRepository(), createUserMergeRepository(), createShareRepository(), createShareAcceptRepository(), createSharebackRepository(), createShareUserRepository(), createUndoRedoRepository(), createPdfPagesRepository());
    }

    private SharedPreferences createSharedPreferences() {
      return PreferencesModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private AnnotationAdapter createAnnotationAdapter() {
      // Each call builds a new AnnotationAdapter with a new set of per-kind adapters.
      // createAnnotationRepository, createAnnotationSyncAdapter and createUndoRedoRepository each
      // get their own set. The per-kind adapters are passed by position, so their order has to
      // match the constructor.
      return new AnnotationAdapter(new EraserAnnotationAdapter(), new PencilAnnotationAdapter(), new SymbolAnnotationAdapter(), new TextAnnotationAdapter(), new ShapeAnnotationAdapter(), new HighlighterAnnotationAdapter(), new UnknownAnnotationAdapter());
    }

    private StorageBaseUrlInterceptor createStorageBaseUrlInterceptor() {
      // Each base-URL interceptor is a new object, but all of them read the same
      // currentServerRepository provider.
      return new StorageBaseUrlInterceptor(currentServerRepository.get());
    }

    private AnnotationConfigRepository createAnnotationConfigRepository() {
      return new AnnotationConfigRepository(pencilAnnotationConfigMediator.get(), highlighterAnnotationConfigMediator.get(), symbolAnnotationConfigMediator.get(), sublineAnnotationConfigMediator.get(), shapeAnnotationConfigMediator.get(), textAnnotationConfigMediator.get(), glyphEraserAnnotationConfigMediator.get(), freehandEraserAnnotationConfigMediator.get(), colorAnnotationConfigMediator.get());
    }

    private StorageLANTATOApi createStorageLANTATOApi() {
      // A new API object with a new interceptor on every call. Callers that want one shared
      // instance have to keep the result themselves.
      return ApiModule_ProvideStorageLANTATOApiFactory.provideStorageLANTATOApi(gson.get(), createStorageBaseUrlInterceptor());
    }

    private AnnotationLayerRepository createAnnotationLayerRepository() {
      // Preferences are looked up twice for one AnnotationLayerRepository. One lookup is passed
      // here, and one happens inside createTimeRepository.
      return new AnnotationLayerRepository(boxStore.get(), createTimeRepository(), userRepository.get(), createSharedPreferences(), gson.get());
    }

    private SymbolRepository createSymbolRepository() {
      return new SymbolRepository(boxStore.get(), appSchedulers.get());
    }

    private AnnotationRepository createAnnotationRepository() {
      return new AnnotationRepository(boxStore.get(), createTimeRepository(), userRepository.get(), createAnnotationAdapter());
    }

    private SyncRepository createSyncRepository() {
      // Every create call in this argument list builds a new object, so one SyncRepository gets
      // its own repository instances. They share only what comes through the Provider fields, such
      // as boxStore, userRepository, settingsRepository and webSocketConnection. Most of these
      // repositories also build their own TimeRepository, so the many time sources inside one
      // SyncRepository are separate objects.
      return new SyncRepository(createLantatoApiRepository(), appSchedulers.get(), createAnnotationSyncAdapter(), new LocalFileSyncAdapter(), new JumpButtonSyncAdapter(), new AdvancedFilterSyncAdapter(), new FavoriteComposerSyncAdapter(), new FavoriteWorkSyncAdapter(), createBookmarkSyncAdapter(), new FolderAttributesSyncAdapter(), new AnnotationLayerSyncAdapter(), new SetListSyncAdapter(), new UserMergeSyncAdapter(), new ShareSyncAdapter(), new ShareAcceptSyncAdapter(), new SharebackSyncAdapter(), new ShareUserSyncAdapter(), createAnnotationRepository(), createLocalFileRepository(), createJumpButtonRepository(), createAdvancedFilterRepository(), createAdvancedFilterCacheRepository(), createFavoriteComposerRepository(), createFavoriteWorkRepository(), createBookmarkRepository(), createFolderAttributesRepository(), setListRepository.get(), settingsRepository.get(), createAnnotationLayerRepository(), createUserMergeRepository(), createShareRepository(), createShareAcceptRepository(), createSharebackRepository(), createShareUserRepository(), createUnknownItemRepository(), createAllItemRepository(), createSyncRevisionRepository(), userRepository.get(), webSocketConnection.get(), boxStore.get(), analytics.get(), createSharedPreferences());
    }

    private AnnotationSyncAdapter createAnnotationSyncAdapter() {
      // The sync adapter gets its own annotation adapter set, separate from the one inside
      // AnnotationRepository.
      return new AnnotationSyncAdapter(createAnnotationAdapter(), gson.get());
    }

    private SyncRevisionRepository createSyncRevisionRepository() {
      // Settings and preferences both feed the revision store. The preferences object is looked up
      // again on each call.
      return new SyncRevisionRepository(settingsRepository.get(), createSharedPreferences());
    }

    private AppConfigRepository createAppConfigRepository() {
      return new AppConfigRepository(lantatoApi2.get(), createSharedPreferences(), gson.get());
    }

    private TermsAndAgreementsRepository createTermsAndAgreementsRepository() {
      return new TermsAndAgreementsRepository(createSharedPreferences());
    }

    private AppearanceRepository createAppearanceRepository() {
      return new AppearanceRepository(createSharedPreferences());
    }

    private TimeRepository createTimeRepository() {
      // A new TimeRepository is built on each call, with a fresh LantatoApiRepository and a new
      // preferences lookup. State one instance keeps in memory is not seen by the instances other
      // repositories hold.
      return new TimeRepository(createLantatoApiRepository(), createSharedPreferences());
    }

    private BaseUrlReplaceInterceptor createBaseUrlReplaceInterceptor() {
      return new BaseUrlReplaceInterceptor(currentServerRepository.get());
    }

    private UndoRedoRepository createUndoRedoRepository() {
      // The undo/redo repository builds its own sync adapter, and with it another annotation
      // adapter set.
      return new UndoRedoRepository(boxStore.get(), createAnnotationSyncAdapter());
    }

    private BookmarkInteractor createBookmarkInteractor() {
      return new BookmarkInteractor(createLocalFileRepository(), createBookmarkRepository(), syncInteractor.get());
    }

    private UnknownItemRepository createUnknownItemRepository() {
      return new UnknownItemRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private BookmarkRepository createBookmarkRepository() {
      return new BookmarkRepository(boxStore.get(), appSchedulers.get(), createTimeRepository(), userRepository.get());
    }

    private UserMergeRepository createUserMergeRepository() {
      return new UserMergeRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private BookmarkSyncAdapter createBookmarkSyncAdapter() {
      return new BookmarkSyncAdapter(createLocalFileRepository());
    }

    /**
     * The module is called on every request and nothing here caches the track, so whatever the
     * module returns goes straight to the caller. The caller decides when that AudioTrack is
     * released.
     */
    private AudioTrack createClickAudioTrack() {
      return MetronomeModule_ProvideClickAudioTrackFactory.provideClickAudioTrack(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    /**
     * The array is read from the resources again on each call. A caller that needs it more than
     * once should keep the array it got.
     */
    private String[] loadCompareArray() {
      return ResourcesModule_ProvideCompareArrayFactory.provideCompareArray(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private ConnectivityManager createConnectivityManager() {
      return ConnectionModule_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private ConvertBaseUrlInterceptor createConvertBaseUrlInterceptor() {
      return new ConvertBaseUrlInterceptor(currentServerRepository.get());
    }

    private ConvertLANTATOApi createConvertLANTATOApi() {
      // Like the storage API, this is rebuilt on each call, with its own
      // ConvertBaseUrlInterceptor.
      return ApiModule_ProvideConvertLANTATOApiFactory.provideConvertLANTATOApi(gson.get(), createConvertBaseUrlInterceptor());
    }

    private CoordinatesMigrationInteractor createCoordinatesMigrationInteractor() {
      // The migration gets fresh local file, annotation and jump button repositories. It shares
      // only settingsRepository with other parts through a provider.
      return new CoordinatesMigrationInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), createLantatoApiRepository(), createLocalFileRepository(), createAnnotationRepository(), createJumpButtonRepository(), settingsRepository.get());
    }

    private DownloadServiceInteractor createDownloadServiceInteractor() {
      // downloadQueue comes from a provider, while the local file repository is new on each call.
      return new DownloadServiceInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), createLocalFileRepository(), downloadQueue.get());
    }

    /**
     * Same AudioTrack type as the plain click. Only the method and module call keep the accent
     * sound apart from the click sound.
     */
    private AudioTrack createAccentClickAudioTrack() {
      return MetronomeModule_ProvideAccentClickAudioTrackFactory.provideAccentClickAudioTrack(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private ErrorResponseInterceptor createErrorResponseInterceptor() {
      // The interceptor is new per call, but the notification publisher and analytics come from
      // providers.
      return new ErrorResponseInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), inAppNotificationPublisher.get(), analytics.get());
    }

    private FavoriteComposerRepository createFavoriteComposerRepository() {
      return new FavoriteComposerRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private FavoriteSearchRepository createFavoriteSearchRepository() {
      return new FavoriteSearchRepository(boxStore.get());
    }

    private FavoriteWorkRepository createFavoriteWorkRepository() {
      return new FavoriteWorkRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private FolderAttributesInteractor createFolderAttributesInteractor() {
      return new FolderAttributesInteractor(syncInteractor.get(), createFolderAttributesRepository(), userRepository.get());
    }

    private FolderAttributesRepository createFolderAttributesRepository() {
      return new FolderAttributesRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private HiltWorkerFactory createHiltWorkerFactory() {
      // Builds the HiltWorkerFactory from getWorkerFactories(). A worker type that has no entry
      // there gets no assisted factory from it.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(getWorkerFactories());
    }

    private LantatoApiRepository createLantatoApiRepository() {
      return new LantatoApiRepository(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), userRepository.get(), currentServerRepository.get(), lantatoApi2.get(), subscriptionRepository.get());
    }

    private LocalFileRepository createLocalFileRepository() {
      return new LocalFileRepository(boxStore.get(), downloadProgressPublisher.get(), createTimeRepository(), userRepository.get());
    }

    private JumpButtonRepository createJumpButtonRepository() {
      return new JumpButtonRepository(boxStore.get(), createTimeRepository(), userRepository.get());
    }

    private IpGeoLocationRepository createIpGeoLocationRepository() {
      return new IpGeoLocationRepository(ipGeoLocationApi.get(), ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), createSharedPreferences(), gson.get());
    }

    private MediaPlayerInteractor createMediaPlayerInteractor() {
      return new MediaPlayerInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule), analytics.get());
    }

    private MetronomeParamsRepository createMetronomeParamsRepository() {
      return new MetronomeParamsRepository(createSharedPreferences(), gson.get());
    }

    private LoginTokenPostBodyInterceptor createLoginTokenPostBodyInterceptor() {
      return new LoginTokenPostBodyInterceptor(userRepository.get());
    }

    private String createLastPositionRepresentation() {
      return ResourcesModule_ProvideLastPositionRepresentationFactory.provideLastPositionRepresentation(loadCompareArray());
    }

    private LastVisitedRepository createLastVisitedRepository() {
      return new LastVisitedRepository(boxStore.get(), createTimeRepository());
    }

    private LantatoSearchRepository createLantatoSearchRepository() {
      return new LantatoSearchRepository(createLantatoApiRepository(), boxStore.get(), appSchedulers.get());
    }

    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> getWorkerFactories() {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.lantato.app.domain.worker.Coordinates1To2MigrationWorker", (Provider) coordinates1To2MigrationWorker_AssistedFactory);
    }

    @CanIgnoreReturnValue
    private App injectApp2(App instance) {
      App_MembersInjector.injectForegroundActivityRepository(instance, foregroundActivityRepository.get());
      App_MembersInjector.injectAppearanceRepository(instance, createAppearanceRepository());
      App_MembersInjector.injectDebugOverlayCallback(instance, debugOverlayCallback.get());
      App_MembersInjector.injectAnalytics(instance, analytics.get());
      App_MembersInjector.injectGson(instance, gson.get());
      App_MembersInjector.injectHiltWorkerFactory(instance, createHiltWorkerFactory());
      App_MembersInjector.injectAppConfigRepository(instance, createAppConfigRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private RemoteControlReceiver injectRemoteControlReceiver(RemoteControlReceiver instance) {
      RemoteControlReceiver_MembersInjector.injectInteractor(instance, createMediaPlayerInteractor());
      return instance;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonComponent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.foregroundActivityRepository = DoubleCheck.provider(new SingletonSwitchProvider<ForegroundActivityRepository>(singletonComponent, 0));
      this.debugOverlayCallback = DoubleCheck.provider(new SingletonSwitchProvider<DebugOverlayCallback>(singletonComponent, 1));
      this.analytics = new SingletonSwitchProvider<>(singletonComponent, 2);
      this.gson = DoubleCheck.provider(new SingletonSwitchProvider<Gson>(singletonComponent, 3));
      this.coordinates1To2MigrationWorker_AssistedFactory = SingleCheck.provider(new SingletonSwitchProvider<Coordinates1To2MigrationWorker_AssistedFactory>(singletonComponent, 4));
      this.userRepository = DoubleCheck.provider(new SingletonSwitchProvider<UserRepository>(singletonComponent, 5));
      this.currentServerRepository = DoubleCheck.provider(new SingletonSwitchProvider<CurrentServerRepository>(singletonComponent, 6));
      this.ipGeoLocationApi = DoubleCheck.provider(new SingletonSwitchProvider<IpGeoLocationApi>(singletonComponent, 7));
      this.noopInterceptor = new SingletonSwitchProvider<>(singletonComponent, 8);
      this.subscriptionRepository = DoubleCheck.provider(new SingletonSwitchProvider<SubscriptionRepository>(singletonComponent, 9));
      this.lantatoApi2 = DoubleCheck.provider(new SingletonSwitchProvider<LANTATOApi2>(singletonComponent, 10));
      this.appSchedulers = DoubleCheck.provider(new SingletonSwitchProvider<AppSchedulers>(singletonComponent, 11));
      this.apiOkHttpClient = DoubleCheck.provider(new SingletonSwitchProvider<OkHttpClient>(singletonComponent, 12));
      this.inAppNotificationPublisher = DoubleCheck.provider(new SingletonSwitchProvider<InAppNotificationPublisher>(singletonComponent, 13));
      this.boxStore = DoubleCheck.provider(new SingletonSwitchProvider<BoxStore>(singletonComponent, 14));
      this.downloadProgressPublisher = DoubleCheck.provider(new SingletonSwitchProvider<DownloadProgressPublisher>(singletonComponent, 15));
      this.settingsRepository = new SingletonSwitchProvider<>(singletonComponent, 16);
      this.libraryInteractor = DoubleCheck.provider(new SingletonSwitchProvider<LibraryInteractor>(singletonComponent, 17));
      this.syncInteractor = DoubleCheck.provider(new SingletonSwitchProvider<SyncInteractor>(singletonComponent, 18));
      this.oldLANTATOApi = DoubleCheck.provider(new SingletonSwitchProvider<OldLANTATOApi>(singletonComponent, 19));
      this.oldApiOkHttpClient = DoubleCheck.provider(new SingletonSwitchProvider<OkHttpClient>(singletonComponent, 20));
      this.setListRepository = DoubleCheck.provider(new SingletonSwitchProvider<SetListRepository>(singletonComponent, 21));
      this.webSocketConnection = DoubleCheck.provider(new SingletonSwitchProvider<WebSocketConnection>(singletonComponent, 22));
      this.socketConnection2 = DoubleCheck.provider(new SingletonSwitchProvider<SocketConnection2>(singletonComponent, 23));
      this.socketOkHttpClient = DoubleCheck.provider(new SingletonSwitchProvider<OkHttpClient>(singletonComponent, 24));
      this.sharingInteractor = DoubleCheck.provider(new SingletonSwitchProvider<SharingInteractor>(singletonComponent, 25));
      this.shareGraph = DoubleCheck.provider(new SingletonSwitchProvider<ShareGraph>(singletonComponent, 26));
      this.downloadQueue = DoubleCheck.provider(new SingletonSwitchProvider<DownloadQueue>(singletonComponent, 27));
      this.localFileInteractor = new SingletonSwitchProvider<>(singletonComponent, 28);
      this.databaseValidationInteractor = DoubleCheck.provider(new SingletonSwitchProvider<DatabaseValidationInteractor>(singletonComponent, 29));
      this.libraryStatePublisher = DoubleCheck.provider(new SingletonSwitchProvider<LibraryStatePublisher>(singletonComponent, 30));
      this.libraryState = DoubleCheck.provider(new SingletonSwitchProvider<LibraryState>(singletonComponent, 31));
      this.pencilAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<PencilAnnotationConfigMediator>(singletonComponent, 32));
      this.highlighterAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<HighlighterAnnotationConfigMediator>(singletonComponent, 33));
      this.symbolAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<SymbolAnnotationConfigMediator>(singletonComponent, 34));
      this.sublineAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<SublineAnnotationConfigMediator>(singletonComponent, 35));
      this.shapeAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<ShapeAnnotationConfigMediator>(singletonComponent, 36));
      this.textAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<TextAnnotationConfigMediator>(singletonComponent, 37));
      this.glyphEraserAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<GlyphEraserAnnotationConfigMediator>(singletonComponent, 38));
      this.freehandEraserAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<FreehandEraserAnnotationConfigMediator>(singletonComponent, 39));
      this.colorAnnotationConfigMediator = DoubleCheck.provider(new SingletonSwitchProvider<ColorAnnotationConfigMediator>(singletonComponent, 40));
      this.billingRepository = DoubleCheck.provider(new SingletonSwitchProvider<BillingRepository>(singletonComponent, 41));
      this.storeFlavor = DoubleCheck.provider(new SingletonSwitchProvider<StoreFlavor>(singletonComponent, 42));
      this.googleBillingRepository = DoubleCheck.provider(new SingletonSwitchProvider<GoogleBillingRepository>(singletonComponent, 43));
      this.amazonBillingRepository = DoubleCheck.provider(new SingletonSwitchProvider<AmazonBillingRepository>(singletonComponent, 44));
      this.mainActivityRouter = DoubleCheck.provider(new SingletonSwitchProvider<MainActivityRouter>(singletonComponent, 45));
      this.playbackPublisher = DoubleCheck.provider(new SingletonSwitchProvider<PlaybackPublisher>(singletonComponent, 46));
      this.networkingRepository = DoubleCheck.provider(new SingletonSwitchProvider<NetworkingRepository>(singletonComponent, 47));
      this.filesCorruptedDialogPublisher = DoubleCheck.provider(new SingletonSwitchProvider<FilesCorruptedDialogPublisher>(singletonComponent, 48));
      this.userAuthPublisher = DoubleCheck.provider(new SingletonSwitchProvider<UserAuthPublisher>(singletonComponent, 49));
      this.googleSignInClient = DoubleCheck.provider(new SingletonSwitchProvider<GoogleSignInClient>(singletonComponent, 50));
      this.compositionRepository = DoubleCheck.provider(new SingletonSwitchProvider<CompositionRepository>(singletonComponent, 51));
      this.exoPlayer = DoubleCheck.provider(new SingletonSwitchProvider<ExoPlayer>(singletonComponent, 52));
      this.playerEventListener = DoubleCheck.provider(new SingletonSwitchProvider<PlayerEventListener>(singletonComponent, 53));
      this.metronomePlayer = DoubleCheck.provider(new SingletonSwitchProvider<MetronomePlayer>(singletonComponent, 54));
      this.annotationLayerInteractor = DoubleCheck.provider(new SingletonSwitchProvider<AnnotationLayerInteractor>(singletonComponent, 55));
      this.annotationConfigInteractor = DoubleCheck.provider(new SingletonSwitchProvider<AnnotationConfigInteractor>(singletonComponent, 56));
      this.currentTextAnnotationUpdatePublisher = DoubleCheck.provider(new SingletonSwitchProvider<CurrentTextAnnotationUpdatePublisher>(singletonComponent, 57));
      this.pdfActionPublisher = DoubleCheck.provider(new SingletonSwitchProvider<PdfActionPublisher>(singletonComponent, 58));
      this.tunerPublisher = DoubleCheck.provider(new SingletonSwitchProvider<TunerPublisher>(singletonComponent, 59));
      this.pdfViewConfigInteractor = DoubleCheck.provider(new SingletonSwitchProvider<PdfViewConfigInteractor>(singletonComponent, 60));
      this.dialogPostActionPublisher = DoubleCheck.provider(new SingletonSwitchProvider<DialogPostActionPublisher>(singletonComponent, 61));
      this.appleSignInClient = DoubleCheck.provider(new SingletonSwitchProvider<AppleSignInClient>(singletonComponent, 62));
      this.siteSubscriptionPublisher = DoubleCheck.provider(new SingletonSwitchProvider<SiteSubscriptionPublisher>(singletonComponent, 63));
      this.advancedFilterBuilderInteractor = DoubleCheck.provider(new SingletonSwitchProvider<AdvancedFilterBuilderInteractor>(singletonComponent, 64));
      this.compositionPageNavigationInteractor = DoubleCheck.provider(new SingletonSwitchProvider<CompositionPageNavigationInteractor>(singletonComponent, 65));
      this.downloadConditionCheckInteractor = DoubleCheck.provider(new SingletonSwitchProvider<DownloadConditionCheckInteractor>(singletonComponent, 66));
      this.favoriteTabPublisher = DoubleCheck.provider(new SingletonSwitchProvider<FavoriteTabPublisher>(singletonComponent, 67));
      this.searchDelayPublisher = DoubleCheck.provider(new SingletonSwitchProvider<SearchDelayPublisher>(singletonComponent, 68));
      this.syncProgressPublisher = DoubleCheck.provider(new SingletonSwitchProvider<SyncProgressPublisher>(singletonComponent, 69));
      this.addItemToListListener = DoubleCheck.provider(new SingletonSwitchProvider<AddItemToListListener>(singletonComponent, 70));
      this.itemSyncStatusInteractor = DoubleCheck.provider(new SingletonSwitchProvider<ItemSyncStatusInteractor>(singletonComponent, 71));
      this.itemObserverRepository = DoubleCheck.provider(new SingletonSwitchProvider<ItemObserverRepository>(singletonComponent, 72));
      this.itemSyncStatusCacheRepository = DoubleCheck.provider(new SingletonSwitchProvider<ItemSyncStatusCacheRepository>(singletonComponent, 73));
      this.omniSearchEngine = DoubleCheck.provider(new SingletonSwitchProvider<OmniSearchEngineObjectBox>(singletonComponent, 74));
      this.audioRecord = new SingletonSwitchProvider<>(singletonComponent, 75);
      this.sharingStatePublisher = DoubleCheck.provider(new SingletonSwitchProvider<SharingStatePublisher>(singletonComponent, 76));
      this.mediaPlayer = DoubleCheck.provider(new SingletonSwitchProvider<MediaPlayer>(singletonComponent, 77));
      this.progressiveMediaSourceFactory = DoubleCheck.provider(new SingletonSwitchProvider<ProgressiveMediaSource.Factory>(singletonComponent, 78));
      this.connectivityRepository = DoubleCheck.provider(new SingletonSwitchProvider<ConnectivityRepository>(singletonComponent, 79));
      this.interceptor = (Provider) noopInterceptor;
      this.extraInterceptor = (Provider) noopInterceptor;
    }

    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public void inject(RemoteControlReceiver remoteControlReceiver) {
      injectRemoteControlReceiver(remoteControlReceiver);
    }

    // Creates the singleton binding selected by its id.
    private static final class SingletonSwitchProvider<T> implements Provider<T> {
      /**
       * Every case reads its dependencies through this reference. A provider built with one
       * component therefore always resolves bindings from that component.
       */
      private final SingletonComponentImpl singletonComponent;

      private final int id;

      /**
       * The id chooses which case get() runs. It is fixed for the provider's lifetime.
       */
      SingletonSwitchProvider(SingletonComponentImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }

      /**
       * The cast is unchecked, so each id must be paired with the matching T where the provider is
       * built. A mismatch is not caught here; it surfaces as a ClassCastException wherever the
       * caller first uses the result as its declared type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids run from 0 to 79 with no gaps, and each maps to exactly one binding. A new binding
        // needs a new case and the next free id. Reusing an id makes two providers hand back the
        // same type, and one of them fails the cast at its call site.
        switch (id) {
          case 0:
            return (T) new ForegroundActivityRepository();
          case 1:
            return (T) new DebugOverlayCallback();
          case 2:
            return (T) AnalyticsModule_ProvideAnalyticsFactory.provideAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
          // Analytics is built from the application context alone, so it can be requested before
          // any other field-backed binding is ready.
          case 3:
            // Gson depends only on the context. Most other bindings read it through the gson
            // field, though, so that field must be set first.
            return (T) GsonModule_ProvideCommonGsonFactory.provideCommonGson(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
          case 4:
            // The worker's Context and WorkerParameters are supplied at creation time rather than
            // from the graph. Each create() call builds a new migration interactor for that
            // worker, so no two workers share one.
            return (T) new Coordinates1To2MigrationWorker_AssistedFactory() {
              @Override
              public Coordinates1To2MigrationWorker create(Context context, WorkerParameters parameters) {
                return new Coordinates1To2MigrationWorker(context, parameters, singletonComponent.createCoordinatesMigrationInteractor());
              }
            };
          case 5:
            return (T) new UserRepository(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 6:
            // CurrentServerRepository depends on subscriptionRepository and on a freshly made
            // IP-location repository. Requesting it before the subscriptionRepository field is set
            // fails in the same way as any other early get().
            return (T) new CurrentServerRepository(singletonComponent.createIpGeoLocationRepository(), singletonComponent.subscriptionRepository.get(), singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 7:
            // The location API uses the same firstInterceptor and interceptor2 instances as the
            // other HTTP clients, so changing either binding affects every client that lists them.
            return (T) ApiModule_ProvideLocationApiFactory.provideLocationApi(singletonComponent.gson.get(), singletonComponent.interceptor.get(), singletonComponent.extraInterceptor.get());
          case 8:
            return (T) new NoopInterceptor();
          case 9:
            return (T) new SubscriptionRepository(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 10:
            return (T) ApiModule_ProvideLANTATOApi2Factory.provideLANTATOApi(singletonComponent.appSchedulers.get(), singletonComponent.gson.get(), singletonComponent.apiOkHttpClient.get(), singletonComponent.analytics.get());
          case 11:
            return (T) RxModule_ProvideAppSchedulersFactory.provideAppSchedulers();
          case 12:
            // A new ApiVersionPostBodyInterceptor is made for every client built here and is never
            // shared. The arguments are matched by position, so the six interceptors must stay in
            // the parameter order that provideLANTATOApiClient2 declares.
            return (T) ApiModule_ProvideLANTATOApiClient2Factory.provideLANTATOApiClient2(singletonComponent.createBaseUrlReplaceInterceptor(), singletonComponent.createErrorResponseInterceptor(), new ApiVersionPostBodyInterceptor(), singletonComponent.createLoginTokenPostBodyInterceptor(), singletonComponent.interceptor.get(), singletonComponent.extraInterceptor.get());
          case 13:
            return (T) new InAppNotificationPublisher(singletonComponent.appSchedulers.get());
          case 14:
            // The BoxStore is built from the context alone. Repositories reach it through the
            // boxStore field, so they all share whatever instance that field returns.
            return (T) DataBaseModule_ProvideBoxStoreFactory.provideBoxStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
          case 15:
            return (T) new DownloadProgressPublisher(singletonComponent.appSchedulers.get());
          case 16:
            return (T) new SettingsRepository(singletonComponent.createSharedPreferences(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
          case 17:
            // createSharedPreferences(), createSetListInteractor() and the other create* calls run
            // once per construction. The objects they return are handed only to this
            // LibraryInteractor; only the Provider fields are reached through get().
            return (T) new LibraryInteractor(singletonComponent.createSharedPreferences(), singletonComponent.createSetListInteractor(), singletonComponent.localFileInteractor.get(), singletonComponent.createBookmarkRepository(), singletonComponent.createFolderAttributesInteractor(), singletonComponent.libraryStatePublisher.get(), singletonComponent.libraryState.get());
          case 18:
            // SyncInteractor is built from sharingInteractor and shareGraph. LocalFileInteractor
            // (28) in turn needs syncInteractor, and LibraryInteractor (17) needs
            // localFileInteractor. Requesting 17 therefore builds 28, 18 and 25 first, so
            // reordering these dependencies can change what is constructed, and when.
            return (T) new SyncInteractor(singletonComponent.boxStore.get(), singletonComponent.userRepository.get(), singletonComponent.createSyncRepository(), singletonComponent.settingsRepository.get(), singletonComponent.subscriptionRepository.get(), singletonComponent.sharingInteractor.get(), singletonComponent.shareGraph.get(), singletonComponent.createDownloadServiceInteractor(), singletonComponent.createAllItemRepository(), singletonComponent.createLocalFileRepository(), singletonComponent.setListRepository.get(), singletonComponent.createBookmarkRepository(), singletonComponent.createAnnotationRepository(), singletonComponent.createAnnotationLayerRepository(), singletonComponent.createJumpButtonRepository());
          case 19:
            return (T) ApiModule_ProvideOldLANTATOApiFactory.provideOldLANTATOApi(singletonComponent.appSchedulers.get(), singletonComponent.gson.get(), singletonComponent.oldApiOkHttpClient.get());
          case 20:
            // The old API client takes the base-URL interceptor in place of the auth,
            // error-response, version and logging interceptors that case 12 uses. firstInterceptor
            // and interceptor2 are shared between both.
            return (T) ApiModule_ProvideOldLANTATOApiClientFactory.provideOldLANTATOApiClient(singletonComponent.createOldApiBaseUrlInterceptor(), singletonComponent.interceptor.get(), singletonComponent.extraInterceptor.get());
          case 21:
            return (T) new SetListRepository(singletonComponent.boxStore.get(), singletonComponent.createTimeRepository(), singletonComponent.userRepository.get(), singletonComponent.appSchedulers.get(), singletonComponent.downloadProgressPublisher.get(), singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 22:
            return (T) new WebSocketConnection(singletonComponent.gson.get(), singletonComponent.socketConnection2.get());
          case 23:
            // SocketConnection2 reads five other fields plus okHttpClient3. All of them must be
            // assigned before WebSocketConnection (22) is requested, because case 22 pulls
            // socketConnection2 first.
            return (T) new SocketConnection2(singletonComponent.gson.get(), singletonComponent.userRepository.get(), singletonComponent.currentServerRepository.get(), singletonComponent.subscriptionRepository.get(), singletonComponent.settingsRepository.get(), singletonComponent.socketOkHttpClient.get());
          case 24:
            // Unlike the client in case 12, this socket client receives only the error-response
            // interceptor. Interceptors added to case 12 do not reach socket traffic unless they
            // are also passed here.
            return (T) ApiModule_ProvideWebSocket2ClientFactory.provideWebSocket2Client(singletonComponent.createErrorResponseInterceptor());
          case 25:
            return (T) new SharingInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.createLantatoApiRepository(), singletonComponent.createShareRepository(), singletonComponent.createShareAcceptRepository(), singletonComponent.createShareUserRepository(), singletonComponent.createSharebackRepository(), singletonComponent.createLocalFileRepository(), singletonComponent.setListRepository.get(), singletonComponent.userRepository.get(), singletonComponent.createSharedPreferences());
          case 26:
            return (T) ShareModule_ProvideShareGraphFactory.provideShareGraph();
          case 27:
            // DownloadQueue reports through the shared downloadProgressPublisher, the same one
            // passed to SetListRepository and DownloadConditionCheckInteractor.
            return (T) new DownloadQueue(singletonComponent.downloadProgressPublisher.get());
          case 28:
            return (T) new LocalFileInteractor(singletonComponent.boxStore.get(), singletonComponent.appSchedulers.get(), singletonComponent.createAnnotationRepository(), singletonComponent.createResourceInteractor(), singletonComponent.createLocalFileRepository(), singletonComponent.createBookmarkRepository(), singletonComponent.setListRepository.get(), singletonComponent.createPdfPagesRepository(), singletonComponent.createDownloadServiceInteractor(), singletonComponent.databaseValidationInteractor.get(), singletonComponent.createRecentFilesInteractor(), singletonComponent.syncInteractor.get(), singletonComponent.createTimeRepository(), singletonComponent.settingsRepository.get(), singletonComponent.createAnnotationLayerRepository(), singletonComponent.createJumpButtonRepository(), singletonComponent.userRepository.get());
          case 29:
            return (T) new DatabaseValidationInteractor(singletonComponent.createLocalFileRepository(), singletonComponent.createBookmarkInteractor(), singletonComponent.settingsRepository.get(), singletonComponent.subscriptionRepository.get(), singletonComponent.appSchedulers.get(), singletonComponent.createTimeRepository(), singletonComponent.createDownloadServiceInteractor(), singletonComponent.shareGraph.get());
          case 30:
            return (T) new LibraryStatePublisher();
          case 31:
            return (T) new LibraryState();
          case 32:
            return (T) new PencilAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 33:
            return (T) new HighlighterAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 34:
            return (T) new SymbolAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 35:
            return (T) new SublineAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 36:
            return (T) new ShapeAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 37:
            return (T) new TextAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 38:
            return (T) new GlyphEraserAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 39:
            return (T) new FreehandEraserAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 40:
            return (T) new ColorAnnotationConfigMediator(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
          case 41:
            // Java evaluates both googleBillingRepository.get() and amazonBillingRepository.get()
            // before provideBillingRepository runs. Both store repositories are therefore built
            // whichever storeFlavor is active, and each one's dependencies are built too.
            return (T) BillingModule.INSTANCE.provideBillingRepository(singletonComponent.storeFlavor.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.googleBillingRepository.get(), singletonComponent.amazonBillingRepository.get());
          case 42:
            return (T) AppModule_ProvideStoreFlavorFactory.provideStoreFlavor();
          case 43:
            return (T) new GoogleBillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.foregroundActivityRepository.get(), singletonComponent.subscriptionRepository.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.userRepository.get());
          case 44:
            return (T) new AmazonBillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.subscriptionRepository.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.analytics.get());
          case 45:
            return (T) new MainActivityRouter(singletonComponent.appSchedulers.get());
          case 46:
            return (T) new PlaybackPublisher();
          case 47:
            return (T) new NetworkingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
          case 48:
            return (T) new FilesCorruptedDialogPublisher(singletonComponent.appSchedulers.get());
          case 49:
            return (T) new UserAuthPublisher(singletonComponent.appSchedulers.get());
          case 50:
            return (T) AuthModule_GoogleSignInClientFactory.provideGoogleSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
          case 51:
            return (T) new CompositionRepository(singletonComponent.createLantatoApiRepository(), singletonComponent.boxStore.get(), singletonComponent.appSchedulers.get(), singletonComponent.setListRepository.get());
          case 52:
            // The player is built with playerEventListener.get(), so the listener field must be
            // assigned before the player is requested.
            return (T) MediaPlayerModule_ProvideExoPlayerFactory.provideExoPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.playerEventListener.get());
          case 53:
            return (T) new PlayerEventListener();
          case 54:
            // A new CompositeDisposable is made for each MetronomePlayer, so disposing one
            // player's subscriptions leaves other holders of the graph untouched.
            return (T) new MetronomePlayer(singletonComponent.appSchedulers.get(), RxModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(), singletonComponent.createClickAudioTrack(), singletonComponent.createAccentClickAudioTrack(), singletonComponent.createMetronomeParamsRepository());
          case 55:
            return (T) new AnnotationLayerInteractor(singletonComponent.syncInteractor.get(), singletonComponent.createAnnotationLayerRepository(), singletonComponent.userRepository.get());
          case 56:
            return (T) new AnnotationConfigInteractor(singletonComponent.createAnnotationConfigRepository(), singletonComponent.createSymbolRepository());
          case 57:
            return (T) new CurrentTextAnnotationUpdatePublisher(singletonComponent.appSchedulers.get());
          case 58:
            return (T) new PdfActionPublisher();
          case 59:
            return (T) new TunerPublisher();
          case 60:
            return (T) new PdfViewConfigInteractor(singletonComponent.createPdfViewerConfigRepository());
          case 61:
            return (T) new DialogPostActionPublisher(singletonComponent.appSchedulers.get());
          case 62:
            return (T) AuthModule_AppleSignInClientFactory.provideAppleSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
          case 63:
            return (T) new SiteSubscriptionPublisher(singletonComponent.appSchedulers.get());
          case 64:
            // NameFieldInteractor and AdvancedFilterValidationInteractor are constructed inline,
            // so each AdvancedFilterBuilderInteractor gets its own pair.
            return (T) new AdvancedFilterBuilderInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.createAdvancedFilterRepository(), new NameFieldInteractor(), new AdvancedFilterValidationInteractor());
          case 65:
            return (T) new CompositionPageNavigationInteractor();
          case 66:
            return (T) new DownloadConditionCheckInteractor(singletonComponent.createTermsAndAgreementsRepository(), singletonComponent.subscriptionRepository.get(), singletonComponent.downloadProgressPublisher.get(), singletonComponent.appSchedulers.get());
          case 67:
            return (T) new FavoriteTabPublisher();
          case 68:
            return (T) new SearchDelayPublisher(singletonComponent.appSchedulers.get());
          case 69:
            return (T) new SyncProgressPublisher(singletonComponent.appSchedulers.get(), singletonComponent.subscriptionRepository.get());
          case 70:
            return (T) new AddItemToListListener();
          case 71:
            // Both repositories come from fields, so the status interactor shares its item
            // observer and cache with any other holder of those providers.
            return (T) new ItemSyncStatusInteractor(singletonComponent.appSchedulers.get(), singletonComponent.itemObserverRepository.get(), singletonComponent.itemSyncStatusCacheRepository.get());
          case 72:
            return (T) new ItemObserverRepository(singletonComponent.boxStore.get());
          case 73:
            return (T) new ItemSyncStatusCacheRepository();
          case 74:
            return (T) new OmniSearchEngineObjectBox(singletonComponent.createFavoriteSearchRepository(), singletonComponent.createLocalFileRepository(), singletonComponent.setListRepository.get(), singletonComponent.createBookmarkRepository(), singletonComponent.createLastVisitedRepository(), singletonComponent.createAdvancedFilterRepository(), singletonComponent.createLantatoSearchRepository(), singletonComponent.createNewInstrumentRepository());
          case 75:
            // The recorder buffer is requested inline, so each recorder built here gets whatever
            // provideRecorderBuffer returns for that call rather than a field-held instance.
            return (T) RecorderModule_ProvideAudioRecorderFactory.provideAudioRecorder(RecorderModule_ProvideRecorderBufferFactory.provideRecorderBuffer());
          case 76:
            return (T) new SharingStatePublisher();
          case 77:
            return (T) MediaPlayerModule_ProvideMediaPlayerFactory.provideMediaPlayer();
          case 78:
            // The media source factory needs only the application context and no other field.
            return (T) MediaPlayerModule_ProvideProgressiveMediaSourceFactoryFactory.provideProgressiveMediaSourceFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
          case 79:
            // The ConnectivityManager is obtained per construction through
            // createConnectivityManager().
            return (T) new ConnectivityRepository(singletonComponent.createConnectivityManager());
          // AssertionError(Object) uses the id as its message, so an unknown id 80 reports "80".
          // Reaching this means a provider was created with an id no case handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds the singleton component so service-level objects can draw on application-wide bindings.
   * The helper methods below build a new object on every call.
   */
  private static final class ServiceComponentImpl extends App_HiltComponents.ServiceC {
    private final ServiceComponentImpl serviceComponent = this;

    private final SingletonComponentImpl singletonComponent;

    private Provider<DownloadPipelineInteractor> downloadPipelineInteractorProvider;

    private Provider<DownloadQueueInteractor> downloadQueueInteractorProvider;

    private Provider<MediaPlayerWrapper> mediaPlayerWrapperProvider;

    private Provider<PlaybackQueue> playbackQueueProvider;

    private Provider<MediaNotificationManager> mediaNotificationManagerProvider;

    private Provider<PlaybackInteractor> playbackInteractorProvider;

    private Provider<SyncObserveInteractor> syncObserveInteractorProvider;

    private ServiceComponentImpl(SingletonComponentImpl singletonComponent, Service serviceParam) {
      this.singletonComponent = singletonComponent;


      initialize(serviceParam);

    }

    /**
     * Returns a new FacebookAuthRepository on every call, so state kept inside one instance is not
     * seen by the next.
     */
    private FacebookAuthRepository facebookAuthRepository() {
      return new FacebookAuthRepository(singletonComponent.appSchedulers.get(), singletonComponent.gson.get(), singletonComponent.createSharedPreferences());
    }

    /**
     * Each validator gets its own resource interactor, made per call by the singleton component.
     */
    private FieldValidatorInteractor fieldValidatorInteractor() {
      return new FieldValidatorInteractor(singletonComponent.createResourceInteractor());
    }

    /**
     * Shares the Gson instance with the rest of the graph, while createSharedPreferences() is
     * called again for each repository.
     */
    private GoogleAuthRepository googleAuthRepository() {
      return new GoogleAuthRepository(singletonComponent.googleSignInClient.get(), singletonComponent.gson.get(), singletonComponent.createSharedPreferences());
    }

    /**
     * Builds a new repository per call, using the application context and the shared
     * AppSchedulers.
     */
    private ImageDownloadRepository imageDownloadRepository() {
      return new ImageDownloadRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.appSchedulers.get());
    }

    /**
     * Each call builds a new ImportRepository and ImportMetadataRepository. Only
     * databaseValidationInteractor is shared, through the singleton provider.
     */
    private ImportInteractor importInteractor() {
      return new ImportInteractor(importRepository(), new ImportMetadataRepository(), singletonComponent.databaseValidationInteractor.get(), singletonComponent.createLocalFileRepository());
    }

    /**
     * The Context comes from the singleton's context module, so this repository holds the
     * application context rather than a service-specific one.
     */
    private ImportRepository importRepository() {
      return new ImportRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.settingsRepository.get());
    }

    /**
     * Not scoped. Every call builds a new MergeUserInteractor, with a new SyncServiceInteractor
     * inside it.
     */
    private MergeUserInteractor mergeUserInteractor() {
      return new MergeUserInteractor(singletonComponent.userRepository.get(), singletonComponent.settingsRepository.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.webSocketConnection.get(), singletonComponent.syncInteractor.get(), syncServiceInteractor(), singletonComponent.createSyncRevisionRepository(), singletonComponent.createAllItemRepository(), singletonComponent.createShareRepository(), singletonComponent.createShareAcceptRepository(), singletonComponent.createSharebackRepository(), singletonComponent.createShareUserRepository());
    }

    /**
     * Takes the application context rather than the Service, so this object does not hold a
     * reference to the service that asked for it.
     */
    private SyncServiceInteractor syncServiceInteractor() {
      return new SyncServiceInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
    }

    private PagesPreviewsRepository pagesPreviewsRepository() {
      return new PagesPreviewsRepository(singletonComponent.settingsRepository.get(), singletonComponent.appSchedulers.get(), singletonComponent.boxStore.get());
    }

    /**
     * Unscoped. Each call builds its own AnnotationInteractor, JumpButtonInteractor and import
     * objects, while the singleton-held providers it reads stay shared.
     */
    private UploadFilesInteractor uploadFilesInteractor() {
      return new UploadFilesInteractor(singletonComponent.createLantatoApiRepository(), importInteractor(), importRepository(), singletonComponent.syncInteractor.get(), singletonComponent.createLocalFileRepository(), singletonComponent.createBookmarkRepository(), createAnnotationInteractor(), createJumpButtonInteractor(), singletonComponent.annotationLayerInteractor.get());
    }

    private AnnotationInteractor createAnnotationInteractor() {
      return new AnnotationInteractor(singletonComponent.createUndoRedoRepository(), singletonComponent.syncInteractor.get(), singletonComponent.createAnnotationRepository(), singletonComponent.createAnnotationLayerRepository(), singletonComponent.createLocalFileRepository(), singletonComponent.userRepository.get(), singletonComponent.createAnnotationSyncAdapter());
    }

    private JumpButtonInteractor createJumpButtonInteractor() {
      return new JumpButtonInteractor(singletonComponent.createJumpButtonRepository(), singletonComponent.syncInteractor.get(), singletonComponent.userRepository.get());
    }

    /**
     * Builds a SyncModeInteractor, which in turn builds a MergeUserInteractor. One call therefore
     * creates that whole chain anew.
     */
    private SubscriptionInteractor subscriptionInteractor() {
      return new SubscriptionInteractor(singletonComponent.userRepository.get(), singletonComponent.subscriptionRepository.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.billingRepository.get(), syncModeInteractor(), singletonComponent.settingsRepository.get(), singletonComponent.storeFlavor.get(), singletonComponent.webSocketConnection.get(), singletonComponent.appSchedulers.get());
    }

    private SyncModeInteractor syncModeInteractor() {
      return new SyncModeInteractor(singletonComponent.settingsRepository.get(), syncServiceInteractor(), singletonComponent.webSocketConnection.get(), mergeUserInteractor());
    }

    private ConvertInteractor createConvertInteractor() {
      // Gets its own UploadFilesInteractor and DownloadFilesRepository, separate from the ones
      // DownloadPipelineInteractor receives through other calls.
      return new ConvertInteractor(singletonComponent.createConvertLANTATOApi(), singletonComponent.settingsRepository.get(), importRepository(), uploadFilesInteractor(), createDownloadFilesRepository(), singletonComponent.downloadProgressPublisher.get());
    }

    private DownloadFilesRepository createDownloadFilesRepository() {
      return new DownloadFilesRepository(singletonComponent.settingsRepository.get());
    }

    private CachedFilesInteractor createCachedFilesInteractor() {
      return new CachedFilesInteractor(singletonComponent.createAllItemRepository(), singletonComponent.createLocalFileRepository(), singletonComponent.userRepository.get(), singletonComponent.settingsRepository.get());
    }

    /**
     * Unscoped. The manager injected into DownloadService and the one passed to
     * DownloadQueueInteractor are two different instances.
     */
    private DownloadNotificationManager createDownloadNotificationManager() {
      return new DownloadNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.analytics.get());
    }

    private AppleAuthRepository appleAuthRepository() {
      return new AppleAuthRepository(singletonComponent.gson.get(), singletonComponent.createSharedPreferences());
    }

    private TermsAndAgreementsInteractor termsAndAgreementsInteractor() {
      return new TermsAndAgreementsInteractor(singletonComponent.createTermsAndAgreementsRepository(), singletonComponent.createIpGeoLocationRepository());
    }

    private DownloadFilesInteractor downloadFilesInteractor() {
      return new DownloadFilesInteractor(singletonComponent.createStorageLANTATOApi(), singletonComponent.createLantatoApiRepository(), createDownloadFilesRepository(), singletonComponent.createLocalFileRepository(), singletonComponent.currentServerRepository.get(), singletonComponent.downloadProgressPublisher.get());
    }

    private ApiNavCacheInteractor createApiNavCacheInteractor() {
      return new ApiNavCacheInteractor(createApiNavCacheRepository(), singletonComponent.createTimeRepository(), singletonComponent.appSchedulers.get(), createApiNavPageCountersRepository(), singletonComponent.createNewInstrumentRepository());
    }

    private ApiNavCacheRepository createApiNavCacheRepository() {
      return new ApiNavCacheRepository(singletonComponent.boxStore.get(), singletonComponent.oldLANTATOApi.get(), singletonComponent.settingsRepository.get(), singletonComponent.loadCompareArray(), ResourcesModule_ProvideLastPositionCharFactory.provideLastPositionChar());
    }

    private ApiNavPageCountersRepository createApiNavPageCountersRepository() {
      return new ApiNavPageCountersRepository(singletonComponent.oldLANTATOApi.get(), singletonComponent.boxStore.get(), singletonComponent.settingsRepository.get());
    }

    /**
     * Runs from the constructor, before any inject method, so every provider field is set before
     * any get() can read it. The ids must match the case labels in SwitchingProvider.get(); they
     * are not in assignment order (id 2 comes after 3 to 5). Cases only read these fields when
     * get() runs, so the assignment order does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      this.downloadQueueInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, serviceComponent, 0));
      this.downloadPipelineInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, serviceComponent, 1));
      this.mediaPlayerWrapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, serviceComponent, 3));
      this.playbackQueueProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, serviceComponent, 4));
      this.mediaNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, serviceComponent, 5));
      // Scoped, so PlaybackInteractor is built at most once per service component. Its wrapper,
      // queue and notification manager come from the scoped providers of ids 3 to 5.
      this.playbackInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, serviceComponent, 2));
      this.syncObserveInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, serviceComponent, 6));
    }

    /**
     * Members are injected in base-class-first order: BaseService fields, then DownloadService
     * fields. The return value exists only for chaining and callers drop it.
     */
    @CanIgnoreReturnValue
    private DownloadService injectDownloadService2(DownloadService instance) {
      BaseService_MembersInjector.injectNotificationPublisher(instance, singletonComponent.inAppNotificationPublisher.get());
      // Each injection builds a fresh AuthInteractor graph, including new subscription, sync-mode
      // and merge-user interactors. Nothing here is reused between services or between injections.
      BaseService_MembersInjector.injectAuthInteractor(instance, authInteractor());
      // Scoped. Reading it also creates the scoped DownloadPipelineInteractor (id 1) the first
      // time, because case 0 asks for it.
      DownloadService_MembersInjector.injectQueueInteractor(instance, downloadQueueInteractorProvider.get());
      DownloadService_MembersInjector.injectNotificationManager(instance, createDownloadNotificationManager());
      return instance;
    }

    @CanIgnoreReturnValue
    private MediaPlayerService injectMediaPlayerService2(MediaPlayerService instance) {
      BaseService_MembersInjector.injectNotificationPublisher(instance, singletonComponent.inAppNotificationPublisher.get());
      BaseService_MembersInjector.injectAuthInteractor(instance, authInteractor());
      // The same PlaybackInteractor instance the provider returns for every later get() within
      // this service component.
      MediaPlayerService_MembersInjector.injectPlaybackInteractor(instance, playbackInteractorProvider.get());
      MediaPlayerService_MembersInjector.injectNotificationManager(instance, mediaNotificationManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ApiNavCacheService injectApiNavCacheService2(ApiNavCacheService instance) {
      BaseService_MembersInjector.injectNotificationPublisher(instance, singletonComponent.inAppNotificationPublisher.get());
      BaseService_MembersInjector.injectAuthInteractor(instance, authInteractor());
      // Unscoped. Each injection gets a new ApiNavCacheInteractor with its own repositories.
      ApiNavCacheService_MembersInjector.injectCacheInteractor(instance, createApiNavCacheInteractor());
      ApiNavCacheService_MembersInjector.injectAnalytics(instance, singletonComponent.analytics.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncService injectSyncService2(SyncService instance) {
      BaseService_MembersInjector.injectNotificationPublisher(instance, singletonComponent.inAppNotificationPublisher.get());
      BaseService_MembersInjector.injectAuthInteractor(instance, authInteractor());
      SyncService_MembersInjector.injectSyncObserveInteractor(instance, syncObserveInteractorProvider.get());
      // Created per injection. A new time repository is not shared with the one inside
      // SyncObserveInteractor's graph.
      SyncService_MembersInjector.injectTimeRepository(instance, singletonComponent.createTimeRepository());
      return instance;
    }

    /**
     * Unscoped and wide. This builds about twenty dependencies per call, several of them new
     * objects (subscription, cached files, terms and agreements, auth repositories).
     */
    private AuthInteractor authInteractor() {
      return new AuthInteractor(singletonComponent.createLantatoApiRepository(), fieldValidatorInteractor(), singletonComponent.userRepository.get(), subscriptionInteractor(), singletonComponent.subscriptionRepository.get(), singletonComponent.databaseValidationInteractor.get(), createCachedFilesInteractor(), syncServiceInteractor(), singletonComponent.settingsRepository.get(), singletonComponent.userAuthPublisher.get(), facebookAuthRepository(), googleAuthRepository(), appleAuthRepository(), singletonComponent.createSyncRevisionRepository(), singletonComponent.createDownloadServiceInteractor(), termsAndAgreementsInteractor(), singletonComponent.webSocketConnection.get(), singletonComponent.appSchedulers.get(), singletonComponent.analytics.get(), singletonComponent.syncInteractor.get(), singletonComponent.createFolderAttributesInteractor());
    }

    @Override
    public void injectApiNavCacheService(ApiNavCacheService apiNavCacheService) {
      injectApiNavCacheService2(apiNavCacheService);
    }

    @Override
    public void inject(DownloadService downloadService) {
      injectDownloadService2(downloadService);
    }

    @Override
    public void inject(MediaPlayerService mediaPlayerService) {
      injectMediaPlayerService2(mediaPlayerService);
    }

    @Override
    public void injectSyncService(SyncService syncService) {
      injectSyncService2(syncService);
    }

    /**
     * Maps an integer id to a constructor call for the enclosing service component. Wrapped in
     * DoubleCheck by initialize(), so each case runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ServiceComponentImpl serviceComponent;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponent,
          ServiceComponentImpl serviceComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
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
          return (T) new DownloadQueueInteractor(singletonComponent.downloadQueue.get(), serviceComponent.downloadPipelineInteractorProvider.get(), serviceComponent.createDownloadNotificationManager(), singletonComponent.createLocalFileRepository());

          case 1: // com.lantato.app.domain.download.DownloadPipelineInteractor 
          return (T) new DownloadPipelineInteractor(serviceComponent.downloadFilesInteractor(), serviceComponent.uploadFilesInteractor(), serviceComponent.createConvertInteractor(), singletonComponent.createLocalFileRepository(), singletonComponent.setListRepository.get(), singletonComponent.inAppNotificationPublisher.get(), singletonComponent.downloadQueue.get(), singletonComponent.downloadProgressPublisher.get(), singletonComponent.createResourceInteractor(), serviceComponent.pagesPreviewsRepository(), singletonComponent.databaseValidationInteractor.get(), singletonComponent.syncInteractor.get());

          case 2: // com.lantato.app.domain.PlaybackInteractor 
          // Shares playbackQueueProvider and mediaNotificationManagerProvider with case 5. Both
          // objects therefore see the same PlaybackQueue instance.
          return (T) new PlaybackInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.createLocalFileRepository(), singletonComponent.settingsRepository.get(), singletonComponent.setListRepository.get(), singletonComponent.playbackPublisher.get(), singletonComponent.exoPlayer.get(), serviceComponent.mediaPlayerWrapperProvider.get(), singletonComponent.progressiveMediaSourceFactory.get(), serviceComponent.playbackQueueProvider.get(), singletonComponent.createRecentFilesInteractor(), serviceComponent.mediaNotificationManagerProvider.get(), singletonComponent.createResourceInteractor(), singletonComponent.syncInteractor.get(), serviceComponent.imageDownloadRepository(), singletonComponent.inAppNotificationPublisher.get(), singletonComponent.currentServerRepository.get(), singletonComponent.playerEventListener.get());

          case 3: // com.lantato.app.presentation.media.MediaPlayerWrapper 
          return (T) new MediaPlayerWrapper(singletonComponent.mediaPlayer.get(), singletonComponent.playerEventListener.get());

          case 4: // com.lantato.app.domain.entity.PlaybackQueue 
          // Only the scoped provider keeps one queue per service component. Calling this case
          // without DoubleCheck would give each caller its own empty queue.
          return (T) new PlaybackQueue();

          case 5: // com.lantato.app.presentation.media.MediaNotificationManager 
          // The queue passed here is the scoped instance from id 4, the same one
          // PlaybackInteractor holds.
          return (T) new MediaNotificationManager(serviceComponent.playbackQueueProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.settingsRepository.get(), singletonComponent.analytics.get());

          case 6: // com.lantato.app.domain.sync.SyncObserveInteractor 
          // Builds its own MergeUserInteractor per creation. Because the provider is scoped, that
          // happens once per service component.
          return (T) new SyncObserveInteractor(singletonComponent.databaseValidationInteractor.get(), singletonComponent.createSyncRepository(), singletonComponent.createSyncRevisionRepository(), singletonComponent.userRepository.get(), singletonComponent.syncInteractor.get(), singletonComponent.settingsRepository.get(), singletonComponent.connectivityRepository.get(), singletonComponent.syncProgressPublisher.get(), serviceComponent.mergeUserInteractor(), singletonComponent.analytics.get(), singletonComponent.gson.get());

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
    private final SingletonComponentImpl singletonComponent;

    /**
     * Self reference passed to SwitchingProvider and to ActivityCBuilder so child
     * components reach this scope's providers.
     */
    private final ActivityRetainedCImpl activityRetainedComponent = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider;

    private ActivityRetainedCImpl(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;


      initialize();

    }

    private JumpButtonInteractor jumpButtonInteractor() {
      return new JumpButtonInteractor(singletonComponent.createJumpButtonRepository(), singletonComponent.syncInteractor.get(), singletonComponent.userRepository.get());
    }

    private PdfViewerConfigRepository pdfViewerConfigRepository() {
      return new PdfViewerConfigRepository(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
    }

    /**
     * Runs in the constructor, so both providers are set before getActivityRetainedLifecycle() or
     * any activity component can use them.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, activityRetainedComponent, 0));
      // Scoped to the retained component. Activities built from this component share one
      // PdfNavigationInteractor.
      this.pdfNavigationInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, activityRetainedComponent, 1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component is tied to this retained component and sees its scoped objects.
      return new ActivityCBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call, because the provider is
      // DoubleCheck-wrapped.
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedCImpl activityRetainedComponent;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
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
          return (T) new PdfNavigationInteractor(activityRetainedComponent.pdfViewerConfigRepository(), singletonComponent.localFileInteractor.get(), singletonComponent.setListRepository.get(), activityRetainedComponent.jumpButtonInteractor(), singletonComponent.settingsRepository.get(), singletonComponent.syncInteractor.get(), singletonComponent.sharingInteractor.get(), singletonComponent.analytics.get());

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
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ViewModelCImpl viewModelComponent = this;

    private ViewModelCImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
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

    private final ActivityCImpl activityComponent = this;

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
     * Unscoped duplicate of the service component's factory. Objects built here are never the ones
     * held by any service.
     */
    private MergeUserInteractor createMergeUserInteractor() {
      return new MergeUserInteractor(singletonComponent.userRepository.get(), singletonComponent.settingsRepository.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.webSocketConnection.get(), singletonComponent.syncInteractor.get(), createSyncServiceInteractor(), singletonComponent.createSyncRevisionRepository(), singletonComponent.createAllItemRepository(), singletonComponent.createShareRepository(), singletonComponent.createShareAcceptRepository(), singletonComponent.createSharebackRepository(), singletonComponent.createShareUserRepository());
    }

    private LastVisitedRepository createLastVisitedRepository() {
      return new LastVisitedRepository(singletonComponent.boxStore.get(), singletonComponent.createTimeRepository());
    }

    private LastVisitedInteractor createLastVisitedInteractor() {
      return new LastVisitedInteractor(createLastVisitedRepository());
    }

    private IpGeoLocationInteractor createIpGeoLocationInteractor() {
      return new IpGeoLocationInteractor(singletonComponent.createIpGeoLocationRepository());
    }

    /**
     * Same construction as in the retained component, but a separate, unscoped instance on every
     * call.
     */
    private JumpButtonInteractor createJumpButtonInteractor() {
      return new JumpButtonInteractor(singletonComponent.createJumpButtonRepository(), singletonComponent.syncInteractor.get(), singletonComponent.userRepository.get());
    }

    private Migration0To1 createMigration0To1() {
      return new Migration0To1(singletonComponent.boxStore.get());
    }

    private Migration1To2 createMigration1To() {
      return new Migration1To2(singletonComponent.boxStore.get());
    }

    private Migration2To3 createMigration2To3() {
      return new Migration2To3(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
    }

    private Migration3To4 createMigration3To4() {
      return new Migration3To4(singletonComponent.boxStore.get());
    }

    private Migration4To5 createMigration4To5() {
      return new Migration4To5(createAnnotationConfigRepository());
    }

    /**
     * Receives its own new Migration3To4 rather than a shared one.
     */
    private Migration5To6 createMigration5To6() {
      return new Migration5To6(createMigration3To4(), singletonComponent.boxStore.get());
    }

    private MetronomePlayerInteractor createMetronomePlayerInteractor() {
      return new MetronomePlayerInteractor(singletonComponent.metronomePlayer.get(), singletonComponent.createMetronomeParamsRepository());
    }

    private Migration10To11 createMigration10To11() {
      return new Migration10To11(singletonComponent.boxStore.get(), singletonComponent.createAnnotationRepository(), singletonComponent.createAnnotationSyncAdapter());
    }

    private Migration11To12 createMigration11To1() {
      return new Migration11To12(singletonComponent.userRepository.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.createFolderAttributesInteractor());
    }

    private Migration12To13 createMigration12To13() {
      return new Migration12To13(singletonComponent.createLocalFileRepository());
    }

    private Migration13To14 createMigration13To14() {
      // Gets the application context, not the stored activity, so the migration does not hold the
      // activity.
      return new Migration13To14(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.createCoordinatesMigrationInteractor());
    }

    private Migration14To15 createMigration14To15() {
      return new Migration14To15(singletonComponent.createLocalFileRepository(), singletonComponent.setListRepository.get());
    }

    private Migration15To16 createMigration15To16() {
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

    /**
     * The nine mediators are passed by position, so their order must match the repository
     * constructor's parameter order.
     */
    private AnnotationConfigRepository createAnnotationConfigRepository() {
      return new AnnotationConfigRepository(singletonComponent.pencilAnnotationConfigMediator.get(), singletonComponent.highlighterAnnotationConfigMediator.get(), singletonComponent.symbolAnnotationConfigMediator.get(), singletonComponent.sublineAnnotationConfigMediator.get(), singletonComponent.shapeAnnotationConfigMediator.get(), singletonComponent.textAnnotationConfigMediator.get(), singletonComponent.glyphEraserAnnotationConfigMediator.get(), singletonComponent.freehandEraserAnnotationConfigMediator.get(), singletonComponent.colorAnnotationConfigMediator.get());
    }

    private AnnotationInteractor createAnnotationInteractor() {
      return new AnnotationInteractor(singletonComponent.createUndoRedoRepository(), singletonComponent.syncInteractor.get(), singletonComponent.createAnnotationRepository(), singletonComponent.createAnnotationLayerRepository(), singletonComponent.createLocalFileRepository(), singletonComponent.userRepository.get(), singletonComponent.createAnnotationSyncAdapter());
    }

    private ApiNavCacheServiceInteractor createApiNavCacheServiceInteractor() {
      return new ApiNavCacheServiceInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
    }

    private AppConfigInteractor createAppConfigInteractor() {
      return new AppConfigInteractor(singletonComponent.createAppConfigRepository(), singletonComponent.currentServerRepository.get(), singletonComponent.createIpGeoLocationRepository(), singletonComponent.storeFlavor.get());
    }

    private AppLinkInteractor createAppLinkInteractor() {
      return new AppLinkInteractor(createCompositionInteractor(), createLantatoSearchRepository());
    }

    private AppleAuthRepository createAppleAuthRepository() {
      return new AppleAuthRepository(singletonComponent.gson.get(), singletonComponent.createSharedPreferences());
    }

    /**
     * Builds a fresh interactor graph on every call, and nothing is cached at this level. One call
     * constructs createSyncServiceInteractor() twice: once directly as an argument, and once inside
     * createSubscriptionInteractor() through createSyncModeInteractor(). Each presenter injected below
     * therefore gets its own AuthInteractor.
     */
    private AuthInteractor createAuthInteractor() {
      return new AuthInteractor(singletonComponent.createLantatoApiRepository(), createFieldValidatorInteractor(), singletonComponent.userRepository.get(), createSubscriptionInteractor(), singletonComponent.subscriptionRepository.get(), singletonComponent.databaseValidationInteractor.get(), createCachedFilesInteractor(), createSyncServiceInteractor(), singletonComponent.settingsRepository.get(), singletonComponent.userAuthPublisher.get(), createFacebookAuthRepository(), createGoogleAuthRepository(), createAppleAuthRepository(), singletonComponent.createSyncRevisionRepository(), singletonComponent.createDownloadServiceInteractor(), createTermsAndAgreementsInteractor(), singletonComponent.webSocketConnection.get(), singletonComponent.appSchedulers.get(), singletonComponent.analytics.get(), singletonComponent.syncInteractor.get(), singletonComponent.createFolderAttributesInteractor());
    }

    private BuiltInNavCacheRepository createBuiltInNavCacheRepository() {
      return new BuiltInNavCacheRepository(DoubleCheck.lazy(singletonComponent.boxStore), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
    }

    private CachedFilesInteractor createCachedFilesInteractor() {
      return new CachedFilesInteractor(singletonComponent.createAllItemRepository(), singletonComponent.createLocalFileRepository(), singletonComponent.userRepository.get(), singletonComponent.settingsRepository.get());
    }

    private CompositionInteractor createCompositionInteractor() {
      return new CompositionInteractor(singletonComponent.compositionRepository.get(), createLantatoRepository(), singletonComponent.createLocalFileRepository(), createRestrictionsInteractor());
    }

    private DeployDbInteractor createDeployDbInteractor() {
      return new DeployDbInteractor(createBuiltInNavCacheRepository());
    }

    private HiddenPagesAdapter createHiddenPagesAdapter() {
      return new HiddenPagesAdapter(new HiddenPdfPagesDiffUtils());
    }

    private LantatoRepository createLantatoRepository() {
      return new LantatoRepository(singletonComponent.appSchedulers.get(), singletonComponent.boxStore.get());
    }

    private LantatoSearchRepository createLantatoSearchRepository() {
      return new LantatoSearchRepository(singletonComponent.createLantatoApiRepository(), singletonComponent.boxStore.get(), singletonComponent.appSchedulers.get());
    }

    /**
     * The numbers 0 to 6 are the ids SwitchingProvider uses to choose which presenter to build.
     * Reusing or reordering an id would hand an activity the wrong presenter type.
     */
    private void initializePresenters(final Activity activityParam) {
      this.mainPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, activityComponent, 0);
      this.mainAppLinkPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, activityComponent, 1);
      this.editPdfPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, activityComponent, 2);
      this.addEditJumpPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, activityComponent, 3);
      this.reorderPdfPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, activityComponent, 4);
      this.pdfPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, activityComponent, 5);
      this.splashPresenterProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, activityComponent, 6);
    }

    private Migration6To7 createMigration6To7() {
      return new Migration6To7(singletonComponent.createSharedPreferences(), singletonComponent.gson.get(), singletonComponent.boxStore.get());
    }

    /**
     * Builds its own Migration6To7. It is a separate object from the one createMigrationInteractor()
     * passes alongside it.
     */
    private Migration8To9 createMigration8To9() {
      return new Migration8To9(createMigration6To7(), singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
    }

    private Migration9To10 createMigration9To10() {
      return new Migration9To10(singletonComponent.boxStore.get());
    }

    /**
     * Migrations are passed by position in ascending version order, and Migration7To8 is built
     * inline with no dependencies. Adding a step means inserting it at the matching position in
     * this argument list.
     */
    private MigrationInteractor createMigrationInteractor() {
      return new MigrationInteractor(singletonComponent.createSharedPreferences(), singletonComponent.networkingRepository.get(), createMigration0To1(), createMigration1To(), createMigration2To3(), createMigration3To4(), createMigration4To5(), createMigration5To6(), createMigration6To7(), new Migration7To8(), createMigration8To9(), createMigration9To10(), createMigration10To11(), createMigration11To1(), createMigration12To13(), createMigration13To14(), createMigration14To15(), createMigration15To16());
    }

    private PdfPrintAdapter createPdfPrintAdapter() {
      return new PdfPrintAdapter(singletonComponent.settingsRepository.get());
    }

    private PdfViewerConfigRepository createPdfViewerConfigRepository() {
      return new PdfViewerConfigRepository(singletonComponent.createSharedPreferences(), singletonComponent.gson.get());
    }

    private OpenEntitiesInteractor createOpenEntitiesInteractor() {
      return new OpenEntitiesInteractor(singletonComponent.createMediaPlayerInteractor(), singletonComponent.localFileInteractor.get(), singletonComponent.databaseValidationInteractor.get(), singletonComponent.settingsRepository.get(), singletonComponent.createResourceInteractor(), createPdfViewerConfigRepository(), singletonComponent.mainActivityRouter.get(), singletonComponent.subscriptionRepository.get(), singletonComponent.setListRepository.get(), singletonComponent.createSetListInteractor(), singletonComponent.createDownloadServiceInteractor(), singletonComponent.analytics.get());
    }

    private RestrictionsInteractor createRestrictionsInteractor() {
      return new RestrictionsInteractor(singletonComponent.createIpGeoLocationRepository());
    }

    private SubscriptionInteractor createSubscriptionInteractor() {
      return new SubscriptionInteractor(singletonComponent.userRepository.get(), singletonComponent.subscriptionRepository.get(), singletonComponent.createLantatoApiRepository(), singletonComponent.billingRepository.get(), createSyncModeInteractor(), singletonComponent.settingsRepository.get(), singletonComponent.storeFlavor.get(), singletonComponent.webSocketConnection.get(), singletonComponent.appSchedulers.get());
    }

    /**
     * Each call also builds a new SymbolRepository and AnnotationConfigRepository. Nothing is
     * shared with other symbol interactors.
     */
    private SymbolInteractor createSymbolInteractor() {
      return new SymbolInteractor(createSymbolRepository(), createAnnotationConfigRepository(), singletonComponent.appSchedulers.get());
    }

    private SymbolRepository createSymbolRepository() {
      return new SymbolRepository(singletonComponent.boxStore.get(), singletonComponent.appSchedulers.get());
    }

    private CurrentServerInteractor createCurrentServerInteractor() {
      return new CurrentServerInteractor(singletonComponent.currentServerRepository.get());
    }

    private ExportInteractor createExportInteractor() {
      return new ExportInteractor(singletonComponent.settingsRepository.get(), singletonComponent.currentServerRepository.get());
    }

    private FieldValidatorInteractor createFieldValidatorInteractor() {
      return new FieldValidatorInteractor(singletonComponent.createResourceInteractor());
    }

    private FacebookAuthRepository createFacebookAuthRepository() {
      return new FacebookAuthRepository(singletonComponent.appSchedulers.get(), singletonComponent.gson.get(), singletonComponent.createSharedPreferences());
    }

    private GoogleAuthRepository createGoogleAuthRepository() {
      return new GoogleAuthRepository(singletonComponent.googleSignInClient.get(), singletonComponent.gson.get(), singletonComponent.createSharedPreferences());
    }

    private SyncModeInteractor createSyncModeInteractor() {
      return new SyncModeInteractor(singletonComponent.settingsRepository.get(), createSyncServiceInteractor(), singletonComponent.webSocketConnection.get(), createMergeUserInteractor());
    }

    private SyncServiceInteractor createSyncServiceInteractor() {
      return new SyncServiceInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
    }

    private TermsAndAgreementsInteractor createTermsAndAgreementsInteractor() {
      return new TermsAndAgreementsInteractor(createTermsAndAgreementsRepository(), singletonComponent.createIpGeoLocationRepository());
    }

    private TermsAndAgreementsRepository createTermsAndAgreementsRepository() {
      return new TermsAndAgreementsRepository(singletonComponent.createSharedPreferences());
    }

    /**
     * Each adapter gets its own diff helper. The visible and hidden adapters never share one.
     */
    private VisiblePagesAdapter createVisiblePagesAdapter() {
      return new VisiblePagesAdapter(new VisiblePdfPagesDiffUtils());
    }

    /**
     * The Activity-suffixed private injectors end in 2 because the public methods below take the
     * same parameter type. Java cannot overload on return type alone, so the names must differ.
     * The instance is returned for chaining, and the public callers ignore it.
     */
    @CanIgnoreReturnValue
    private AddEditJumpActivity injectAddEditJumpActivity2(AddEditJumpActivity instance) {
      // The presenter provider is wrapped with DoubleCheck.lazy before it is handed to the activity,
      // rather than a presenter being built here.
      AddEditJumpActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(addEditJumpPresenterProvider));
      return instance;
    }

    /**
     * Presenters get their AuthInteractor by member injection into the BasePresenter field after
     * construction. So it is not yet set while the presenter's own constructor runs.
     */
    @CanIgnoreReturnValue
    private AddEditJumpPresenter injectAddEditJumpPresenter(AddEditJumpPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditPdfActivity injectEditPdfActivity2(EditPdfActivity instance) {
      EditPdfActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(editPdfPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private EditPdfPresenter injectEditPdfPresenter(EditPdfPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private FullscreenVideoActivity injectFullscreenVideoActivity2(FullscreenVideoActivity instance) {
      FullscreenVideoActivity_MembersInjector.injectPlayer(instance, singletonComponent.exoPlayer.get());
      return instance;
    }

    /**
     * Both presenters are injected before the player. All three fields are set before this method
     * returns.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(mainPresenterProvider));
      MainActivity_MembersInjector.injectAppLinkPresenter(instance, DoubleCheck.lazy(mainAppLinkPresenterProvider));
      // The player comes straight from a singleton provider, not from an activity-level binding.
      MainActivity_MembersInjector.injectPlayer(instance, singletonComponent.exoPlayer.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainAppLinkPresenter injectMainAppLinkPresenter(MainAppLinkPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, createAuthInteractor());
      return instance;
    }

    /**
     * A new PdfPrintAdapter is built for each PdfActivity injected.
     */
    @CanIgnoreReturnValue
    private PdfActivity injectPdfActivity2(PdfActivity instance) {
      PdfActivity_MembersInjector.injectDaggerPresenterLazy(instance, DoubleCheck.lazy(pdfPresenterProvider));
      PdfActivity_MembersInjector.injectPdfPrintAdapter(instance, createPdfPrintAdapter());
      PdfActivity_MembersInjector.injectAnalytics(instance, singletonComponent.analytics.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PdfPresenter injectPdfPresenter(PdfPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, createAuthInteractor());
      return instance;
    }

    /**
     * The child component receives the same three components, so fragment bindings can reach
     * activity, retained and singleton bindings.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * View components are given the same parent chain as fragment components.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * ViewModelCBuilder receives only the singleton and activity-retained components. ViewModels
     * built through this factory therefore cannot reach bindings that exist only in this activity
     * component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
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
    public void inject(FullscreenVideoActivity fullscreenVideoActivity) {
      injectFullscreenVideoActivity2(fullscreenVideoActivity);
    }

    @Override
    public void inject(EditPdfActivity editPdfActivity) {
      injectEditPdfActivity2(editPdfActivity);
    }

    @Override
    public void inject(AddEditJumpActivity addEditJumpActivity) {
      injectAddEditJumpActivity2(addEditJumpActivity);
    }

    @Override
    public void inject(ReorderPdfActivity reorderPdfActivity) {
      injectReorderPdfActivity2(reorderPdfActivity);
    }

    @Override
    public void inject(PdfActivity pdfActivity) {
      injectPdfActivity2(pdfActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    // Provider for the presenter selected by its index (see initializePresenters).
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedCImpl activityRetainedComponent;

      private final ActivityCImpl activityComponent;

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
          ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.id = id;
      }

      /**
       * Builds a fresh presenter on every call; nothing here caches the result. The value comes
       * from the factory's newInstance(...) and then passes through the matching inject method before it is
       * returned. Callers therefore only ever see an instance that has gone through that step.
       */
      @Override
      public T get() {
        // Dependencies come from three levels. singletonComponent fields are read with .get().
        // Activity-level dependencies come from create... methods on activityComponent.
        // pdfNavigationInteractor comes from activityRetainedComponent.
        switch (id) {
          // MainPresenter. The argument list is positional and must match the parameter order of
          // MainPresenter_Factory.newInstance exactly. Several arguments share interactor-like types, so a
          // swap may still compile.
          case 0:
          // userRepository, localFileInteractor and playbackPublisher here are read from the same
          // singleton fields that other cases use. Each case calls its own get() on them.
          return (T) activityComponent.injectMainPresenter(MainPresenter_Factory.newInstance(singletonComponent.libraryInteractor.get(), activityComponent.createSymbolInteractor(), activityComponent.createApiNavCacheServiceInteractor(), activityComponent.createIpGeoLocationInteractor(), singletonComponent.databaseValidationInteractor.get(), singletonComponent.appSchedulers.get(), singletonComponent.createMediaPlayerInteractor(), activityComponent.createSubscriptionInteractor(), activityComponent.createAppConfigInteractor(), singletonComponent.mainActivityRouter.get(), singletonComponent.playbackPublisher.get(), activityComponent.createOpenEntitiesInteractor(), singletonComponent.createTimeRepository(), singletonComponent.networkingRepository.get(), activityComponent.createSyncServiceInteractor(), singletonComponent.webSocketConnection.get(), activityComponent.createCachedFilesInteractor(), activityComponent.createSyncModeInteractor(), singletonComponent.userRepository.get(), singletonComponent.filesCorruptedDialogPublisher.get(), singletonComponent.inAppNotificationPublisher.get(), singletonComponent.localFileInteractor.get(), singletonComponent.createRecentFilesInteractor(), activityComponent.createLastVisitedInteractor()));

          // MainAppLinkPresenter. Like case 1, it takes createSyncModeInteractor() and
          // userRepository from the same sources as MainPresenter.
          case 1:
          return (T) activityComponent.injectMainAppLinkPresenter(MainAppLinkPresenter_Factory.newInstance(singletonComponent.mainActivityRouter.get(), activityComponent.createAppLinkInteractor(), singletonComponent.sharingInteractor.get(), activityComponent.createSyncModeInteractor(), singletonComponent.userRepository.get(), activityComponent.createAuthInteractor()));

          // EditPdfPresenter, AddEditJumpPresenter, ReorderPdfPresenter and PdfPresenter each call
          // createAnnotationInteractor() and createJumpButtonInteractor() themselves. What they
          // share is decided inside those methods, not here.
          case 2:
          return (T) activityComponent.injectEditPdfPresenter(EditPdfPresenter_Factory.newInstance(singletonComponent.localFileInteractor.get(), singletonComponent.settingsRepository.get(), activityComponent.createAnnotationInteractor(), activityComponent.createJumpButtonInteractor()));

          case 3:
          return (T) activityComponent.injectAddEditJumpPresenter(AddEditJumpPresenter_Factory.newInstance(activityComponent.createJumpButtonInteractor(), singletonComponent.localFileInteractor.get(), singletonComponent.settingsRepository.get(), activityComponent.createAnnotationInteractor(), singletonComponent.userRepository.get()));

          // ReorderPdfPresenter and PdfPresenter both read pdfNavigationInteractor from
          // activityRetainedComponent rather than the activity component. Keep it there so both
          // reach it through the same retained-scope provider field.
          case 4:
          return (T) activityComponent.injectReorderPdfPresenter(ReorderPdfPresenter_Factory.newInstance(singletonComponent.localFileInteractor.get(), activityComponent.createAnnotationInteractor(), activityComponent.createJumpButtonInteractor(), activityRetainedComponent.pdfNavigationInteractorProvider.get()));

          // PdfPresenter takes the longest argument list in this switch. Because it is positional,
          // adding or reordering a dependency means changing PdfPresenter_Factory.newInstance and this call
          // together.
          case 5:
          return (T) activityComponent.injectPdfPresenter(PdfPresenter_Factory.newInstance(singletonComponent.appSchedulers.get(), singletonComponent.metronomePlayer.get(), singletonComponent.createRecentFilesInteractor(), activityComponent.createAnnotationInteractor(), singletonComponent.annotationLayerInteractor.get(), singletonComponent.annotationConfigInteractor.get(), activityComponent.createAnnotationConfigRepository(), singletonComponent.createTimeRepository(), activityRetainedComponent.pdfNavigationInteractorProvider.get(), singletonComponent.settingsRepository.get(), activityComponent.createJumpButtonInteractor(), singletonComponent.createResourceInteractor(), activityComponent.createExportInteractor(), singletonComponent.currentTextAnnotationUpdatePublisher.get(), singletonComponent.pdfActionPublisher.get(), activityComponent.createMetronomePlayerInteractor(), singletonComponent.createMediaPlayerInteractor(), singletonComponent.playbackPublisher.get(), singletonComponent.tunerPublisher.get(), singletonComponent.pdfViewConfigInteractor.get(), singletonComponent.dialogPostActionPublisher.get(), singletonComponent.createSetListInteractor(), singletonComponent.sharingInteractor.get(), singletonComponent.userRepository.get(), singletonComponent.localFileInteractor.get(), singletonComponent.analytics.get()));

          // SplashPresenter. Like MainPresenter, it takes createSubscriptionInteractor() and
          // createIpGeoLocationInteractor(). analytics is read from the singleton component, as in
          // case 5.
          case 6:
          return (T) activityComponent.injectSplashPresenter(SplashPresenter_Factory.newInstance(activityComponent.createDeployDbInteractor(), activityComponent.createMigrationInteractor(), activityComponent.createSubscriptionInteractor(), activityComponent.createIpGeoLocationInteractor(), activityComponent.createCurrentServerInteractor(), singletonComponent.syncInteractor.get(), singletonComponent.analytics.get()));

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
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * Self-reference, kept in the same pattern as activityComponent.
     */
    private final ViewCImpl viewComponent = this;

    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    /**
     * The parent order is singleton, activity-retained, activity, then the View. Callers must pass
     * components belonging to the same activity chain, because nothing here checks that they are
     * related.
     */
    private ViewCImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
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

    private Provider<LantatoAdvancedFiltersPresenter> lantatoAdvancedFiltersPresenterProvider;

    private Provider<AddToolDialogPresenter> addToolDialogPresenterProvider;

    private Provider<SharingSharedPagePresenter> sharingSharedPagePresenterProvider;

    private Provider<AddAdvancedFilterPresenter> addAdvancedFilterPresenterProvider;

    private Provider<EditToolbarDialogPresenter> editToolbarDialogPresenterProvider;

    private Provider<AdvancedFilterByAnyCategoryPresenter> advancedFilterByAnyCategoryPresenterProvider;

    private Provider<ShareSwitcherDialogPresenter> shareSwitcherDialogPresenterProvider;

    private Provider<AdvancedFilterByChamberGroupPresenter> advancedFilterByChamberGroupPresenterProvider;

    private Provider<AnnotationLayerPopupPresenter> annotationLayerPopupPresenterProvider;

    private Provider<AdvancedFilterAddChamberGroupPresenter> advancedFilterAddChamberGroupPresenterProvider;

    private Provider<BookmarksPopupPresenter> bookmarksPopupPresenterProvider;

    private final FragmentComponentImpl fragmentComponent = this;

    /**
     * These link to the enclosing components. Anything this fragment scope does not bind is
     * resolved through them, such as settings from singletonComponent and the base presenter
     * dependency from activityComponent.
     */
    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    /**
     * The constructor is private, so only code inside DaggerApp_HiltComponents_SingletonC can
     * build one. The Fragment argument goes only to initialize(fragment) and initialize2(fragment)
     * and is not stored in a field here.
     */
    private FragmentComponentImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent,
        ActivityCImpl activityComponent, Fragment fragment) {
      // The three parent references are assigned before initialize(fragment) and
      // initialize2(fragment) run. Java runs the constructor body in order, so moving these
      // assignments below the two calls would leave the final fields null while those methods
      // execute.
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      // initialize(fragment) always runs before initialize2(fragment). Both receive the same
      // Fragment this component was built with.
      initialize(fragment);
      initialize2(fragment);
    }

    /**
     * Fragment injectors set fields on an object that already exists, so injected members are
     * unavailable in the fragment constructor. Each injector returns the same instance it was
     * given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    private AdvancedFilterByInstrumentFragmentInDialog injectAdvancedFilterByInstrumentFragment2(
        AdvancedFilterByInstrumentFragmentInDialog instance) {
      // Only the presenter is set here. This dialog gets no adapter from the component.
      AdvancedFilterByInstrumentFragmentInDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(advancedFilterByInstrumentPresenterProvider));
      return instance;
    }

    /**
     * Presenter injectors run member injection after the presenter has been constructed. The base
     * dependency is therefore still unset inside the presenter's constructor and must not be used
     * there.
     */
    @CanIgnoreReturnValue
    private EditToolbarDialogPresenter injectEditToolbarDialogPresenter(
        EditToolbarDialogPresenter presenter) {
      // createAuthInteractor() is called again for every presenter injected. Whether presenters
      // share one instance is decided by activityComponent, not here.
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private MetronomePopupFragment injectMetronomePopupFragment2(MetronomePopupFragment instance) {
      MetronomePopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(metronomePopupPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListOptionsPopupFragment injectSetListOptionsPopupFragment2(
        SetListOptionsPopupFragment instance) {
      SetListOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(setListOptionsPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SymbolConfigPopupFragment injectSymbolConfigPopupFragment2(
        SymbolConfigPopupFragment instance) {
      // The presenter is set before the adapter. Both are in place before the instance is
      // returned, so the fragment can rely on both once injection completes.
      SymbolConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(symbolConfigPresenterProvider));
      // A new SymbolsAdapter is created on every injection. Each fragment instance, including a
      // re-created one, starts with its own adapter rather than a previous fragment's state.
      SymbolConfigPopupFragment_MembersInjector.injectAdapter(instance, new SymbolsAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByInstrumentPresenter injectAdvancedFilterByInstrumentPresenter(
        AdvancedFilterByInstrumentPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private EditToolbarFragmentInDialog injectEditToolbarFragmentInDialog2(
        EditToolbarFragmentInDialog instance) {
      // This fragment's presenter provider is editToolbarDialogPresenterProvider.
      EditToolbarFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(editToolbarDialogPresenterProvider));
      // The adapter comes from buildEditToolbarDialogAdapter() instead of a plain constructor
      // call, so its dependencies are resolved by the component.
      EditToolbarFragmentInDialog_MembersInjector.injectAdapter(instance, buildEditToolbarDialogAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MetronomePopupPresenter injectMetronomePopupPresenter(MetronomePopupPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SetListOptionsPresenter injectSetListOptionsPresenter(SetListOptionsPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SymbolConfigPresenter injectSymbolConfigPresenter(SymbolConfigPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByNationalityFragmentInDialog injectAdvancedFilterByNationalityFragment2(
        AdvancedFilterByNationalityFragmentInDialog instance) {
      AdvancedFilterByNationalityFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(advancedFilterByNationalityPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private EraserConfigPopupFragment injectEraserConfigPopupFragment2(
        EraserConfigPopupFragment instance) {
      EraserConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(eraserConfigPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private MoveToFolderPopupFragment injectMoveToFolderPopupFragment2(
        MoveToFolderPopupFragment instance) {
      MoveToFolderPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(moveToFolderPresenterProvider));
      // A new PathTreeAdapter is created per injection. Tree state is never carried from one
      // MoveToFolderPopupFragment instance to the next.
      MoveToFolderPopupFragment_MembersInjector.injectAdapter(instance, new PathTreeAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListWithScorePopupFragment injectSetListWithScorePopupFragment2(
        SetListWithScorePopupFragment instance) {
      SetListWithScorePopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(setListWithScorePresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncDisabledDialogFragmentInDialog injectSyncDisabledDialogFragment2(
        SyncDisabledDialogFragmentInDialog instance) {
      SyncDisabledDialogFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(syncDisabledDialogPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByNationalityPresenter injectAdvancedFilterByNationalityPresenter(
        AdvancedFilterByNationalityPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private EraserConfigPresenter injectEraserConfigPresenter(EraserConfigPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private MoveToFolderPresenter injectMoveToFolderPresenter(MoveToFolderPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SetListWithScorePresenter injectSetListWithScorePresenter(
        SetListWithScorePresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SyncDisabledDialogPresenter injectSyncDisabledDialogPresenter(
        SyncDisabledDialogPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    /**
     * Each call builds a new adapter. Nothing in this component keeps it, so two callers receive
     * two separate adapters.
     */
    private AddScoreToSetListAdapter addScoreToSetListAdapter() {
      // The cast is checked only at runtime. If the provider yields a value of another type, this
      // throws ClassCastException when the adapter is requested, not at build time.
      return new AddScoreToSetListAdapter((SettingsRepository) singletonComponent.settingsRepository.get());
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByTimePeriodFragmentInDialog injectAdvancedFilterByTimePeriodFragment2(
        AdvancedFilterByTimePeriodFragmentInDialog instance) {
      AdvancedFilterByTimePeriodFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(advancedFilterByTimePeriodPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private FavoriteComposersFragment injectFavoriteComposersFragment2(
        FavoriteComposersFragment instance) {
      FavoriteComposersFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(favoriteComposersPresenterProvider));
      // The adapter is created with new for each fragment instance and takes no constructor
      // arguments from the component.
      FavoriteComposersFragment_MembersInjector.injectAdapter(instance, new FavoriteComposersAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MultiSelectPopupFragment injectMultiSelectPopupFragment2(
        MultiSelectPopupFragment instance) {
      MultiSelectPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(multiSelectPopupPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingContainerFragment injectSettingContainerFragment2(
        SettingContainerFragment instance) {
      // SettingContainerFragment receives only its presenter. Any other fields it declares are not
      // filled by this component.
      SettingContainerFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(settingContainerPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncModeSelectorFragmentInDialog injectSyncModeSelectorFragment2(
        SyncModeSelectorFragmentInDialog instance) {
      SyncModeSelectorFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(syncModeSelectorPresenterProvider));
      return instance;
    }

    /**
     * The adapter is bound to the host activity held by activityComponent. It should not be kept past
     * that activity's lifetime.
     */
    private AddSetListToListAdapter addSetListToListAdapter() {
      // A new adapter is returned on every call, so it is not shared between fragments in the same
      // activity.
      return new AddSetListToListAdapter(activityComponent.activity);
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByTimePeriodPresenter injectAdvancedFilterByTimePeriodPresenter(
        AdvancedFilterByTimePeriodPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private FavoriteComposersPresenter injectFavoriteComposersPresenter(
        FavoriteComposersPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private MultiSelectPopupPresenter injectMultiSelectPopupPresenter(
        MultiSelectPopupPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SettingContainerPresenter injectSettingContainerPresenter(
        SettingContainerPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SyncModeSelectorPresenter injectSyncModeSelectorPresenter(
        SyncModeSelectorPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    /**
     * This mixes two scopes: one argument comes from the activity component and the interactor
     * comes from singletonComponent. A new adapter is built on each call.
     */
    private AddToolDialogAdapter createAddToolDialogAdapter() {
      // The interactor passes through the same runtime cast as the settings repository, with the
      // same ClassCastException risk if the binding type changes.
      return new AddToolDialogAdapter(activityComponent.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractor.get());
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByWorkStyleFragmentInDialog injectAdvancedFilterByWorkStyleFragment2(
        AdvancedFilterByWorkStyleFragmentInDialog instance) {
      AdvancedFilterByWorkStyleFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(advancedFilterByWorkStylePresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private FavoriteWorksFragment injectFavoriteWorksFragment2(FavoriteWorksFragment instance) {
      FavoriteWorksFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(favoriteWorksPresenterProvider));
      // Each FavoriteWorksFragment gets its own adapter. The presenter is injected first, the
      // adapter second.
      FavoriteWorksFragment_MembersInjector.injectAdapter(instance, new FavoriteWorksAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyProfileEditFragment injectMyProfileEditFragment2(MyProfileEditFragment instance) {
      // The presenter comes from myProfileEditPresenterProvider.
      MyProfileEditFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(myProfileEditPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // As with the other settings screens, only the presenter is injected.
      SettingsFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(settingsPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsAndAgreementsFragmentInDialog injectTermsAndAgreementsFragment2(
        TermsAndAgreementsFragmentInDialog instance) {
      TermsAndAgreementsFragmentInDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(termsAndAgreementsPresenterProvider));
      return instance;
    }

    /**
     * A new AdvancedFilterInteractor is built on each call. The component does not cache it, so
     * separate callers hold separate interactors.
     */
    private AdvancedFilterInteractor createAdvancedFilterInteractor() {
      // Arguments are positional and must match the constructor order: schedulers, sync
      // interactor, LANTATO interactor, then the two filter dependencies. buildLantatoInteractor() is
      // called here on each call rather than read from a provider.
      return new AdvancedFilterInteractor((AppSchedulers) singletonComponent.appSchedulers.get(), (SyncInteractor) singletonComponent.syncInteractor.get(), buildLantatoInteractor(), singletonComponent.createAdvancedFilterCacheRepository(),
          singletonComponent.createAdvancedFilterRepository());
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByWorkStylePresenter injectAdvancedFilterByWorkStylePresenter(
        AdvancedFilterByWorkStylePresenter presenter) {
      // Like every presenter injector here, this sets only the base dependency. Presenter-specific
      // collaborators must come through the presenter's own constructor.
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private FavoriteWorksPresenter injectFavoriteWorksPresenter(FavoriteWorksPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private MyProfileEditPresenter injectMyProfileEditPresenter(MyProfileEditPresenter presenter) {
      // The base dependency is obtained from activityComponent at the moment of injection, so it
      // reflects the activity this fragment component belongs to.
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SettingsNavigationFragment injectSettingsNavigationFragment2(
        SettingsNavigationFragment instance) {
      SettingsNavigationFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(settingsNavigationPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsAndAgreementsPresenter injectTermsAndAgreementsPresenter(
        TermsAndAgreementsPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    /**
     * This is built the same way as addScoreToSetListAdapter: a new adapter per call, with the
     * settings repository read from singletonComponent each time.
     */
    private AllLocalFileAdapter allLocalFileAdapter() {
      // The SettingsRepository cast is checked only at runtime, as above.
      return new AllLocalFileAdapter((SettingsRepository) singletonComponent.settingsRepository.get());
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByWorkTypeFragmentInDialog injectAdvancedFilterByWorkTypeDialog2(
        AdvancedFilterByWorkTypeFragmentInDialog instance) {
      // Only the presenter is set here. The fragment's other fields stay as the class itself
      // initialises them.
      AdvancedFilterByWorkTypeFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(advancedFilterByWorkTypePresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private FeatureRequestFragment injectFeatureRequestFragment2(FeatureRequestFragment instance) {
      FeatureRequestFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(featureRequestPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      MyProfileFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(myProfilePresenterProvider));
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
      TextConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(textConfigPresenterProvider));
      // A new FontsAdapter is built per injection. Two TextConfigPopupFragment instances never
      // share an adapter through this component, so adapter state stays per fragment.
      TextConfigPopupFragment_MembersInjector.injectAdapter(instance, new FontsAdapter());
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
      AllAutomaticFoldersFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(allAutomaticFoldersPresenterProvider));
      AllAutomaticFoldersFragmentInDialog_MembersInjector.injectAdapter(instance, new AllAutomaticFoldersAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FilesInfoFragmentInDialog injectFilesInfoDialog(FilesInfoFragmentInDialog instance) {
      FilesInfoFragmentInDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(filesInfoPresenterProvider));
      FilesInfoFragmentInDialog_MembersInjector.injectFilesInfoAdapter(instance, new FilesInfoAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NeedEmailFacebookAuthFragmentInDialog injectNeedEmailFacebookAuthDialog(
        NeedEmailFacebookAuthFragmentInDialog instance) {
      NeedEmailFacebookAuthFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(needEmailFacebookAuthPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShapeConfigPopupFragment injectShapeConfigPopupFragment2(
        ShapeConfigPopupFragment instance) {
      ShapeConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shapeConfigPresenterProvider));
      // The shapes adapter comes from a factory method and is created per injection, like the
      // other adapters here.
      ShapeConfigPopupFragment_MembersInjector.injectAdapter(instance, createShapesAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TunerPopupFragment injectTunerPopupFragment(TunerPopupFragment instance) {
      TunerPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(tunerPopupPresenterProvider));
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
      AllFavoritesSearchFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(allFavoritesSearchPresenterProvider));
      AllFavoritesSearchFragment_MembersInjector.injectComposersAdapter(instance, new FavoriteComposersSearchAdapter());
      AllFavoritesSearchFragment_MembersInjector.injectWorksAdapter(instance, new FavoriteWorksSearchAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FolderOptionsPopupFragment injectFolderOptionsPopupFragment(
        FolderOptionsPopupFragment instance) {
      FolderOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(folderOptionsPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private NeedPasswordSocialAuthFragmentInDialog injectNeedPasswordSocialAuthDialog2(
        NeedPasswordSocialAuthFragmentInDialog instance) {
      NeedPasswordSocialAuthFragmentInDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(needPasswordSocialAuthPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareAcceptItemDialogFragmentInDialog injectShareAcceptItemDialog(
        ShareAcceptItemDialogFragmentInDialog instance) {
      ShareAcceptItemDialogFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shareAcceptItemDialogPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdateProfileFragmentInDialog injectUpdateProfileDialog(
        UpdateProfileFragmentInDialog instance) {
      UpdateProfileFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(updateProfilePresenterProvider));
      return instance;
    }

    /**
     * The repository gets the singleton Gson and the application context held by the singleton
     * component's context module. It is built anew on each call.
     */
    private AttributionLicensesRepository provideAttributionLicensesRepository() {
      return new AttributionLicensesRepository((Gson) singletonComponent.gson.get(),
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule));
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
      AllFavoritesTabContainerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(allFavoritesTabContainerPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private HelpSupportContainerFragment injectHelpSupportContainerFragment(
        HelpSupportContainerFragment instance) {
      HelpSupportContainerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(helpSupportContainerPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(notificationsPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareAcceptOptionsPopupFragment injectShareAcceptOptionsPopupFragment2(
        ShareAcceptOptionsPopupFragment instance) {
      ShareAcceptOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shareAcceptOptionsPopupPresenterProvider));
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
      return new DebugInfoInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), activityComponent.createMigrationInteractor(), buildItemsCountInteractor(),
          (SubscriptionRepository) singletonComponent.subscriptionRepository.get(), (SettingsRepository) singletonComponent.settingsRepository.get(), (WebSocketConnection) singletonComponent.webSocketConnection.get(),
          singletonComponent.createSyncRevisionRepository(), (UserRepository) singletonComponent.userRepository.get());
    }

    /**
     * The local-file adapter is built by a factory method. The folder adapter is created with an
     * inferred type argument, a new one for each fragment.
     */
    @CanIgnoreReturnValue
    private AllScoreRecordingFragment injectAllScoreRecordingFragment2(AllScoreRecordingFragment instance) {
      AllScoreRecordingFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(allScoreRecordingPresenterProvider));
      AllScoreRecordingFragment_MembersInjector.injectLocalFileAdapter(instance, allLocalFileAdapter());
      AllScoreRecordingFragment_MembersInjector.injectFolderAdapter(instance, new FolderAdapter<>());
      return instance;
    }

    @CanIgnoreReturnValue
    private HelpSupportFragment injectHelpSupportFragment2(HelpSupportFragment instance) {
      HelpSupportFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(helpSupportPresenterProvider));
      return instance;
    }

    /**
     * Apart from the presenter and a new adapter, this fragment receives the singleton
     * SettingsRepository and ExoPlayer directly. Every NowPlayingFragmentInDialog injected here
     * therefore works with the same player and settings objects held by the singleton component.
     */
    @CanIgnoreReturnValue
    private NowPlayingFragmentInDialog injectNowPlayingDialog(NowPlayingFragmentInDialog instance) {
      NowPlayingFragmentInDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(nowPlayingPresenterProvider));
      NowPlayingFragmentInDialog_MembersInjector.injectNowPlayingAdapter(instance, new NowPlayingAdapter());
      // Fetched from the singleton provider at injection time. The fragment keeps whatever
      // instance that provider returns.
      NowPlayingFragmentInDialog_MembersInjector.injectSettingsRepository(instance, (SettingsRepository) singletonComponent.settingsRepository.get());
      // The ExoPlayer comes from the singleton component, so its lifetime is not tied to this
      // fragment. Releasing it from the fragment would affect every other holder of the same
      // instance.
      NowPlayingFragmentInDialog_MembersInjector.injectPlayer(instance, (ExoPlayer) singletonComponent.exoPlayer.get());
      return instance;
    }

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
      // The presenter comes from this component's shareItemDialogPresenterProvider field, so every
      // fragment injected through the same component draws on that one source.
      ShareItemFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shareItemDialogPresenterProvider));
      return instance;
    }

    private MicrophoneRepository buildMicrophoneRepository() {
      // The context and recorder buffer are obtained again for every repository built here.
      // appSchedulers is read through .get(), while audioRecord is passed as the field
      // itself.
      return new MicrophoneRepository(singletonComponent.appSchedulers.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.audioRecord, RecorderModule_ProvideRecorderBufferFactory.provideRecorderBuffer());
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
      AnnotationLayerPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(annotationLayerPopupPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeContainerFragment injectHomeContainerFragment2(
        HomeContainerFragment instance) {
      HomeContainerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(homeContainerPresenterProvider));
      return instance;
    }

    /**
     * Two members are set here: a presenter from the omniSearchPresenterProvider field and an adapter
     * factory built for this call, so each fragment instance holds its own
     * OmniSearchAdapterFactory.
     */
    @CanIgnoreReturnValue
    private OmniSearchFragment injectOmniSearchFragment2(OmniSearchFragment instance) {
      OmniSearchFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(omniSearchPresenterProvider));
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
      ShareLinkQrcodeFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shareLinkQrcodeDialogPresenterProvider));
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
      AttributionLicensesInDialog_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(attributionLicensesPresenterProvider));
      // A new AttributionLicensesAdapter is created for each injection; it takes no
      // dependencies, so nothing passes between dialogs through it.
      AttributionLicensesInDialog_MembersInjector.injectAttributionLicensesAdapter(instance, new AttributionLicensesAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ImportMetadataEditFragmentInDialog injectImportMetadataEditFragmentInDialog(
        ImportMetadataEditFragmentInDialog instance) {
      ImportMetadataEditFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(importMetadataEditPresenterProvider));
      // A new ScoreInfoAdapter per injection, created with no arguments.
      ImportMetadataEditFragmentInDialog_MembersInjector.injectScoreInfoAdapter(instance, new ScoreInfoAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PageSettingsPopupFragment injectPageSettingsPopupFragment(
        PageSettingsPopupFragment instance) {
      PageSettingsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(pageSettingsPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareOptionsPopupFragment injectShareOptionsPopupFragment2(
        ShareOptionsPopupFragment instance) {
      ShareOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shareOptionsPopupPresenterProvider));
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
    private AutomaticFoldersFragmentInDialog injectAutomaticFoldersFragmentInDialog2(
        AutomaticFoldersFragmentInDialog instance) {
      AutomaticFoldersFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(automaticFoldersPresenterProvider));
      // A new FolderRulesAdapter per injection, created with no arguments.
      AutomaticFoldersFragmentInDialog_MembersInjector.injectAdapter(instance, new FolderRulesAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private LantatoAdvancedFiltersFragment injectLantatoAdvancedFiltersFragment2(
        LantatoAdvancedFiltersFragment instance) {
      LantatoAdvancedFiltersFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(lantatoAdvancedFiltersPresenterProvider));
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
    private PencilConfigPopupFragment injectPencilConfigPopupFragment2(
        PencilConfigPopupFragment instance) {
      PencilConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(pencilConfigPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareRecipientIndividualPermissionFragmentInDialog injectShareRecipientIndividualPermissionFragmentInDialog(
        ShareRecipientIndividualPermissionFragmentInDialog instance) {
      ShareRecipientIndividualPermissionFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shareRecipientIndividualPermissionDialogPresenterProvider));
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
    private BookmarkOptionsPopupFragment injectBookmarkOptionsPopupFragment2(
        BookmarkOptionsPopupFragment instance) {
      // This fragment is the only one here given two presenters, each taken from its own
      // provider field.
      BookmarkOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(bookmarkOptionsPresenterProvider));
      BookmarkOptionsPopupFragment_MembersInjector.injectScoreLikeOptionPresenter(instance, DoubleCheck.lazy(scoreLikeOptionPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private LantatoByComposerFragment injectLantatoByComposerFragment2(
        LantatoByComposerFragment instance) {
      LantatoByComposerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(lantatoByComposerPresenterProvider));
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
      return new ImportRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.settingsRepository.get());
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
    private PitcherPopupFragment injectPitcherPopupFragment2(PitcherPopupFragment instance) {
      PitcherPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(pitcherPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareRecipientListFragmentInDialog injectShareRecipientListFragmentInDialog2(
        ShareRecipientListFragmentInDialog instance) {
      ShareRecipientListFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shareRecipientListDialogPresenterProvider));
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

    @CanIgnoreReturnValue
    private BookmarksPopupFragment injectBookmarksPopupFragment(BookmarksPopupFragment instance) {
      // The presenter comes from bookmarksPopupPresenterProvider. The call reads that field at the
      // time it runs, so the field must already hold the provider set by initialize.
      BookmarksPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(bookmarksPopupPresenterProvider));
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
      return new SearchBrowserInteractor(singletonComponent.createIpGeoLocationRepository());
    }

    /**
     * Builds a new interactor on every call. Unlike the search browser interactor, its repository
     * comes from the activity component.
     */
    private LantatoSearchInteractor getLantatoSearchInteractor() {
      // Because the source is activityComponent, interactors built under different activity
      // components can wrap different repositories.
      return new LantatoSearchInteractor(activityComponent.createLantatoSearchRepository());
    }

    /**
     * Member injection for LantatoByInstrumentationFragment. Only the presenter is set here; no
     * adapter is created, unlike in the bookmarks popup.
     */
    @CanIgnoreReturnValue
    private LantatoByInstrumentationFragment injectLantatoByInstrumentationFragment2(
        LantatoByInstrumentationFragment instance) {
      // Reads lantatoByInstrumentationPresenterProvider, number 29 in initialize. That field must be
      // assigned before this call runs.
      LantatoByInstrumentationFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(lantatoByInstrumentationPresenterProvider));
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
      PlaybackControlFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(playbackControlPresenterProvider));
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
      ShareSwitcherFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(shareSwitcherDialogPresenterProvider));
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
      return new SetListNavigationAdapter((SettingsRepository) singletonComponent.settingsRepository.get());
    }

    /**
     * Sets the auth interactor on a presenter after its constructor has finished. The presenter
     * therefore cannot use that interactor inside its own constructor.
     */
    @CanIgnoreReturnValue
    private BookmarksPopupPresenter injectBookmarksPopupPresenter(BookmarksPopupPresenter instance) {
      // Asks the activity component for the auth interactor on each injection. Whether repeated
      // calls return one shared object is up to activityComponent.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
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
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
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
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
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
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      // The returned object is the argument itself.
      return instance;
    }

    /**
     * Builds one SwitchProvider for every presenter field, each with its own integer from 0 to
     * 99. Java erases generic type arguments at run time, so the diamond on SwitchProvider<>
     * gives the provider nothing it can read. The integer is the only argument that differs from
     * line to line, so it alone tells the providers apart. Keep every number unique and tied to
     * its field.
     */
    private void initialize(final Fragment fragmentParam) {
      // Swapping two numbers still compiles, because the diamond infers whatever type the assigned
      // field declares. The compiler therefore cannot catch a number paired with the wrong field.
      this.updateProfilePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 0);
      // The numbers run from 0 to 99 with no gaps or repeats, one per line, which makes 100
      // providers in all. The sequence is unrelated to the order of the field declarations above.
      this.needEmailFacebookAuthPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 1);
      // Every provider gets the same four component references. What differs between them is only
      // the integer, never the scopes they can reach.
      this.needPasswordSocialAuthPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 2);
      this.resetPasswordPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 3);
      this.signInPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 4);
      this.signUpPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 5);
      this.subscriptionRequiredPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 6);
      this.siteSubscriptionPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 7);
      this.syncDisabledDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 8);
      this.syncModeSelectorPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 9);
      this.allAutomaticFoldersPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 10);
      this.folderOptionsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 11);
      this.moveToFolderPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 12);
      this.renameFolderPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 13);
      this.automaticFoldersPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 14);
      this.homeContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 15);
      this.discoverContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 16);
      this.lantatoAdvancedFiltersPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 17);
      this.addAdvancedFilterPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 18);
      this.advancedFilterByAnyCategoryPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 19);
      this.advancedFilterByChamberGroupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 20);
      this.advancedFilterAddChamberGroupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 21);
      this.advancedFilterByFirstPublicationPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 22);
      this.advancedFilterByInstrumentPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 23);
      this.advancedFilterByNationalityPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 24);
      this.advancedFilterByTimePeriodPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 25);
      this.advancedFilterByWorkStylePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 26);
      this.advancedFilterByWorkTypePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 27);
      this.lantatoByComposerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 28);
      // Number 29. injectLantatoByInstrumentationFragment reads this provider, so it must be
      // assigned before that fragment is injected.
      this.lantatoByInstrumentationPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 29);
      this.lantatoByNationalityPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 30);
      this.lantatoByTimePeriodPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 31);
      this.lantatoByWorkTypePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 32);
      this.composerPagePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 33);
      this.compositionsListPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 34);
      this.compositionPagePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 35);
      this.compositionNavigationPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 36);
      this.compositionInfoPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 37);
      this.downloadDelayPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 38);
      this.filesInfoPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 39);
      this.termsAndAgreementsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 40);
      this.favoriteComposersPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 41);
      this.allFavoritesTabContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 42);
      this.allFavoritesSearchPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 43);
      this.favoriteWorksPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 44);
      this.lantatoNavigationPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 45);
      this.lantatoNavigationHostPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 46);
      this.lantatoPagesListPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 47);
      this.lantatoPeopleListPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 48);
      this.searchBrowserPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 49);
      this.libraryContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 50);
      this.libraryPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 51);
      this.importMetadataEditPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 52);
      this.multiSelectPopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 53);
      this.addLocalFileToListPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 54);
      this.addSetListToListPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 55);
      this.allScoreRecordingPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 56);
      this.bookmarkOptionsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 57);
      this.scoreLikeOptionPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 58);
      this.localFileOptionsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 59);
      this.addToListPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 60);
      this.setListContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 61);
      this.setListContentPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 62);
      this.createNewListPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 63);
      this.setListNavigationPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 64);
      this.setListOptionsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 65);
      // Number 66. injectPlaybackControlFragment reads this provider.
      this.playbackControlPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 66);
      this.nowPlayingPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 67);
      this.omniSearchPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 68);
      this.addToolDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 69);
      this.editToolbarDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 70);
      // Number 71. injectShareSwitcherFragmentInDialog reads this provider.
      this.shareSwitcherDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 71);
      this.annotationLayerPopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 72);
      // Number 73. injectBookmarksPopupFragment reads this provider.
      this.bookmarksPopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 73);
      this.colorConfigPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 74);
      this.eraserConfigPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 75);
      this.metronomePopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 76);
      this.pageSettingsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 77);
      this.pencilConfigPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 78);
      // Number 79. Its presenter type also has its own member injector, injectPitcherPresenter,
      // further up.
      this.pitcherPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 79);
      this.setListWithScorePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 80);
      this.setListForPdfViewerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 81);
      this.createSymbolPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 82);
      this.shapeConfigPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 83);
      this.symbolConfigPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 84);
      this.textConfigPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 85);
      this.tunerPopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 86);
      this.recordingsContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 87);
      this.scoresContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 88);
      this.scoreInfoPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 89);
      this.settingContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 90);
      this.aboutAppPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 91);
      this.debugInfoPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 92);
      this.downloadsListPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 93);
      this.featureRequestPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 94);
      this.helpSupportContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 95);
      this.helpSupportPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 96);
      this.languagePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 97);
      this.attributionLicensesPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 98);
      // Last id, 99. After this line every presenter field declared above holds a provider.
      this.mainSettingsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 99);
    }

    /**
     * Returns the same fragment it was given so the call can be chained. The annotation lets
     * callers drop the result without an error-prone warning. The same holds for every inject
     * method here.
     */
    @CanIgnoreReturnValue
    private ColorConfigPopupFragment injectColorConfigPopupFragment2(ColorConfigPopupFragment fragment) {
      // The presenter arrives through colorConfigPresenterProvider rather than being built here, so
      // its creation rule stays with that provider field.
      ColorConfigPopupFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(colorConfigPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private LantatoByNationalityFragment injectLantatoByNationalityFragment2(
        LantatoByNationalityFragment fragment) {
      LantatoByNationalityFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(lantatoByNationalityPresenterProvider));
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
    private SharingAcceptedPageFragment injectSharingAcceptedPageFragment2(
        SharingAcceptedPageFragment fragment) {
      SharingAcceptedPageFragment_MembersInjector.injectDaggerPresenter(fragment, DoubleCheck.lazy(sharingAcceptedPagePresenterProvider));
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
      this.myProfilePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 100);
      this.myProfileEditPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 101);
      this.settingsNavigationPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 102);
      this.notificationsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 103);
      this.reportOffensiveContentPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 104);
      this.settingsPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 105);
      this.subscriptionPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 106);
      this.supportRequestPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 107);
      this.sharingPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 108);
      this.sharingAcceptedPagePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 109);
      this.sharingContainerPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 110);
      this.acceptShareItemDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 111);
      this.shareAcceptItemDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 112);
      this.shareItemDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 113);
      this.shareLinkQrcodeDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 114);
      this.shareRecipientIndividualPermissionDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 115);
      this.shareRecipientListDialogPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 116);
      this.shareAcceptOptionsPopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 117);
      this.shareOptionsPopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 118);
      this.sharingFilterPopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 119);
      this.sharingSortPopupPresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 120);
      // The last number used here is 121. New presenters added to this method need a number
      // not already taken by any SwitchProvider in this component.
      this.sharingSharedPagePresenterProvider = new SwitchProvider<>(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, 121);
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
     * Uses the recordingsContainerPresenterProvider field, which initialize2 does not assign. It must
     * be set before this runs.
     */
    @CanIgnoreReturnValue
    private RecordingsContainerFragment injectRecordingsContainerFragment(
        RecordingsContainerFragment fragment) {
      RecordingsContainerFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(recordingsContainerPresenterProvider));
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
      AboutAppFragment_MembersInjector.injectDebugOverlayCallback(fragment, (DebugOverlayCallback) singletonComponent.debugOverlayCallback.get());
      AboutAppFragment_MembersInjector.injectDaggerPresenter(fragment, DoubleCheck.lazy(aboutAppPresenterProvider));
      // Analytics comes from the singleton component, so every fragment sees the same
      // provider; only the presenter is fragment-level.
      AboutAppFragment_MembersInjector.injectAnalytics(fragment, (Analytics) singletonComponent.analytics.get());
      return fragment;
    }

    @CanIgnoreReturnValue
    private ComposerPageFragment injectComposerPageFragment(ComposerPageFragment fragment) {
      ComposerPageFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(composerPagePresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private LantatoByTimePeriodFragment injectLantatoByTimePeriodFragment2(
        LantatoByTimePeriodFragment fragment) {
      LantatoByTimePeriodFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(lantatoByTimePeriodPresenterProvider));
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
      SharingContainerFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(sharingContainerPresenterProvider));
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
      return new UpdateAvatarRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), singletonComponent.createLantatoApiRepository(), (AppSchedulers) singletonComponent.appSchedulers.get(), (SettingsRepository) singletonComponent.settingsRepository.get());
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
    private RenameFolderPopupFragment injectRenameFolderPopupFragment2(
        RenameFolderPopupFragment fragment) {
      RenameFolderPopupFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(renameFolderPresenterProvider));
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
      return new UploadFilesInteractor(singletonComponent.createLantatoApiRepository(), buildImportInteractor(), buildImportRepository(), (SyncInteractor) singletonComponent.syncInteractor.get(), singletonComponent.createLocalFileRepository(), singletonComponent.createBookmarkRepository(), activityComponent.createAnnotationInteractor(), activityComponent.createJumpButtonInteractor(), (AnnotationLayerInteractor) singletonComponent.annotationLayerInteractor.get());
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
      CompositionInfoFragmentInDialog_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(compositionInfoPresenterProvider));
      // As with the other adapters here, a new CompositionInfoAdapter is made per injection,
      // and the presenter is set before the adapter.
      CompositionInfoFragmentInDialog_MembersInjector.injectAdapter(fragment, new CompositionInfoAdapter());
      return fragment;
    }

    @CanIgnoreReturnValue
    private LantatoByWorkTypeFragment injectLantatoByWorkTypeFragment2(
        LantatoByWorkTypeFragment fragment) {
      LantatoByWorkTypeFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(lantatoByWorkTypePresenterProvider));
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
      SharingFilterPopupFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(sharingFilterPopupPresenterProvider));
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
      return new UserProfileInteractor((UserRepository) singletonComponent.userRepository.get(), activityComponent.createFieldValidatorInteractor(), activityComponent.createFacebookAuthRepository(), activityComponent.createGoogleAuthRepository(), singletonComponent.createLantatoApiRepository(), (AppSchedulers) singletonComponent.appSchedulers.get());
    }

    @CanIgnoreReturnValue
    private AcceptShareItemFragmentInDialog injectAcceptShareItemFragmentInDialog2(
        AcceptShareItemFragmentInDialog fragment) {
      AcceptShareItemFragmentInDialog_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(acceptShareItemDialogPresenterProvider));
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
    private ReportOffensiveContentFragment injectReportOffensiveContentFragment2(
        ReportOffensiveContentFragment fragment) {
      ReportOffensiveContentFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(reportOffensiveContentPresenterProvider));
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
      return new UserRequestsInteractor(activityComponent.createFieldValidatorInteractor(), buildDeviceIdInteractor(), singletonComponent.createLantatoApiRepository(), (AppSchedulers) singletonComponent.appSchedulers.get());
    }

    @CanIgnoreReturnValue
    private AddAdvancedFilterFragmentInDialog injectAddAdvancedFilterFragmentInDialog2(
        AddAdvancedFilterFragmentInDialog fragment) {
      AddAdvancedFilterFragmentInDialog_MembersInjector.injectDaggerPresenter(fragment, DoubleCheck.lazy(addAdvancedFilterPresenterProvider));
      // A new AddAdvancedFilterAdapter is made per injection, so one dialog's filter list is
      // never shared with another dialog.
      AddAdvancedFilterFragmentInDialog_MembersInjector.injectAdapter(fragment, new AddAdvancedFilterAdapter());
      return fragment;
    }

    @CanIgnoreReturnValue
    private CompositionNavigationFragment injectCompositionNavigationFragment(
        CompositionNavigationFragment fragment) {
      CompositionNavigationFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(compositionNavigationPresenterProvider));
      // A new CompositionNavigationAdapter is made per injection. It is set after the
      // presenter, matching the order used by the other fragments that take both.
      CompositionNavigationFragment_MembersInjector.injectAdapter(fragment, new CompositionNavigationAdapter());
      return fragment;
    }

    @CanIgnoreReturnValue
    private LantatoNavigationFragment injectLantatoNavigationFragment2(
        LantatoNavigationFragment fragment) {
      LantatoNavigationFragment_MembersInjector.injectDaggerPresenter(fragment, DoubleCheck.lazy(lantatoNavigationPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private ReportOffensiveContentPresenter injectReportOffensiveContentPresenter(
        ReportOffensiveContentPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SharingFragment injectSharingFragment2(SharingFragment fragment) {
      SharingFragment_MembersInjector.injectDaggerPresenter(fragment, DoubleCheck.lazy(sharingPresenterProvider));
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
      LantatoNavigationHostFragment_MembersInjector.injectDaggerPresenter(fragment, DoubleCheck.lazy(lantatoNavigationHostPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private ResetPasswordFragmentInDialog injectResetPasswordFragmentInDialog(
        ResetPasswordFragmentInDialog fragment) {
      // Reads the resetPasswordPresenterProvider field, which initialize2 does not assign. It must
      // be set before this runs.
      ResetPasswordFragmentInDialog_MembersInjector.injectDaggerPresenterProvider(fragment, DoubleCheck.lazy(resetPasswordPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private SharingPresenter injectSharingPresenter(SharingPresenter presenter) {
      // Same auth-only step as the other presenters. Since this component stores no auth
      // interactor, each call here asks the activity component again.
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    /**
     * This method returns the same fragment it was given, after setting its members. Callers
     * may ignore the result, which is what the annotation allows.
     */
    @CanIgnoreReturnValue
    private LantatoPagesListFragment injectLantatoPagesListFragment(LantatoPagesListFragment fragment) {
      // DoubleCheck.lazy wraps the provider in a new memoizing holder on every call. The first
      // get creates the presenter and later gets return that same instance. The holder
      // belongs to this one fragment, so two fragments injected here never share a holder,
      // even though they read the same provider field.
      LantatoPagesListFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(lantatoPagesListPresenterProvider));
      // buildPagesRecyclerViewAdapter is called once per injection, so every injected
      // fragment holds its own adapter.
      LantatoPagesListFragment_MembersInjector.injectAdapter(fragment, buildPagesRecyclerViewAdapter());
      return fragment;
    }

    @CanIgnoreReturnValue
    private LantatoPeopleListFragment injectLantatoPeopleListFragment(LantatoPeopleListFragment fragment) {
      LantatoPeopleListFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(lantatoPeopleListPresenterProvider));
      // As with the pages list, each injected people-list fragment gets the adapter from its
      // own buildPeopleRecyclerViewAdapter call.
      LantatoPeopleListFragment_MembersInjector.injectAdapter(fragment, buildPeopleRecyclerViewAdapter());
      return fragment;
    }

    @CanIgnoreReturnValue
    private SearchBrowserFragmentInDialog injectSearchBrowserFragmentInDialog(SearchBrowserFragmentInDialog dialog) {
      // This dialog gets only its presenter wrapper and no adapter.
      SearchBrowserFragmentInDialog_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(searchBrowserPresenterProvider));
      return dialog;
    }

    @CanIgnoreReturnValue
    private LantatoNavigationHostPresenter injectLantatoNavigationHostPresenter(LantatoNavigationHostPresenter presenter) {
      // BasePresenter_MembersInjector.injectAuthInteractor accepts this presenter, so the auth interactor lands
      // in a member declared for the base presenter type. Every presenter inject method
      // below repeats this one call, so each presenter gets the result of its own
      // createAuthInteractor call on the activity component.
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private LantatoNavigationPresenter injectLantatoNavigationPresenter(LantatoNavigationPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private CompositionsListFragment injectCompositionsListFragment(CompositionsListFragment fragment) {
      CompositionsListFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(compositionsListPresenterProvider));
      // The two setters receive two separate CompositionContentAdapter instances, never one
      // shared object. Passing a single adapter to both would make the two targets show the
      // same data set.
      CompositionsListFragment_MembersInjector.injectAdapter(fragment, new CompositionContentAdapter());
      CompositionsListFragment_MembersInjector.injectSecondaryAdapter(fragment, new CompositionContentAdapter());
      // The fragment is returned only after all three members are set, so none of them is
      // left unset when the call completes.
      return fragment;
    }

    @CanIgnoreReturnValue
    private CompositionPageFragment injectCompositionPageFragment(CompositionPageFragment fragment) {
      CompositionPageFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(compositionPagePresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private LibraryContainerFragment injectLibraryContainerFragment(LibraryContainerFragment fragment) {
      LibraryContainerFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(libraryContainerPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private ScoresContainerFragment injectScoresContainerFragment(ScoresContainerFragment fragment) {
      ScoresContainerFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(scoresContainerPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private SetListContainerFragment injectSetListContainerFragment(SetListContainerFragment fragment) {
      SetListContainerFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(setListContainerPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private AddLocalFileToListPresenter injectAddLocalFileToListPresenter(AddLocalFileToListPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private AddSetListToListPresenter injectAddSetListToListPresenter(AddSetListToListPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private AddLocalFileToSetListFragmentInDialog injectAddLocalFileToSetListFragmentInDialog(AddLocalFileToSetListFragmentInDialog dialog) {
      // The presenter is set before the adapter here. Each setter touches only its own
      // member on the dialog, so the order has no effect on the result.
      AddLocalFileToSetListFragmentInDialog_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(addLocalFileToListPresenterProvider));
      // createAddScoreToSetListAdapter runs once per dialog injection, so the adapter is
      // never shared between dialogs.
      AddLocalFileToSetListFragmentInDialog_MembersInjector.injectAdapter(dialog, addScoreToSetListAdapter());
      return dialog;
    }

    @CanIgnoreReturnValue
    private AddSetListToSetListFragmentInDialog injectAddSetListToSetListFragmentInDialog(AddSetListToSetListFragmentInDialog dialog) {
      AddSetListToSetListFragmentInDialog_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(addSetListToListPresenterProvider));
      // createAddSetListToListAdapter runs once per dialog injection, so each dialog holds
      // its own adapter.
      AddSetListToSetListFragmentInDialog_MembersInjector.injectAdapter(dialog, addSetListToListAdapter());
      return dialog;
    }

    @CanIgnoreReturnValue
    private AddToListPopupFragment injectAddToListPopupFragment2(AddToListPopupFragment fragment) {
      AddToListPopupFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(addToListPresenterProvider));
      // A new AddToSetListAdapter is made for each injected popup, so list state never
      // carries over from one popup to the next.
      AddToListPopupFragment_MembersInjector.injectAdapter(fragment, new AddToSetListAdapter());
      return fragment;
    }

    @CanIgnoreReturnValue
    private CreateNewListFragment injectCreateNewListFragment(CreateNewListFragment fragment) {
      CreateNewListFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(createNewListPresenterProvider));
      // Every CreateNewListFragment injection builds its own SetListContentAdapter.
      CreateNewListFragment_MembersInjector.injectAdapter(fragment, new SetListContentAdapter());
      return fragment;
    }

    @CanIgnoreReturnValue
    private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SignInFragmentInDialog injectSignInFragmentInDialog(SignInFragmentInDialog dialog) {
      // As with the other screens, the presenter is wrapped per dialog, so repeated gets
      // from this dialog return the same SignInPresenter.
      SignInFragmentInDialog_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(signInPresenterProvider));
      // Both sign-in clients come from the singleton component's providers at injection
      // time, so the dialog holds whatever those providers return then. The casts are needed
      // because the values are read straight from the providers, not through a typed
      // accessor.
      SignInFragmentInDialog_MembersInjector.injectGoogleSignInClient(dialog, (GoogleSignInClient) singletonComponent.googleSignInClient.get());
      SignInFragmentInDialog_MembersInjector.injectAppleSignInClient(dialog, (AppleSignInClient) singletonComponent.appleSignInClient.get());
      return dialog;
    }

    @CanIgnoreReturnValue
    private SignUpFragmentInDialog injectSignUpFragmentInDialog(SignUpFragmentInDialog dialog) {
      // The sign-up dialog has the same wiring as the sign-in dialog: a memoized presenter
      // plus both sign-in clients taken from the singleton component.
      SignUpFragmentInDialog_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(signUpPresenterProvider));
      SignUpFragmentInDialog_MembersInjector.injectGoogleSignInClient(dialog, (GoogleSignInClient) singletonComponent.googleSignInClient.get());
      SignUpFragmentInDialog_MembersInjector.injectAppleSignInClient(dialog, (AppleSignInClient) singletonComponent.appleSignInClient.get());
      return dialog;
    }

    @CanIgnoreReturnValue
    private SiteSubscriptionFragment injectSiteSubscriptionFragment(SiteSubscriptionFragment fragment) {
      SiteSubscriptionFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(siteSubscriptionPresenterProvider));
      // The server repository is taken from the singleton component, not built per fragment,
      // so this fragment sees the same source as other singleton-level users of that
      // provider.
      SiteSubscriptionFragment_MembersInjector.injectRepository(fragment, (CurrentServerRepository) singletonComponent.currentServerRepository.get());
      return fragment;
    }

    @CanIgnoreReturnValue
    private AddToolFragmentInDialog injectAddToolFragmentInDialog(AddToolFragmentInDialog dialog) {
      AddToolFragmentInDialog_MembersInjector.injectDaggerPresenterProvider(dialog, DoubleCheck.lazy(addToolDialogPresenterProvider));
      // createAddToolDialogAdapter is called per injection, so each AddToolFragmentInDialog
      // receives its own adapter.
      AddToolFragmentInDialog_MembersInjector.injectAdapter(dialog, createAddToolDialogAdapter());
      return dialog;
    }

    @CanIgnoreReturnValue
    private ScoreInfoFragmentInDialog injectScoreInfoFragmentInDialog(ScoreInfoFragmentInDialog dialog) {
      ScoreInfoFragmentInDialog_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(scoreInfoPresenterProvider));
      // A new ScoreInfoAdapter is made for each ScoreInfoFragmentInDialog injection.
      ScoreInfoFragmentInDialog_MembersInjector.injectAdapter(dialog, new ScoreInfoAdapter());
      return dialog;
    }

    @CanIgnoreReturnValue
    private SharingSortPopupFragment injectSharingSortPopupFragment2(SharingSortPopupFragment fragment) {
      SharingSortPopupFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(sharingSortPopupPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private SharingSharedPageFragment injectSharingSharedPageFragment(SharingSharedPageFragment fragment) {
      SharingSharedPageFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(sharingSharedPagePresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private CreateSymbolFragment injectCreateSymbolFragment(CreateSymbolFragment fragment) {
      CreateSymbolFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(createSymbolPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByAnyCategoryFragmentInDialog injectAdvancedFilterByAnyCategoryFragmentInDialog2(AdvancedFilterByAnyCategoryFragmentInDialog dialog) {
      AdvancedFilterByAnyCategoryFragmentInDialog_MembersInjector.injectDaggerPresenter(dialog, DoubleCheck.lazy(advancedFilterByAnyCategoryPresenterProvider));
      return dialog;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterAddChamberGroupFragmentInDialog injectAdvancedFilterAddChamberGroupFragmentInDialog2(AdvancedFilterAddChamberGroupFragmentInDialog dialog) {
      AdvancedFilterAddChamberGroupFragmentInDialog_MembersInjector.injectPresenter(dialog, DoubleCheck.lazy(advancedFilterAddChamberGroupPresenterProvider));
      return dialog;
    }

    @CanIgnoreReturnValue
    private DebugInfoFragment injectDebugInfoFragment(DebugInfoFragment fragment) {
      DebugInfoFragment_MembersInjector.injectPresenter(fragment, DoubleCheck.lazy(debugInfoPresenterProvider));
      return fragment;
    }

    @CanIgnoreReturnValue
    private LanguageFragment injectLanguageFragment(LanguageFragment fragment) {
      LanguageFragment_MembersInjector.injectDaggerPresenter(fragment, DoubleCheck.lazy(languagePresenterProvider));
      // Each LanguageFragment injection gets a fresh LanguagesRecyclerViewAdapter.
      LanguageFragment_MembersInjector.injectAdapter(fragment, new LanguagesRecyclerViewAdapter());
      return fragment;
    }

    @CanIgnoreReturnValue
    private LantatoPagesListPresenter injectLantatoPagesListPresenter(LantatoPagesListPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private LantatoPeopleListPresenter injectLantatoPeopleListPresenter(LantatoPeopleListPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SearchBrowserPresenter injectSearchBrowserPresenter(SearchBrowserPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private CompositionPagePresenter injectCompositionPagePresenter(CompositionPagePresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private CompositionsListPresenter injectCompositionsListPresenter(CompositionsListPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private LibraryContainerPresenter injectLibraryContainerPresenter(LibraryContainerPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private ScoresContainerPresenter injectScoresContainerPresenter(ScoresContainerPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SetListContainerPresenter injectSetListContainerPresenter(SetListContainerPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private ScoreLikeOptionPresenter injectScoreLikeOptionPresenter(ScoreLikeOptionPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private AddToListPresenter injectAddToListPresenter(AddToListPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private CreateNewListPresenter injectCreateNewListPresenter(CreateNewListPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SiteSubscriptionPresenter injectSiteSubscriptionPresenter(SiteSubscriptionPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SignInPresenter injectSignInPresenter(SignInPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SignUpPresenter injectSignUpPresenter(SignUpPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private AddToolDialogPresenter injectAddToolDialogPresenter(AddToolDialogPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private ScoreInfoPresenter injectScoreInfoPresenter(ScoreInfoPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterAddChamberGroupPresenter injectAdvancedFilterAddChamberGroupPresenter(AdvancedFilterAddChamberGroupPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SharingSortPopupPresenter injectSharingSortPopupPresenter(SharingSortPopupPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SharingSharedPagePresenter injectSharingSharedPagePresenter(SharingSharedPagePresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private DebugInfoPresenter injectDebugInfoPresenter(DebugInfoPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private LanguagePresenter injectLanguagePresenter(LanguagePresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    @CanIgnoreReturnValue
    private CreateSymbolPresenter injectCreateSymbolPresenter(CreateSymbolPresenter presenter) {
      BasePresenter_MembersInjector.injectAuthInteractor(presenter, activityComponent.createAuthInteractor());
      return presenter;
    }

    /**
     * The instance passed in is returned unchanged, which allows chaining. The public inject
     * methods discard the return value, and the annotation marks that as intended.
     */
    @CanIgnoreReturnValue
    private DiscoverContainerFragment injectDiscoverContainerFragment2(
        DiscoverContainerFragment instance) {
      // DoubleCheck.lazy wraps the provider in a Lazy, so the presenter is built only on the first
      // get() call from the fragment, and later calls return that same cached object. Each call
      // here makes a new Lazy, so the cached presenter belongs to this one fragment instance.
      // Whether two fragments share a presenter depends only on the provider's own scoping.
      DiscoverContainerFragment_MembersInjector.injectDaggerPresenter(instance, DoubleCheck.lazy(discoverContainerPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private LibraryFragment injectLibraryFragment2(LibraryFragment instance) {
      // Only the presenter is injected, and lazily, so the library presenter is built on the
      // fragment's first use, not during injection.
      LibraryFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(libraryPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListContentFragment injectSetListContentFragment2(SetListContentFragment instance) {
      // The presenter is injected before the adapter. Both are set on the same instance, and
      // neither call reads the other's field.
      SetListContentFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(setListContentPresenterProvider));
      // A new adapter is made for every injection, so two fragment instances never share adapter
      // state. The adapter takes no constructor arguments here.
      SetListContentFragment_MembersInjector.injectContentAdapter(instance, new SetListContentAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscriptionFragment injectSubscriptionFragment2(SubscriptionFragment instance) {
      SubscriptionFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(subscriptionPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByAnyCategoryPresenter injectAdvancedFilterByAnyCategoryPresenter(
        AdvancedFilterByAnyCategoryPresenter instance) {
      // Presenters get their dependency by member injection into an object that is already built.
      // The dependency is therefore not there while the presenter's constructor runs; any code
      // that needs it must run after this call.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private DiscoverContainerPresenter injectDiscoverContainerPresenter(
        DiscoverContainerPresenter instance) {
      // This uses the same per-call createAuthInteractor() lookup as every other presenter here.
      // Changing what that method returns affects all presenters in this component at once.
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private LibraryPresenter injectLibraryPresenter(LibraryPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListContentPresenter injectSetListContentPresenter(SetListContentPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscriptionPresenter injectSubscriptionPresenter(SubscriptionPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByChamberGroupFragmentInDialog injectAdvancedFilterByChamberGroupFragmentInDialog2(
        AdvancedFilterByChamberGroupFragmentInDialog instance) {
      // The chamber-group dialog gets a lazy presenter and a fresh adapter, the same pattern as
      // the set-list content fragment.
      AdvancedFilterByChamberGroupFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(advancedFilterByChamberGroupPresenterProvider));
      AdvancedFilterByChamberGroupFragmentInDialog_MembersInjector.injectAdapter(instance, new AdvancedFilterByChamberGroupAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadDelayFragmentInDialog injectDownloadDelayFragmentInDialog2(
        DownloadDelayFragmentInDialog instance) {
      DownloadDelayFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(downloadDelayPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private LocalFileOptionsPopupFragment injectLocalFileOptionsPopupFragment2(
        LocalFileOptionsPopupFragment instance) {
      LocalFileOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(localFileOptionsPresenterProvider));
      // The two presenters sit behind separate Lazy wrappers. The score-like presenter is never
      // built if the fragment never calls get() on it.
      LocalFileOptionsPopupFragment_MembersInjector.injectScoreLikePresenter(instance, DoubleCheck.lazy(scoreLikeOptionPresenterProvider));
      // A print adapter is requested from the activity component on every injection. Each fragment
      // instance receives whatever that call returns at that moment.
      LocalFileOptionsPopupFragment_MembersInjector.injectPdfPrintAdapter(instance, activityComponent.createPdfPrintAdapter());
      // Unlike the presenters, analytics is fetched at once with get(), so the singleton binding
      // is resolved when the fragment is injected, not on first use. The cast ties this line to
      // the type that analyticsProvider yields.
      LocalFileOptionsPopupFragment_MembersInjector.injectAnalytics(instance, (Analytics) singletonComponent.analytics.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListForPdfViewerFragment injectSetListForPdfViewerFragment2(
        SetListForPdfViewerFragment instance) {
      // Every injection gets a new SetListForPdfViewerAdapter. The presenter is cached only within
      // this fragment's Lazy.
      SetListForPdfViewerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(setListForPdfViewerPresenterProvider));
      SetListForPdfViewerFragment_MembersInjector.injectAdapter(instance, new SetListForPdfViewerAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscriptionRequiredFragmentInDialog injectSubscriptionRequiredFragmentInDialog2(
        SubscriptionRequiredFragmentInDialog instance) {
      // The subscription-required dialog receives only a lazy presenter. Its presenter gets its
      // dependency through injectSubscriptionRequiredPresenter.
      SubscriptionRequiredFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(subscriptionRequiredPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByChamberGroupPresenter injectAdvancedFilterByChamberGroupPresenter(
        AdvancedFilterByChamberGroupPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadDelayPresenter injectDownloadDelayPresenter(DownloadDelayPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private LocalFileOptionsPresenter injectLocalFileOptionsPresenter(
        LocalFileOptionsPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListForPdfViewerPresenter injectSetListForPdfViewerPresenter(
        SetListForPdfViewerPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscriptionRequiredPresenter injectSubscriptionRequiredPresenter(
        SubscriptionRequiredPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByFirstPublicationFragmentInDialog injectAdvancedFilterByFirstPublicationFragmentInDialog2(
        AdvancedFilterByFirstPublicationFragmentInDialog instance) {
      AdvancedFilterByFirstPublicationFragmentInDialog_MembersInjector.injectDaggerPresenterProvider(instance, DoubleCheck.lazy(advancedFilterByFirstPublicationPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadsListFragment injectDownloadsListFragment2(DownloadsListFragment instance) {
      DownloadsListFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(downloadsListPresenterProvider));
      // The downloads list adapter is created here with no arguments, so it cannot depend on
      // anything from the graph unless that is passed to it later.
      DownloadsListFragment_MembersInjector.injectAdapter(instance, new DownloadsListAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainSettingsFragment injectMainSettingsFragment2(MainSettingsFragment instance) {
      MainSettingsFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(mainSettingsPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListNavigationFragment injectSetListNavigationFragment2(
        SetListNavigationFragment instance) {
      SetListNavigationFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(setListNavigationPresenterProvider));
      // The adapter is obtained eagerly at injection time, while the presenter beside it stays
      // lazy.
      SetListNavigationFragment_MembersInjector.injectAdapter(instance, getSetListNavigationAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SupportRequestFragment injectSupportRequestFragment2(SupportRequestFragment instance) {
      SupportRequestFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(supportRequestPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByFirstPublicationPresenter injectAdvancedFilterByFirstPublicationPresenter(
        AdvancedFilterByFirstPublicationPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadsListPresenter injectDownloadsListPresenter(DownloadsListPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainSettingsPresenter injectMainSettingsPresenter(MainSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListNavigationPresenter injectSetListNavigationPresenter(
        SetListNavigationPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @CanIgnoreReturnValue
    private SupportRequestPresenter injectSupportRequestPresenter(SupportRequestPresenter instance) {
      BasePresenter_MembersInjector.injectAuthInteractor(instance, activityComponent.createAuthInteractor());
      return instance;
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The builder receives all four enclosing components. Views created under this fragment can
      // then resolve bindings from every wider scope as well as from this fragment's scope.
      return new ViewWithFragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectUpdateProfileFragmentInDialog(UpdateProfileFragmentInDialog updateProfileFragmentInDialog) {
      injectUpdateProfileDialog(updateProfileFragmentInDialog);
    }

    @Override
    public void injectNeedEmailFacebookAuthFragmentInDialog(NeedEmailFacebookAuthFragmentInDialog needEmailFacebookAuthFragmentInDialog) {
      injectNeedEmailFacebookAuthDialog(needEmailFacebookAuthFragmentInDialog);
    }

    @Override
    public void injectNeedPasswordSocialAuthDialog(NeedPasswordSocialAuthFragmentInDialog needPasswordSocialAuthFragmentInDialog) {
      injectNeedPasswordSocialAuthDialog2(needPasswordSocialAuthFragmentInDialog);
    }

    @Override
    public void injectResetPasswordDialog(ResetPasswordFragmentInDialog resetPasswordFragmentInDialog) {
      injectResetPasswordFragmentInDialog(resetPasswordFragmentInDialog);
    }

    /**
     * Nothing is injected into this dialog. The method is kept only to match the supertype's
     * signature.
     */
    @Override
    public void injectResetPasswordSuccessFragment(ResetPasswordSuccessFragmentInDialog resetPasswordSuccessFragmentInDialog) {}

    @Override
    public void injectSignInFragment(SignInFragmentInDialog signInFragmentInDialog) {
      injectSignInFragmentInDialog(signInFragmentInDialog);
    }

    @Override
    public void injectSignUpFragment(SignUpFragmentInDialog signUpFragmentInDialog) {
      injectSignUpFragmentInDialog(signUpFragmentInDialog);
    }

    @Override
    public void injectFragment(SubscriptionRequiredFragmentInDialog subscriptionRequiredFragmentInDialog) {
      injectSubscriptionRequiredFragmentInDialog2(subscriptionRequiredFragmentInDialog);
    }

    @Override
    public void injectFragment(SiteSubscriptionFragment siteSubscriptionFragment) {
      injectSiteSubscriptionFragment(siteSubscriptionFragment);
    }

    @Override
    public void injectDialog(SyncDisabledDialogFragmentInDialog syncDisabledDialogFragmentInDialog) {
      injectSyncDisabledDialogFragment2(syncDisabledDialogFragmentInDialog);
    }

    @Override
    public void injectDialog(SyncModeSelectorFragmentInDialog syncModeSelectorFragmentInDialog) {
      injectSyncModeSelectorFragment2(syncModeSelectorFragmentInDialog);
    }

    @Override
    public void injectSignUpTermsOfServiceFragmentIdDialog(SignUpTermsOfServiceFragmentIdDialog signUpTermsOfServiceFragmentIdDialog) {}

    @Override
    public void injectUnder16FragmentInDialog(Under16FragmentInDialog under16FragmentInDialog) {}

    @Override
    public void injectPopupContainerFragment(PopupContainerFragment popupContainerFragment) {}

    @Override
    public void inject(AllAutomaticFoldersFragmentInDialog allAutomaticFoldersFragmentInDialog) {
      injectAllAutomaticFoldersDialog(allAutomaticFoldersFragmentInDialog);
    }

    @Override
    public void inject(FolderOptionsPopupFragment folderOptionsPopupFragment) {
      injectFolderOptionsPopupFragment(folderOptionsPopupFragment);
    }

    @Override
    public void inject(MoveToFolderPopupFragment moveToFolderPopupFragment) {
      injectMoveToFolderPopupFragment2(moveToFolderPopupFragment);
    }

    @Override
    public void injectRenameFolderPopupFragment(RenameFolderPopupFragment renameFolderPopupFragment) {
      injectRenameFolderPopupFragment2(renameFolderPopupFragment);
    }

    @Override
    public void injectAutomaticFoldersFragmentInDialog(AutomaticFoldersFragmentInDialog automaticFoldersFragmentInDialog) {
      injectAutomaticFoldersFragmentInDialog2(automaticFoldersFragmentInDialog);
    }

    @Override
    public void injectHomeContainerFragment(HomeContainerFragment homeContainerFragment) {
      injectHomeContainerFragment2(homeContainerFragment);
    }

    @Override
    public void injectDiscoverContainerFragment(DiscoverContainerFragment discoverContainerFragment) {
      injectDiscoverContainerFragment2(discoverContainerFragment);
    }

    @Override
    public void injectLantatoAdvancedFiltersFragment(LantatoAdvancedFiltersFragment lantatoAdvancedFiltersFragment) {
      injectLantatoAdvancedFiltersFragment2(lantatoAdvancedFiltersFragment);
    }

    @Override
    public void injectAddAdvancedFilterFragmentInDialog(AddAdvancedFilterFragmentInDialog addAdvancedFilterFragmentInDialog) {
      injectAddAdvancedFilterFragmentInDialog2(addAdvancedFilterFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterByAnyCategoryFragmentInDialog(AdvancedFilterByAnyCategoryFragmentInDialog advancedFilterByAnyCategoryFragmentInDialog) {
      injectAdvancedFilterByAnyCategoryFragmentInDialog2(advancedFilterByAnyCategoryFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterByChamberGroupFragmentInDialog(AdvancedFilterByChamberGroupFragmentInDialog advancedFilterByChamberGroupFragmentInDialog) {
      injectAdvancedFilterByChamberGroupFragmentInDialog2(advancedFilterByChamberGroupFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterAddChamberGroupFragmentInDialog(AdvancedFilterAddChamberGroupFragmentInDialog advancedFilterAddChamberGroupFragmentInDialog) {
      injectAdvancedFilterAddChamberGroupFragmentInDialog2(advancedFilterAddChamberGroupFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterByFirstPublicationFragmentInDialog(AdvancedFilterByFirstPublicationFragmentInDialog advancedFilterByFirstPublicationFragmentInDialog) {
      injectAdvancedFilterByFirstPublicationFragmentInDialog2(advancedFilterByFirstPublicationFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterByInstrumentFragmentInDialog(AdvancedFilterByInstrumentFragmentInDialog advancedFilterByInstrumentFragmentInDialog) {
      injectAdvancedFilterByInstrumentFragment2(advancedFilterByInstrumentFragmentInDialog);
    }

    @Override
    public void inject(AdvancedFilterByNationalityFragmentInDialog advancedFilterByNationalityFragmentInDialog) {
      injectAdvancedFilterByNationalityFragment2(advancedFilterByNationalityFragmentInDialog);
    }

    @Override
    public void inject(AdvancedFilterByTimePeriodFragmentInDialog advancedFilterByTimePeriodFragmentInDialog) {
      injectAdvancedFilterByTimePeriodFragment2(advancedFilterByTimePeriodFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterByWorkStyleFragmentInDialog(AdvancedFilterByWorkStyleFragmentInDialog advancedFilterByWorkStyleFragmentInDialog) {
      injectAdvancedFilterByWorkStyleFragment2(advancedFilterByWorkStyleFragmentInDialog);
    }

    @Override
    public void injectAdvancedFilterByWorkTypeFragmentInDialog(AdvancedFilterByWorkTypeFragmentInDialog advancedFilterByWorkTypeFragmentInDialog) {
      injectAdvancedFilterByWorkTypeDialog2(advancedFilterByWorkTypeFragmentInDialog);
    }

    @Override
    public void injectLantatoByComposerFragment(LantatoByComposerFragment lantatoByComposerFragment) {
      injectLantatoByComposerFragment2(lantatoByComposerFragment);
    }

    @Override
    public void injectLantatoByInstrumentationFragment(LantatoByInstrumentationFragment lantatoByInstrumentationFragment) {
      injectLantatoByInstrumentationFragment2(lantatoByInstrumentationFragment);
    }

    @Override
    public void injectLantatoByNationalityFragment(LantatoByNationalityFragment lantatoByNationalityFragment) {
      injectLantatoByNationalityFragment2(lantatoByNationalityFragment);
    }

    @Override
    public void injectLantatoByTimePeriodFragment(LantatoByTimePeriodFragment lantatoByTimePeriodFragment) {
      injectLantatoByTimePeriodFragment2(lantatoByTimePeriodFragment);
    }

    @Override
    public void injectLantatoByWorkTypeFragment(LantatoByWorkTypeFragment lantatoByWorkTypeFragment) {
      injectLantatoByWorkTypeFragment2(lantatoByWorkTypeFragment);
    }

    @Override
    public void inject(ComposerPageFragment composerPageFragment) {
      injectComposerPageFragment(composerPageFragment);
    }

    @Override
    public void inject(CompositionsListFragment compositionsListFragment) {
      injectCompositionsListFragment(compositionsListFragment);
    }

    @Override
    public void inject(CompositionPageFragment compositionPageFragment) {
      injectCompositionPageFragment(compositionPageFragment);
    }

    @Override
    public void inject(CompositionNavigationFragment compositionNavigationFragment) {
      injectCompositionNavigationFragment(compositionNavigationFragment);
    }

    @Override
    public void inject(CompositionInfoFragmentInDialog compositionInfoFragmentInDialog) {
      injectCompositionInfoFragmentInDialog2(compositionInfoFragmentInDialog);
    }

    @Override
    public void inject(DownloadDelayFragmentInDialog downloadDelayFragmentInDialog) {
      injectDownloadDelayFragmentInDialog2(downloadDelayFragmentInDialog);
    }

    @Override
    public void injectFilesInfoFragmentInDialog(FilesInfoFragmentInDialog filesInfoFragmentInDialog) {
      injectFilesInfoDialog(filesInfoFragmentInDialog);
    }

    @Override
    public void injectTermsAndAgreementsFragmentInDialog(TermsAndAgreementsFragmentInDialog termsAndAgreementsFragmentInDialog) {
      injectTermsAndAgreementsFragment2(termsAndAgreementsFragmentInDialog);
    }

    @Override
    public void inject(FavoriteComposersFragment favoriteComposersFragment) {
      injectFavoriteComposersFragment2(favoriteComposersFragment);
    }

    @Override
    public void inject(AllFavoritesTabContainerFragment allFavoritesTabContainerFragment) {
      injectAllFavoritesTabContainerFragment(allFavoritesTabContainerFragment);
    }

    /**
     * This override has an empty body, so the FavoriteComposerSortPopupFragment passed in is left
     * untouched. A null argument also returns without error.
     */
    @Override
    public void inject(FavoriteComposerSortPopupFragment favoriteComposerSortPopupFragment) {}

    @Override
    public void inject(FavoriteWorkSortPopupFragment favoriteWorkSortPopupFragment) {}

    @Override
    public void inject(AllFavoritesSearchFragment allFavoritesSearchFragment) {
      injectAllFavoritesSearchFragment(allFavoritesSearchFragment);
    }

    @Override
    public void inject(FavoriteWorksFragment favoriteWorksFragment) {
      injectFavoriteWorksFragment2(favoriteWorksFragment);
    }

    @Override
    public void inject(LantatoNavigationFragment lantatoNavigationFragment) {
      injectLantatoNavigationFragment2(lantatoNavigationFragment);
    }

    @Override
    public void inject(LantatoNavigationHostFragment lantatoNavigationHostFragment) {
      injectLantatoNavigationHostFragment2(lantatoNavigationHostFragment);
    }

    @Override
    public void inject(LantatoPagesListFragment lantatoPagesListFragment) {
      injectLantatoPagesListFragment(lantatoPagesListFragment);
    }

    /**
     * This override has an empty body, so the PagesFiltersPopupFragment passed in is left
     * untouched and nothing is read from it. A null argument also returns without error.
     */
    @Override
    public void inject(PagesFiltersPopupFragment pagesFiltersPopupFragment) {}

    @Override
    public void inject(PagesSortPopupFragment pagesSortPopupFragment) {}

    @Override
    public void inject(LantatoPeopleListFragment lantatoPeopleListFragment) {
      injectLantatoPeopleListFragment(lantatoPeopleListFragment);
    }

    @Override
    public void inject(PersonFiltersDialogFragment personFiltersDialogFragment) {}

    @Override
    public void inject(LantatoInitialPlaceholderFragment lantatoInitialPlaceholderFragment) {}

    @Override
    public void inject(LantatoNoResultPlaceholderFragment lantatoNoResultPlaceholderFragment) {}

    @Override
    public void inject(SearchBrowserFragmentInDialog searchBrowserFragmentInDialog) {
      injectSearchBrowserFragmentInDialog(searchBrowserFragmentInDialog);
    }

    @Override
    public void inject(UnsupportedFormatFragmentInDialog unsupportedFormatFragmentInDialog) {}

    @Override
    public void inject(LibraryContainerFragment libraryContainerFragment) {
      injectLibraryContainerFragment(libraryContainerFragment);
    }

    @Override
    public void inject(LibraryFragment libraryFragment) {
      injectLibraryFragment2(libraryFragment);
    }

    @Override
    public void injectFragment(ImportMetadataEditFragmentInDialog importMetadataEditFragmentInDialog) {
      injectImportMetadataEditFragmentInDialog(importMetadataEditFragmentInDialog);
    }

    @Override
    public void injectFragment(LibraryMoreOptionsPopupFragment libraryMoreOptionsPopupFragment) {}

    @Override
    public void injectFragment(MultiSelectPopupFragment multiSelectPopupFragment) {
      injectMultiSelectPopupFragment2(multiSelectPopupFragment);
    }

    @Override
    public void inject(AddLocalFileToSetListFragmentInDialog addLocalFileToSetListFragmentInDialog) {
      injectAddLocalFileToSetListFragmentInDialog(addLocalFileToSetListFragmentInDialog);
    }

    @Override
    public void inject(AddSetListToSetListFragmentInDialog addSetListToSetListFragmentInDialog) {
      injectAddSetListToSetListFragmentInDialog(addSetListToSetListFragmentInDialog);
    }

    @Override
    public void injectAllScoreRecordingFragment(AllScoreRecordingFragment allScoreRecordingFragment) {
      injectAllScoreRecordingFragment2(allScoreRecordingFragment);
    }

    @Override
    public void injectBookmarkOptionsPopupFragment(BookmarkOptionsPopupFragment bookmarkOptionsPopupFragment) {
      injectBookmarkOptionsPopupFragment2(bookmarkOptionsPopupFragment);
    }

    @Override
    public void injectLocalFileOptionsPopupFragment(LocalFileOptionsPopupFragment localFileOptionsPopupFragment) {
      injectLocalFileOptionsPopupFragment2(localFileOptionsPopupFragment);
    }

    @Override
    public void injectAddToListPopupFragment(AddToListPopupFragment addToListPopupFragment) {
      injectAddToListPopupFragment2(addToListPopupFragment);
    }

    @Override
    public void injectFragment(SetListContainerFragment setListContainerFragment) {
      injectSetListContainerFragment(setListContainerFragment);
    }

    @Override
    public void injectFragment(SetListContentFragment setListContentFragment) {
      injectSetListContentFragment2(setListContentFragment);
    }

    @Override
    public void inject(CreateNewListFragment createNewListFragment) {
      injectCreateNewListFragment(createNewListFragment);
    }

    @Override
    public void inject(SetListNavigationFragment setListNavigationFragment) {
      injectSetListNavigationFragment2(setListNavigationFragment);
    }

    @Override
    public void injectFragment(SetListOptionsPopupFragment setListOptionsPopupFragment) {
      injectSetListOptionsPopupFragment2(setListOptionsPopupFragment);
    }

    @Override
    public void inject(PlaybackControlFragment playbackControlFragment) {
      injectPlaybackControlFragment(playbackControlFragment);
    }

    @Override
    public void inject(NowPlayingFragmentInDialog nowPlayingFragmentInDialog) {
      injectNowPlayingDialog(nowPlayingFragmentInDialog);
    }

    @Override
    public void inject(OmniSearchFragment omniSearchFragment) {
      injectOmniSearchFragment2(omniSearchFragment);
    }

    @Override
    public void inject(OmniSearchMoreOptionsPopup omniSearchMoreOptionsPopup) {}

    @Override
    public void inject(JumpButtonConfigurePopupFragment jumpButtonConfigurePopupFragment) {}

    @Override
    public void inject(AddToolFragmentInDialog addToolFragmentInDialog) {
      injectAddToolFragmentInDialog(addToolFragmentInDialog);
    }

    @Override
    public void inject(EditToolbarFragmentInDialog editToolbarFragmentInDialog) {
      injectEditToolbarFragmentInDialog2(editToolbarFragmentInDialog);
    }

    @Override
    public void inject(ShareSwitcherFragmentInDialog shareSwitcherFragmentInDialog) {
      injectShareSwitcherFragmentInDialog(shareSwitcherFragmentInDialog);
    }

    @Override
    public void inject(AnnotationLayerPopupFragment annotationLayerPopupFragment) {
      injectAnnotationLayerPopupFragment(annotationLayerPopupFragment);
    }

    @Override
    public void inject(BookmarksPopupFragment bookmarksPopupFragment) {
      injectBookmarksPopupFragment(bookmarksPopupFragment);
    }

    @Override
    public void inject(ColorConfigPopupFragment colorConfigPopupFragment) {
      injectColorConfigPopupFragment2(colorConfigPopupFragment);
    }

    @Override
    public void inject(EraserConfigPopupFragment eraserConfigPopupFragment) {
      injectEraserConfigPopupFragment2(eraserConfigPopupFragment);
    }

    @Override
    public void inject(MetronomePopupFragment metronomePopupFragment) {
      injectMetronomePopupFragment2(metronomePopupFragment);
    }

    @Override
    public void injectFragment(PdfToolbarMorePopupFragment pdfToolbarMorePopupFragment) {
      injectPdfToolbarMorePopupFragment(pdfToolbarMorePopupFragment);
    }

    @Override
    public void injectFragment(PageSettingsPopupFragment pageSettingsPopupFragment) {
      injectPageSettingsPopupFragment(pageSettingsPopupFragment);
    }

    @Override
    public void injectPencilConfigPopupFragment(PencilConfigPopupFragment pencilConfigPopupFragment) {
      injectPencilConfigPopupFragment2(pencilConfigPopupFragment);
    }

    @Override
    public void injectPitcherPopupFragment(PitcherPopupFragment pitcherPopupFragment) {
      injectPitcherPopupFragment2(pitcherPopupFragment);
    }

    @Override
    public void injectSetListWithScorePopupFragment(SetListWithScorePopupFragment setListWithScorePopupFragment) {
      injectSetListWithScorePopupFragment2(setListWithScorePopupFragment);
    }

    @Override
    public void inject(SetListForPdfViewerFragment setListForPdfViewerFragment) {
      injectSetListForPdfViewerFragment2(setListForPdfViewerFragment);
    }

    @Override
    public void inject(CreateSymbolFragment createSymbolFragment) {
      injectCreateSymbolFragment(createSymbolFragment);
    }

    @Override
    public void injectShapeConfigPopupFragment(ShapeConfigPopupFragment shapeConfigPopupFragment) {
      injectShapeConfigPopupFragment2(shapeConfigPopupFragment);
    }

    @Override
    public void injectSymbolConfigPopupFragment(SymbolConfigPopupFragment symbolConfigPopupFragment) {
      injectSymbolConfigPopupFragment2(symbolConfigPopupFragment);
    }

    @Override
    public void inject(TextConfigPopupFragment textConfigPopupFragment) {
      injectTextConfigPopupFragment2(textConfigPopupFragment);
    }

    @Override
    public void inject(TunerPopupFragment tunerPopupFragment) {
      injectTunerPopupFragment(tunerPopupFragment);
    }

    @Override
    public void injectFragment(RecordingsContainerFragment recordingsContainerFragment) {
      injectRecordingsContainerFragment(recordingsContainerFragment);
    }

    /**
     * This overrides a method of the component's supertype. The fragment has no injected members,
     * so the body does nothing, but the method must stay because the supertype declares it.
     */
    @Override
    public void injectFragment(RecordingsFilterPopupFragment recordingsFilterPopupFragment) {}

    @Override
    public void injectFragment(ScoresContainerFragment scoresContainerFragment) {
      injectScoresContainerFragment(scoresContainerFragment);
    }

    @Override
    public void injectFragment(ScoreInfoFragmentInDialog scoreInfoFragmentInDialog) {
      injectScoreInfoFragmentInDialog(scoreInfoFragmentInDialog);
    }

    @Override
    public void injectFragment(ScoresFilterPopupFragment scoresFilterPopupFragment) {}

    /**
     * The body is empty because this popup has no members to inject. The override still has to
     * exist to satisfy the supertype.
     */
    @Override
    public void injectFragment(FilesSortPopupFragment filesSortPopupFragment) {}

    @Override
    public void injectFragment(ListsSortPopupFragment listsSortPopupFragment) {}

    @Override
    public void injectFragment(SettingContainerFragment settingContainerFragment) {
      injectSettingContainerFragment2(settingContainerFragment);
    }

    @Override
    public void injectFragment(AboutAppFragment aboutAppFragment) {
      injectAboutAppFragment(aboutAppFragment);
    }

    @Override
    public void inject(DebugInfoFragment debugInfoFragment) {
      injectDebugInfoFragment(debugInfoFragment);
    }

    @Override
    public void inject(DownloadsListFragment downloadsListFragment) {
      injectDownloadsListFragment2(downloadsListFragment);
    }

    @Override
    public void inject(FeatureRequestFragment featureRequestFragment) {
      injectFeatureRequestFragment2(featureRequestFragment);
    }

    @Override
    public void inject(HelpSupportContainerFragment helpSupportContainerFragment) {
      injectHelpSupportContainerFragment(helpSupportContainerFragment);
    }

    @Override
    public void inject(HelpSupportFragment helpSupportFragment) {
      injectHelpSupportFragment2(helpSupportFragment);
    }

    @Override
    public void injectFragment(LanguageFragment languageFragment) {
      injectLanguageFragment(languageFragment);
    }

    @Override
    public void injectDialog(AttributionLicensesInDialog attributionLicensesInDialog) {
      injectAttributionLicensesInDialog(attributionLicensesInDialog);
    }

    @Override
    public void inject(MainSettingsFragment mainSettingsFragment) {
      injectMainSettingsFragment2(mainSettingsFragment);
    }

    @Override
    public void inject(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment2(myProfileFragment);
    }

    @Override
    public void injectMyProfileEditFragment(MyProfileEditFragment myProfileEditFragment) {
      injectMyProfileEditFragment2(myProfileEditFragment);
    }

    @Override
    public void injectSettingsNavigationFragment(SettingsNavigationFragment settingsNavigationFragment) {
      injectSettingsNavigationFragment2(settingsNavigationFragment);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
      injectNotificationsFragment2(notificationsFragment);
    }

    @Override
    public void injectReportOffensiveContentFragment(ReportOffensiveContentFragment reportOffensiveContentFragment) {
      injectReportOffensiveContentFragment2(reportOffensiveContentFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
      injectSubscriptionFragment2(subscriptionFragment);
    }

    @Override
    public void injectSubscriptionManagedStoreFragmentInDialog(SubscriptionManagedStoreFragmentInDialog subscriptionManagedStoreFragmentInDialog) {}

    @Override
    public void injectSupportRequestFragment(SupportRequestFragment supportRequestFragment) {
      injectSupportRequestFragment2(supportRequestFragment);
    }

    @Override
    public void injectSharingFragment(SharingFragment sharingFragment) {
      injectSharingFragment2(sharingFragment);
    }

    @Override
    public void injectSharingAcceptedPageFragment(SharingAcceptedPageFragment sharingAcceptedPageFragment) {
      injectSharingAcceptedPageFragment2(sharingAcceptedPageFragment);
    }

    @Override
    public void injectFragment(SharingContainerFragment sharingContainerFragment) {
      injectSharingContainerFragment2(sharingContainerFragment);
    }

    @Override
    public void injectFragment(AcceptShareItemFragmentInDialog acceptShareItemFragmentInDialog) {
      injectAcceptShareItemFragmentInDialog2(acceptShareItemFragmentInDialog);
    }

    @Override
    public void inject(ShareAcceptItemDialogFragmentInDialog shareAcceptItemDialogFragmentInDialog) {
      injectShareAcceptItemDialog(shareAcceptItemDialogFragmentInDialog);
    }

    @Override
    public void inject(ShareItemFragmentInDialog shareItemFragmentInDialog) {
      injectShareItemFragmentInDialog(shareItemFragmentInDialog);
    }

    @Override
    public void inject(ShareLinkQrcodeFragmentInDialog shareLinkQrcodeFragmentInDialog) {
      injectShareLinkQrcodeFragmentInDialog2(shareLinkQrcodeFragmentInDialog);
    }

    @Override
    public void inject(ShareRecipientIndividualPermissionFragmentInDialog shareRecipientIndividualPermissionFragmentInDialog) {
      injectShareRecipientIndividualPermissionFragmentInDialog(shareRecipientIndividualPermissionFragmentInDialog);
    }

    @Override
    public void inject(ShareRecipientListFragmentInDialog shareRecipientListFragmentInDialog) {
      injectShareRecipientListFragmentInDialog2(shareRecipientListFragmentInDialog);
    }

    @Override
    public void injectShareAcceptOptionsPopupFragment(ShareAcceptOptionsPopupFragment shareAcceptOptionsPopupFragment) {
      injectShareAcceptOptionsPopupFragment2(shareAcceptOptionsPopupFragment);
    }

    @Override
    public void injectShareOptionsPopupFragment(ShareOptionsPopupFragment shareOptionsPopupFragment) {
      injectShareOptionsPopupFragment2(shareOptionsPopupFragment);
    }

    @Override
    public void injectSharingFilterPopupFragment(SharingFilterPopupFragment sharingFilterPopupFragment) {
      injectSharingFilterPopupFragment2(sharingFilterPopupFragment);
    }

    @Override
    public void injectSharingSortPopupFragment(SharingSortPopupFragment sharingSortPopupFragment) {
      injectSharingSortPopupFragment2(sharingSortPopupFragment);
    }

    @Override
    public void inject(SharingSharedPageFragment sharingSharedPageFragment) {
      injectSharingSharedPageFragment(sharingSharedPageFragment);
    }

    @Override
    public void injectUnsupportedAppVersionFragment(UnsupportedAppVersionFragment unsupportedAppVersionFragment) {}

    /**
     * SwitchProvider is static nested, so an instance carries no hidden reference to an enclosing
     * FragmentComponentImpl. It receives all four components explicitly through its constructor.
     */
    private static final class SwitchProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponent;

      private final ActivityRetainedCImpl activityRetainedComponent;

      private final ActivityCImpl activityComponent;

      private final FragmentComponentImpl fragmentComponent;

      /**
       * The id is final, so one SwitchProvider keeps the same id for its whole life. It is the
       * only field that can tell apart two instances built over the same four components.
       */
      private final int switchId;

      /**
       * All five arguments are stored as given, with no null checks.
       */
      SwitchProvider(SingletonComponentImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedComponent,
          ActivityCImpl activityComponent,
          FragmentComponentImpl fragmentComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.switchId = id;
      }

      // Ids are split into blocks of one hundred, each handled by its own method.
      @Override
      public T get() {
        // Integer division picks the block. Id 117 gives 117 / 100 = 1 and goes to
        // provideSecondHundred, and id 42 gives 0. Any id of 200 or more falls through to the
        // AssertionError.
        switch (switchId / 100) {
          case 0:
          return provideFirstHundred();

          case 1:
          return provideSecondHundred();

          default: throw new AssertionError(switchId);
        }
      }

      /**
       * A new presenter is built on every call, because each case calls newInstance and nothing is
       * stored between calls. Dependencies fetched with get() on a singletonComponent, activityRetainedComponent
       * or activityComponent provider come back however those providers hand them out. Dependencies built
       * by this component's own create, build or provide methods are obtained afresh for this
       * presenter.
       */
      private T provideFirstHundred() {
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
            return (T) fragmentComponent.injectUpdateProfilePresenter(UpdateProfilePresenter_Factory.newInstance(fragmentComponent.createAvatarInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), activityComponent.createAuthInteractor(), fragmentComponent.createUserProfileInteractor(), (DialogPostActionPublisher) singletonComponent.dialogPostActionPublisher.get(), (CurrentServerRepository) singletonComponent.currentServerRepository.get()));
          }
          // Same auth dependencies as case 0, minus avatar and server access. The email step
          // relies on the auth interactor and the user profile interactor built for this fragment.
          case 1: {
            return (T) fragmentComponent.injectNeedEmailFacebookAuthPresenter(NeedEmailFacebookAuthPresenter_Factory.newInstance(activityComponent.createAuthInteractor(), (DialogPostActionPublisher) singletonComponent.dialogPostActionPublisher.get(), fragmentComponent.createUserProfileInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 2: {
            return (T) fragmentComponent.injectNeedPasswordSocialAuthPresenter(NeedPasswordSocialAuthPresenter_Factory.newInstance(activityComponent.createAuthInteractor(), fragmentComponent.createUserProfileInteractor(), (DialogPostActionPublisher) singletonComponent.dialogPostActionPublisher.get(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          // Password reset needs only its own reset interactor and the schedulers. It touches no
          // user profile or subscription state.
          case 3: {
            return (T) fragmentComponent.injectResetPasswordPresenter(ResetPasswordPresenter_Factory.newInstance(fragmentComponent.buildResetPasswordInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          // Sign-in and sign-up, in cases 4 and 5, both need the subscription and IP geolocation
          // interactors from activityComponent, besides auth and profile. Sign-up also needs the terms
          // interactor.
          case 4: {
            return (T) fragmentComponent.injectSignInPresenter(SignInPresenter_Factory.newInstance(activityComponent.createAuthInteractor(), fragmentComponent.createUserProfileInteractor(), activityComponent.createSubscriptionInteractor(), activityComponent.createIpGeoLocationInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 5: {
            return (T) fragmentComponent.injectSignUpPresenter(SignUpPresenter_Factory.newInstance(activityComponent.createAuthInteractor(), fragmentComponent.createUserProfileInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), activityComponent.createTermsAndAgreementsInteractor(), activityComponent.createSubscriptionInteractor(), activityComponent.createIpGeoLocationInteractor()));
          }
          // Besides the subscription interactor, this presenter reads SyncInteractor,
          // SiteSubscriptionPublisher and UserAuthPublisher from singletonComponent. It depends on sync
          // and auth state shared across the whole app.
          case 6: {
            return (T) fragmentComponent.injectSubscriptionRequiredPresenter(SubscriptionRequiredPresenter_Factory.newInstance(activityComponent.createSubscriptionInteractor(), fragmentComponent.createUserProfileInteractor(), (SyncInteractor) singletonComponent.syncInteractor.get(), (SiteSubscriptionPublisher) singletonComponent.siteSubscriptionPublisher.get(), (UserAuthPublisher) singletonComponent.userAuthPublisher.get(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 7: {
            return (T) fragmentComponent.injectSiteSubscriptionPresenter(SiteSubscriptionPresenter_Factory.newInstance(fragmentComponent.createUserProfileInteractor(), (SiteSubscriptionPublisher) singletonComponent.siteSubscriptionPublisher.get()));
          }
          case 8: {
            return (T) fragmentComponent.injectSyncDisabledDialogPresenter(SyncDisabledDialogPresenter_Factory.newInstance((DialogPostActionPublisher) singletonComponent.dialogPostActionPublisher.get(), activityComponent.createSubscriptionInteractor(), activityComponent.createAuthInteractor(), (SettingsRepository) singletonComponent.settingsRepository.get(), fragmentComponent.createUserProfileInteractor()));
          }
          // activityComponent.activity is passed straight into the constructor, so this presenter holds a
          // reference to the current activity. The same applies in cases 11, 51, 56, 58, 62 to 65,
          // 68, 71, 72, 81, 92 and 99. Such presenters should not outlive the activity they were
          // built for.
          case 9: {
            return (T) fragmentComponent.injectSyncModeSelectorPresenter(SyncModeSelectorPresenter_Factory.newInstance(activityComponent.activity, activityComponent.createAuthInteractor(), (DialogPostActionPublisher) singletonComponent.dialogPostActionPublisher.get(), activityComponent.createSubscriptionInteractor(), (SyncInteractor) singletonComponent.syncInteractor.get(), (SettingsRepository) singletonComponent.settingsRepository.get(), fragmentComponent.createUserProfileInteractor(), activityComponent.createMergeUserInteractor(), singletonComponent.createAllItemRepository(), (ShareGraph) singletonComponent.shareGraph.get()));
          }
          // Cases 10 and 12 each call buildFolderPathInteractor, and cases 12 and 13 each call
          // buildFolderOperationsInteractor. These calls happen once for each presenter being
          // built.
          case 10: {
            return (T) fragmentComponent.injectAllAutomaticFoldersPresenter(AllAutomaticFoldersPresenter_Factory.newInstance((LibraryInteractor) singletonComponent.libraryInteractor.get(), (LibraryStatePublisher) singletonComponent.libraryStatePublisher.get(), fragmentComponent.buildFolderPathInteractor(), singletonComponent.createFolderAttributesInteractor()));
          }
          case 11: {
            return (T) fragmentComponent.injectFolderOptionsPresenter(FolderOptionsPresenter_Factory.newInstance(activityComponent.activity, (LibraryInteractor) singletonComponent.libraryInteractor.get(), activityComponent.createExportInteractor(), (SharingInteractor) singletonComponent.sharingInteractor.get(), activityComponent.createSyncModeInteractor(), (LocalFileInteractor) singletonComponent.localFileInteractor.get()));
          }
          case 12: {
            return (T) fragmentComponent.injectMoveToFolderPresenter(MoveToFolderPresenter_Factory.newInstance(fragmentComponent.buildFolderPathInteractor(), fragmentComponent.buildFolderOperationsInteractor()));
          }
          case 13: {
            return (T) fragmentComponent.injectRenameFolderPresenter(RenameFolderPresenter_Factory.newInstance(fragmentComponent.buildFolderOperationsInteractor()));
          }
          // This presenter reads LibraryState directly, whereas case 10 reads
          // LibraryStatePublisher, though both use the same LibraryInteractor provider.
          case 14: {
            return (T) fragmentComponent.injectAutomaticFoldersPresenter(AutomaticFoldersPresenter_Factory.newInstance((LibraryState) singletonComponent.libraryState.get(), (LibraryInteractor) singletonComponent.libraryInteractor.get(), singletonComponent.createFolderAttributesInteractor()));
          }
          // No constructor arguments. Everything this presenter needs arrives through the member
          // injection that follows. Cases 16, 50, 87, 88, 90, 95 and 96 follow the same pattern.
          case 15: {
            return (T) fragmentComponent.injectHomeContainerPresenter(HomeContainerPresenter_Factory.newInstance());
          }
          case 16: {
            return (T) fragmentComponent.injectDiscoverContainerPresenter(DiscoverContainerPresenter_Factory.newInstance());
          }
          case 17: {
            return (T) fragmentComponent.injectLantatoAdvancedFiltersPresenter(LantatoAdvancedFiltersPresenter_Factory.newInstance(activityComponent.createSubscriptionInteractor(), fragmentComponent.createAdvancedFilterInteractor()));
          }
          // A new AdvancedFilterValidationInteractor is constructed inline for each presenter,
          // here and in cases 19 and 22. The validator is never shared between filter popups.
          // AdvancedFilterBuilderInteractor comes from the singleton provider, so the popups can
          // all work on the same builder while each validates on its own.
          case 18: {
            return (T) fragmentComponent.injectAddAdvancedFilterPresenter(AddAdvancedFilterPresenter_Factory.newInstance(fragmentComponent.createAdvancedFilterInteractor(), new AdvancedFilterValidationInteractor(), (AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get()));
          }
          case 19: {
            return (T) fragmentComponent.injectAdvancedFilterByAnyCategoryPresenter(AdvancedFilterByAnyCategoryPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get(), new AdvancedFilterValidationInteractor(), singletonComponent.createAdvancedFilterRepository()));
          }
          // Chamber group, instrument, nationality, time period, work style and work type filters,
          // in cases 20 and 23 to 27, share one constructor shape. The shared builder comes first
          // and a newly created advanced filter repository second.
          case 20: {
            return (T) fragmentComponent.injectAdvancedFilterByChamberGroupPresenter(AdvancedFilterByChamberGroupPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get(), singletonComponent.createAdvancedFilterRepository()));
          }
          case 21: {
            return (T) fragmentComponent.injectAdvancedFilterAddChamberGroupPresenter(AdvancedFilterAddChamberGroupPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get()));
          }
          case 22: {
            return (T) fragmentComponent.injectAdvancedFilterByFirstPublicationPresenter(AdvancedFilterByFirstPublicationPresenter_Factory.newInstance(new AdvancedFilterValidationInteractor(), (AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get()));
          }
          case 23: {
            return (T) fragmentComponent.injectAdvancedFilterByInstrumentPresenter(AdvancedFilterByInstrumentPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get(), singletonComponent.createAdvancedFilterRepository()));
          }
          case 24: {
            return (T) fragmentComponent.injectAdvancedFilterByNationalityPresenter(AdvancedFilterByNationalityPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get(), singletonComponent.createAdvancedFilterRepository()));
          }
          case 25: {
            return (T) fragmentComponent.injectAdvancedFilterByTimePeriodPresenter(AdvancedFilterByTimePeriodPresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get(), singletonComponent.createAdvancedFilterRepository()));
          }
          case 26: {
            return (T) fragmentComponent.injectAdvancedFilterByWorkStylePresenter(AdvancedFilterByWorkStylePresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get(), singletonComponent.createAdvancedFilterRepository()));
          }
          case 27: {
            return (T) fragmentComponent.injectAdvancedFilterByWorkTypePresenter(AdvancedFilterByWorkTypePresenter_Factory.newInstance((AdvancedFilterBuilderInteractor) singletonComponent.advancedFilterBuilderInteractor.get(), singletonComponent.createAdvancedFilterRepository()));
          }
          // Cases 28 and 30 to 32 use buildLantatoInteractor. Case 29, by instrumentation, uses
          // provideInstrumentsInteractor instead.
          case 28: {
            return (T) fragmentComponent.injectLantatoByComposerPresenter(LantatoByComposerPresenter_Factory.newInstance(fragmentComponent.buildLantatoInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 29: {
            return (T) fragmentComponent.injectLantatoByInstrumentationPresenter(LantatoByInstrumentationPresenter_Factory.newInstance(fragmentComponent.createInstrumentsInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 30: {
            return (T) fragmentComponent.injectLantatoByNationalityPresenter(LantatoByNationalityPresenter_Factory.newInstance(fragmentComponent.buildLantatoInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 31: {
            return (T) fragmentComponent.injectLantatoByTimePeriodPresenter(LantatoByTimePeriodPresenter_Factory.newInstance(fragmentComponent.buildLantatoInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 32: {
            return (T) fragmentComponent.injectLantatoByWorkTypePresenter(LantatoByWorkTypePresenter_Factory.newInstance(fragmentComponent.buildLantatoInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          // Both the composer page, in case 33, and the composition page, in case 35, use
          // createLastVisitedInteractor from activityComponent.
          case 33: {
            return (T) fragmentComponent.injectComposerPagePresenter(ComposerPagePresenter_Factory.newInstance(fragmentComponent.createComposerInteractor(), activityComponent.createLastVisitedInteractor(), fragmentComponent.buildFavoriteComposerInteractor(), fragmentComponent.buildLantatoInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          // Arguments are positional and must follow the parameter order of
          // CompositionsListPresenter_Factory.newInstance. With thirteen dependencies, swapping
          // two arguments of the same declared type would still compile and would pass the wrong
          // object without any error.
          case 34: {
            return (T) fragmentComponent.injectCompositionsListPresenter(CompositionsListPresenter_Factory.newInstance(activityComponent.createCompositionInteractor(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), (AppSchedulers) singletonComponent.appSchedulers.get(), (CompositionPageNavigationInteractor) singletonComponent.compositionPageNavigationInteractor.get(), (DownloadProgressPublisher) singletonComponent.downloadProgressPublisher.get(), (DownloadConditionCheckInteractor) singletonComponent.downloadConditionCheckInteractor.get(), singletonComponent.createMediaPlayerInteractor(), activityComponent.createSubscriptionInteractor(), singletonComponent.createDownloadServiceInteractor(), activityComponent.createOpenEntitiesInteractor(), singletonComponent.createResourceInteractor(), (UserAuthPublisher) singletonComponent.userAuthPublisher.get(), (MainActivityRouter) singletonComponent.mainActivityRouter.get()));
          }
          // CompositionPageNavigationInteractor comes from the singleton provider. Cases 34, 35
          // and 36 are all handed it from that one provider.
          case 35: {
            return (T) fragmentComponent.injectCompositionPagePresenter(CompositionPagePresenter_Factory.newInstance(activityComponent.createCompositionInteractor(), fragmentComponent.createComposerInteractor(), activityComponent.createLastVisitedInteractor(), fragmentComponent.buildFavoriteWorkInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), (CompositionPageNavigationInteractor) singletonComponent.compositionPageNavigationInteractor.get()));
          }
          case 36: {
            return (T) fragmentComponent.injectCompositionNavigationPresenter(CompositionNavigationPresenter_Factory.newInstance(activityComponent.createCompositionInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), (CompositionPageNavigationInteractor) singletonComponent.compositionPageNavigationInteractor.get()));
          }
          case 37: {
            return (T) fragmentComponent.injectCompositionInfoPresenter(CompositionInfoPresenter_Factory.newInstance(activityComponent.createCompositionInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          // DelayInteractor is built inline per presenter, so any delay state it keeps belongs to
          // this download-delay presenter alone. DownloadConditionCheckInteractor, by contrast,
          // comes from the singleton provider and is shared with cases 34 and 40.
          case 38: {
            return (T) fragmentComponent.injectDownloadDelayPresenter(DownloadDelayPresenter_Factory.newInstance((AppSchedulers) singletonComponent.appSchedulers.get(), new DelayInteractor(), (DownloadConditionCheckInteractor) singletonComponent.downloadConditionCheckInteractor.get(), activityComponent.createSubscriptionInteractor()));
          }
          case 39: {
            return (T) fragmentComponent.injectFilesInfoPresenter(FilesInfoPresenter_Factory.newInstance(activityComponent.createCompositionInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 40: {
            return (T) fragmentComponent.injectTermsAndAgreementsPresenter(TermsAndAgreementsPresenter_Factory.newInstance((DownloadConditionCheckInteractor) singletonComponent.downloadConditionCheckInteractor.get(), activityComponent.createTermsAndAgreementsInteractor()));
          }
          // The favourite composers and favourite works lists, cases 41 and 44, take only
          // FavoriteTabPublisher. The tab container in case 42 takes the same publisher plus the
          // favourite interactors.
          case 41: {
            return (T) fragmentComponent.injectFavoriteComposersPresenter(FavoriteComposersPresenter_Factory.newInstance((FavoriteTabPublisher) singletonComponent.favoriteTabPublisher.get()));
          }
          case 42: {
            return (T) fragmentComponent.injectAllFavoritesTabContainerPresenter(AllFavoritesTabContainerPresenter_Factory.newInstance(activityComponent.createCompositionInteractor(), (FavoriteTabPublisher) singletonComponent.favoriteTabPublisher.get(), fragmentComponent.buildFavoriteComposerInteractor(), fragmentComponent.buildFavoriteWorkInteractor(), activityComponent.createSyncServiceInteractor()));
          }
          case 43: {
            return (T) fragmentComponent.injectAllFavoritesSearchPresenter(AllFavoritesSearchPresenter_Factory.newInstance(fragmentComponent.buildFavoriteSearchRepository(), activityComponent.createCompositionInteractor()));
          }
          case 44: {
            return (T) fragmentComponent.injectFavoriteWorksPresenter(FavoriteWorksPresenter_Factory.newInstance((FavoriteTabPublisher) singletonComponent.favoriteTabPublisher.get()));
          }
          case 45: {
            return (T) fragmentComponent.injectLantatoNavigationPresenter(LantatoNavigationPresenter_Factory.newInstance(activityComponent.createCompositionInteractor()));
          }
          case 46: {
            return (T) fragmentComponent.injectLantatoNavigationHostPresenter(LantatoNavigationHostPresenter_Factory.newInstance(activityComponent.createCompositionInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          // A fresh PageFiltersBundle is built for every pages-list presenter. Filter selections
          // held in the bundle do not carry over between two instances of this presenter.
          case 47: {
            return (T) fragmentComponent.injectLantatoPagesListPresenter(LantatoPagesListPresenter_Factory.newInstance(fragmentComponent.buildLantatoInteractor(), fragmentComponent.createInstrumentsInteractor(), fragmentComponent.createAdvancedFilterInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), new PageFiltersBundle(), activityComponent.createCompositionInteractor()));
          }
          // PeopleFiltersBundle is built fresh per presenter in the same way as the page filters,
          // so each people list starts from its own bundle.
          case 48: {
            return (T) fragmentComponent.injectLantatoPeopleListPresenter(LantatoPeopleListPresenter_Factory.newInstance(fragmentComponent.buildLantatoInteractor(), fragmentComponent.createAdvancedFilterInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), singletonComponent.createResourceInteractor(), new PeopleFiltersBundle()));
          }
          case 49: {
            return (T) fragmentComponent.injectSearchBrowserPresenter(SearchBrowserPresenter_Factory.newInstance((AppSchedulers) singletonComponent.appSchedulers.get(), fragmentComponent.getSearchBrowserInteractor(), (SearchDelayPublisher) singletonComponent.searchDelayPublisher.get(), activityComponent.createSubscriptionInteractor()));
          }
          case 50: {
            return (T) fragmentComponent.injectLibraryContainerPresenter(LibraryContainerPresenter_Factory.newInstance());
          }
          // The widest library binding. It is the only case that reads
          // syncProgressPublisherProvider. It also combines singleton library state, the import
          // interactor built for this fragment, and activity-level export and sync-mode
          // interactors.
          case 51: {
            return (T) fragmentComponent.injectLibraryPresenter(LibraryPresenter_Factory.newInstance(activityComponent.activity, (SyncProgressPublisher) singletonComponent.syncProgressPublisher.get(), (AppSchedulers) singletonComponent.appSchedulers.get(), (LibraryInteractor) singletonComponent.libraryInteractor.get(), (LibraryStatePublisher) singletonComponent.libraryStatePublisher.get(), (LibraryState) singletonComponent.libraryState.get(), fragmentComponent.buildImportInteractor(), activityComponent.createExportInteractor(), singletonComponent.createLocalFileRepository(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), singletonComponent.createBookmarkInteractor(), activityComponent.createSyncModeInteractor(), (SharingInteractor) singletonComponent.sharingInteractor.get(), (SetListRepository) singletonComponent.setListRepository.get(), singletonComponent.createSetListInteractor()));
          }
          // NameFieldInteractor is constructed inline, here and in case 89. The import metadata
          // editor and the score info presenter each get their own instance.
          case 52: {
            return (T) fragmentComponent.injectImportMetadataEditPresenter(ImportMetadataEditPresenter_Factory.newInstance(new NameFieldInteractor(), fragmentComponent.buildImportInteractor(), singletonComponent.createResourceInteractor()));
          }
          case 53: {
            return (T) fragmentComponent.injectMultiSelectPopupPresenter(MultiSelectPopupPresenter_Factory.newInstance((AppSchedulers) singletonComponent.appSchedulers.get(), (LibraryInteractor) singletonComponent.libraryInteractor.get(), (LibraryStatePublisher) singletonComponent.libraryStatePublisher.get(), (LibraryState) singletonComponent.libraryState.get()));
          }
          // Cases 54, 55, 62 and 63 all take AddItemToListListener from the same singleton-level
          // provider. Giving one of these presenters a different source would take it off whatever
          // that provider hands the others.
          case 54: {
            return (T) fragmentComponent.injectAddLocalFileToListPresenter(AddLocalFileToListPresenter_Factory.newInstance((AddItemToListListener) singletonComponent.addItemToListListener.get(), (LocalFileInteractor) singletonComponent.localFileInteractor.get()));
          }
          case 55: {
            return (T) fragmentComponent.injectAddSetListToListPresenter(AddSetListToListPresenter_Factory.newInstance((AddItemToListListener) singletonComponent.addItemToListListener.get(), (SetListRepository) singletonComponent.setListRepository.get()));
          }
          case 56: {
            return (T) fragmentComponent.injectAllScoreRecordingPresenter(AllScoreRecordingPresenter_Factory.newInstance(activityComponent.activity, (AppSchedulers) singletonComponent.appSchedulers.get(), singletonComponent.createDownloadServiceInteractor(), (ItemSyncStatusInteractor) singletonComponent.itemSyncStatusInteractor.get(), (LibraryStatePublisher) singletonComponent.libraryStatePublisher.get(), (DownloadProgressPublisher) singletonComponent.downloadProgressPublisher.get(), activityComponent.createOpenEntitiesInteractor(), (PlaybackPublisher) singletonComponent.playbackPublisher.get(), (MainActivityRouter) singletonComponent.mainActivityRouter.get(), activityComponent.createSyncModeInteractor(), singletonComponent.createSetListInteractor(), fragmentComponent.buildImportInteractor(), singletonComponent.createLocalFileRepository(), (LibraryInteractor) singletonComponent.libraryInteractor.get()));
          }
          case 57: {
            return (T) fragmentComponent.injectBookmarkOptionsPresenter(BookmarkOptionsPresenter_Factory.newInstance(singletonComponent.createSetListInteractor(), (SetListRepository) singletonComponent.setListRepository.get(), singletonComponent.createBookmarkRepository(), singletonComponent.createBookmarkInteractor()));
          }
          case 58: {
            return (T) fragmentComponent.injectScoreLikeOptionPresenter(ScoreLikeOptionPresenter_Factory.newInstance((LocalFileInteractor) singletonComponent.localFileInteractor.get(), (MainActivityRouter) singletonComponent.mainActivityRouter.get(), activityComponent.createCompositionInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), fragmentComponent.getLantatoSearchInteractor(), singletonComponent.createResourceInteractor(), fragmentComponent.createComposerInteractor(), (LibraryInteractor) singletonComponent.libraryInteractor.get(), activityComponent.activity, activityComponent.createOpenEntitiesInteractor(), singletonComponent.createDownloadServiceInteractor(), singletonComponent.createSetListInteractor(), activityComponent.createSyncModeInteractor()));
          }
          case 59: {
            return (T) fragmentComponent.injectLocalFileOptionsPresenter(LocalFileOptionsPresenter_Factory.newInstance((LocalFileInteractor) singletonComponent.localFileInteractor.get(), singletonComponent.createSetListInteractor(), (SetListRepository) singletonComponent.setListRepository.get(), activityComponent.createExportInteractor(), (SharingInteractor) singletonComponent.sharingInteractor.get(), activityComponent.createSyncModeInteractor()));
          }
          case 60: {
            return (T) fragmentComponent.injectAddToListPresenter(AddToListPresenter_Factory.newInstance(singletonComponent.createSetListInteractor(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), (SetListRepository) singletonComponent.setListRepository.get()));
          }
          case 61: {
            return (T) fragmentComponent.injectSetListContainerPresenter(SetListContainerPresenter_Factory.newInstance(singletonComponent.createSetListInteractor(), (LibraryStatePublisher) singletonComponent.libraryStatePublisher.get()));
          }
          case 62: {
            return (T) fragmentComponent.injectSetListContentPresenter(SetListContentPresenter_Factory.newInstance(activityComponent.activity, singletonComponent.createDownloadServiceInteractor(), activityComponent.createOpenEntitiesInteractor(), activityComponent.createSyncModeInteractor(), (AddItemToListListener) singletonComponent.addItemToListListener.get(), (LibraryStatePublisher) singletonComponent.libraryStatePublisher.get(), singletonComponent.createSetListInteractor(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), (DownloadProgressPublisher) singletonComponent.downloadProgressPublisher.get(), (PlaybackPublisher) singletonComponent.playbackPublisher.get(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 63: {
            return (T) fragmentComponent.injectCreateNewListPresenter(CreateNewListPresenter_Factory.newInstance(activityComponent.activity, (AddItemToListListener) singletonComponent.addItemToListListener.get(), singletonComponent.createSetListInteractor(), (SetListRepository) singletonComponent.setListRepository.get(), (LibraryStatePublisher) singletonComponent.libraryStatePublisher.get(), activityComponent.createSyncModeInteractor()));
          }
          case 64: {
            return (T) fragmentComponent.injectSetListNavigationPresenter(SetListNavigationPresenter_Factory.newInstance(activityComponent.activity, activityComponent.createOpenEntitiesInteractor(), singletonComponent.createDownloadServiceInteractor(), (LibraryStatePublisher) singletonComponent.libraryStatePublisher.get(), activityComponent.createSyncModeInteractor(), singletonComponent.createSetListInteractor(), (LibraryInteractor) singletonComponent.libraryInteractor.get()));
          }
          case 65: {
            return (T) fragmentComponent.injectSetListOptionsPresenter(SetListOptionsPresenter_Factory.newInstance(singletonComponent.createSetListInteractor(), activityComponent.createExportInteractor(), (SharingInteractor) singletonComponent.sharingInteractor.get(), (MainActivityRouter) singletonComponent.mainActivityRouter.get(), activityComponent.activity, singletonComponent.createDownloadServiceInteractor(), activityComponent.createOpenEntitiesInteractor(), activityComponent.createSyncModeInteractor()));
          }
          // Playback control and now playing, cases 66 and 67, take the same three dependencies in
          // the same order. Both read PlaybackPublisher from the singleton provider.
          case 66: {
            return (T) fragmentComponent.injectPlaybackControlPresenter(PlaybackControlPresenter_Factory.newInstance((PlaybackPublisher) singletonComponent.playbackPublisher.get(), singletonComponent.createMediaPlayerInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 67: {
            return (T) fragmentComponent.injectNowPlayingPresenter(NowPlayingPresenter_Factory.newInstance((PlaybackPublisher) singletonComponent.playbackPublisher.get(), singletonComponent.createMediaPlayerInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          // Omni search draws on library, subscription, compositions, downloads, recent files,
          // last visited, sync mode and set lists. Changing any of these bindings affects search
          // results.
          case 68: {
            return (T) fragmentComponent.injectOmniSearchPresenter(OmniSearchPresenter_Factory.newInstance(activityComponent.activity, singletonComponent.createOmniSearchEngine(), (LibraryInteractor) singletonComponent.libraryInteractor.get(), (SubscriptionRepository) singletonComponent.subscriptionRepository.get(), activityComponent.createCompositionInteractor(), activityComponent.createOpenEntitiesInteractor(), singletonComponent.createDownloadServiceInteractor(), (MainActivityRouter) singletonComponent.mainActivityRouter.get(), singletonComponent.createRecentFilesInteractor(), activityComponent.createLastVisitedInteractor(), activityComponent.createSyncModeInteractor(), singletonComponent.createSetListInteractor(), (SearchDelayPublisher) singletonComponent.searchDelayPublisher.get()));
          }
          // In the annotation tool presenters, cases 69, 70, 74, 75, 78 and 82 to 85, the
          // AnnotationConfigInteractor and PdfViewConfigInteractor come from singleton providers.
          // The annotation config repository is obtained from activityComponent per presenter build. State
          // meant to be seen across tool popups therefore has to travel through the
          // singleton-level objects.
          case 69: {
            return (T) fragmentComponent.injectAddToolDialogPresenter(AddToolDialogPresenter_Factory.newInstance((PdfViewConfigInteractor) singletonComponent.pdfViewConfigInteractor.get(), activityComponent.createAnnotationConfigRepository()));
          }
          case 70: {
            return (T) fragmentComponent.injectEditToolbarDialogPresenter(EditToolbarDialogPresenter_Factory.newInstance((PdfViewConfigInteractor) singletonComponent.pdfViewConfigInteractor.get(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractor.get(), activityComponent.createAnnotationConfigRepository()));
          }
          // PdfNavigationInteractor is the only dependency taken from activityRetainedComponent. Cases 71,
          // 72, 73, 77 and 81 all read it from there, not from singletonComponent. The share switcher,
          // annotation layer, bookmarks, page settings and set-list PDF popups therefore see the
          // instance held at that level. Moving this binding to another component changes what
          // these popups share.
          case 71: {
            return (T) fragmentComponent.injectShareSwitcherDialogPresenter(ShareSwitcherDialogPresenter_Factory.newInstance(activityComponent.activity, (PdfNavigationInteractor) activityRetainedComponent.pdfNavigationInteractorProvider.get(), (SharingInteractor) singletonComponent.sharingInteractor.get()));
          }
          case 72: {
            return (T) fragmentComponent.injectAnnotationLayerPopupPresenter(AnnotationLayerPopupPresenter_Factory.newInstance(activityComponent.activity, (AnnotationLayerInteractor) singletonComponent.annotationLayerInteractor.get(), activityComponent.createAnnotationInteractor(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), (PdfNavigationInteractor) activityRetainedComponent.pdfNavigationInteractorProvider.get(), (UserRepository) singletonComponent.userRepository.get(), (SharingInteractor) singletonComponent.sharingInteractor.get()));
          }
          case 73: {
            return (T) fragmentComponent.injectBookmarksPopupPresenter(BookmarksPopupPresenter_Factory.newInstance(singletonComponent.createLocalFileRepository(), activityComponent.createOpenEntitiesInteractor(), singletonComponent.createBookmarkRepository(), singletonComponent.createBookmarkInteractor(), (PdfNavigationInteractor) activityRetainedComponent.pdfNavigationInteractorProvider.get()));
          }
          case 74: {
            return (T) fragmentComponent.injectColorConfigPresenter(ColorConfigPresenter_Factory.newInstance(activityComponent.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractor.get()));
          }
          case 75: {
            return (T) fragmentComponent.injectEraserConfigPresenter(EraserConfigPresenter_Factory.newInstance(activityComponent.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractor.get()));
          }
          case 76: {
            return (T) fragmentComponent.injectMetronomePopupPresenter(MetronomePopupPresenter_Factory.newInstance(activityComponent.createMetronomePlayerInteractor()));
          }
          case 77: {
            return (T) fragmentComponent.injectPageSettingsPresenter(PageSettingsPresenter_Factory.newInstance(activityComponent.createPdfViewerConfigRepository(), (PdfNavigationInteractor) activityRetainedComponent.pdfNavigationInteractorProvider.get(), (Analytics) singletonComponent.analytics.get()));
          }
          case 78: {
            return (T) fragmentComponent.injectPencilConfigPresenter(PencilConfigPresenter_Factory.newInstance(activityComponent.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractor.get()));
          }
          // Each pitcher presenter receives its own new TonePlayer, so two live pitcher popups
          // would not share a player object.
          case 79: {
            return (T) fragmentComponent.injectPitcherPresenter(PitcherPresenter_Factory.newInstance(new TonePlayer(), activityComponent.createPdfViewerConfigRepository()));
          }
          case 80: {
            return (T) fragmentComponent.injectSetListWithScorePresenter(SetListWithScorePresenter_Factory.newInstance(singletonComponent.createSetListInteractor()));
          }
          case 81: {
            return (T) fragmentComponent.injectSetListForPdfViewerPresenter(SetListForPdfViewerPresenter_Factory.newInstance(activityComponent.activity, activityComponent.createOpenEntitiesInteractor(), activityComponent.createSyncModeInteractor(), singletonComponent.createDownloadServiceInteractor(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), (DownloadProgressPublisher) singletonComponent.downloadProgressPublisher.get(), (PdfNavigationInteractor) activityRetainedComponent.pdfNavigationInteractorProvider.get(), (AppSchedulers) singletonComponent.appSchedulers.get(), singletonComponent.createSetListInteractor()));
          }
          case 82: {
            return (T) fragmentComponent.injectCreateSymbolPresenter(CreateSymbolPresenter_Factory.newInstance(activityComponent.createAnnotationConfigRepository(), activityComponent.createSymbolInteractor()));
          }
          case 83: {
            return (T) fragmentComponent.injectShapeConfigPresenter(ShapeConfigPresenter_Factory.newInstance(activityComponent.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractor.get()));
          }
          case 84: {
            return (T) fragmentComponent.injectSymbolConfigPresenter(SymbolConfigPresenter_Factory.newInstance(activityComponent.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractor.get(), activityComponent.createSymbolInteractor()));
          }
          // The text tool additionally reads CurrentTextAnnotationUpdatePublisher from singletonComponent
          // and uses the activity-level annotation interactor, which case 72 also uses.
          case 85: {
            return (T) fragmentComponent.injectTextConfigPresenter(TextConfigPresenter_Factory.newInstance(activityComponent.createAnnotationConfigRepository(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractor.get(), activityComponent.createAnnotationInteractor(), (CurrentTextAnnotationUpdatePublisher) singletonComponent.currentTextAnnotationUpdatePublisher.get()));
          }
          // The tuner interactor is built by this component, while TunerPublisher and Analytics
          // come from singleton providers.
          case 86: {
            return (T) fragmentComponent.injectTunerPopupPresenter(TunerPopupPresenter_Factory.newInstance((AppSchedulers) singletonComponent.appSchedulers.get(), fragmentComponent.createTunerInteractor(), (TunerPublisher) singletonComponent.tunerPublisher.get(), activityComponent.createPdfViewerConfigRepository(), (Analytics) singletonComponent.analytics.get()));
          }
          case 87: {
            return (T) fragmentComponent.injectRecordingsContainerPresenter(RecordingsContainerPresenter_Factory.newInstance());
          }
          case 88: {
            return (T) fragmentComponent.injectScoresContainerPresenter(ScoresContainerPresenter_Factory.newInstance());
          }
          case 89: {
            return (T) fragmentComponent.injectScoreInfoPresenter(ScoreInfoPresenter_Factory.createPresenter((PdfActionPublisher) singletonComponent.pdfActionPublisher.get(), new NameFieldInteractor(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), (SharingInteractor) singletonComponent.sharingInteractor.get(), singletonComponent.createResourceInteractor(), (MainActivityRouter) singletonComponent.mainActivityRouter.get(), activityComponent.createCompositionInteractor(), singletonComponent.createBookmarkRepository()));
          }
          case 90: {
            return (T) fragmentComponent.injectSettingContainerPresenter(SettingContainerPresenter_Factory.newInstance());
          }
          // The about screen gathers repository and interactor access from all three parent
          // levels, including WebSocketConnection and several item repositories. Its dependency
          // list changes whenever any of those bindings move.
          case 91: {
            return (T) fragmentComponent.injectAboutAppPresenter(AboutAppPresenter_Factory.newInstance(fragmentComponent.createApiNavCacheInteractor(), activityComponent.createCurrentServerInteractor(), activityComponent.createAuthInteractor(), activityComponent.createSyncServiceInteractor(), activityComponent.createSubscriptionInteractor(), activityComponent.createIpGeoLocationInteractor(), activityComponent.createCachedFilesInteractor(), (WebSocketConnection) singletonComponent.webSocketConnection.get(), fragmentComponent.buildItemsCountInteractor(), singletonComponent.createAllItemRepository(), singletonComponent.createSyncRepository(), singletonComponent.createFolderAttributesRepository(), (UserRepository) singletonComponent.userRepository.get(), singletonComponent.createLocalFileRepository(), activityComponent.createAppConfigInteractor()));
          }
          // The debug info presenter reads server and settings repositories from singleton
          // providers. It also uses the upload, user-request and user-profile interactors built
          // for this fragment.
          case 92: {
            return (T) fragmentComponent.injectDebugInfoPresenter(DebugInfoPresenter_Factory.newInstance(fragmentComponent.createDebugInfoInteractor(), activityComponent.activity, fragmentComponent.createUploadFilesInteractor(), fragmentComponent.createUserRequestsInteractor(), fragmentComponent.createUserProfileInteractor(), (CurrentServerRepository) singletonComponent.currentServerRepository.get(), (SettingsRepository) singletonComponent.settingsRepository.get(), (Analytics) singletonComponent.analytics.get(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 93: {
            return (T) fragmentComponent.injectDownloadsListPresenter(DownloadsListPresenter_Factory.newInstance((LocalFileInteractor) singletonComponent.localFileInteractor.get(), singletonComponent.createDownloadServiceInteractor(), (DownloadProgressPublisher) singletonComponent.downloadProgressPublisher.get(), (SettingsRepository) singletonComponent.settingsRepository.get(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          case 94: {
            return (T) fragmentComponent.injectFeatureRequestPresenter(FeatureRequestPresenter_Factory.newInstance(fragmentComponent.createUserProfileInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), fragmentComponent.createUserRequestsInteractor()));
          }
          case 95: {
            return (T) fragmentComponent.injectHelpSupportContainerPresenter(HelpSupportContainerPresenter_Factory.newInstance());
          }
          case 96: {
            return (T) fragmentComponent.injectHelpSupportPresenter(HelpSupportPresenter_Factory.newInstance());
          }
          case 97: {
            return (T) fragmentComponent.injectLanguagePresenter(LanguagePresenter_Factory.newInstance((Analytics) singletonComponent.analytics.get()));
          }
          case 98: {
            return (T) fragmentComponent.injectAttributionLicensesPresenter(AttributionLicensesPresenter_Factory.newInstance(fragmentComponent.createAttributionLicensesInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));
          }
          // Main settings takes thirteen positional dependencies. As in case 34, swapping two
          // arguments of the same declared type would still compile.
          case 99: {
            return (T) fragmentComponent.injectMainSettingsPresenter(MainSettingsPresenter_Factory.newInstance(activityComponent.activity, fragmentComponent.createUserProfileInteractor(), (SettingsRepository) singletonComponent.settingsRepository.get(), activityComponent.createSyncModeInteractor(), activityComponent.createCachedFilesInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), activityComponent.createAuthInteractor(), (UserAuthPublisher) singletonComponent.userAuthPublisher.get(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), singletonComponent.createDownloadServiceInteractor(), activityComponent.createIpGeoLocationInteractor(), singletonComponent.createAppearanceRepository(), (SubscriptionRepository) singletonComponent.subscriptionRepository.get()));
          }
          // An id outside 0 to 99 means a provider was set up with an id this switch does not map.
          // It fails at once with the id in the message rather than returning null into a
          // presenter field.
          default: throw new AssertionError(switchId);
        }
      }

      /**
       * The cast to T is unchecked. If a provider's id does not match its declared type, the
       * mismatch only shows up as a ClassCastException where the caller uses the result.
       */
      @SuppressWarnings("unchecked")
      private T provideSecondHundred() {
        // Handles ids 100 to 121. Each case first evaluates all constructor arguments and builds
        // the presenter through its factory. It then passes the result to the matching inject
        // method, so member injection runs on the constructed object before it is returned.
        switch (switchId) {
          case 100: // com.lantato.app.presentation.settings.myprofile.MyProfilePresenter
          return (T) fragmentComponent.injectMyProfilePresenter(MyProfilePresenter_Factory.newInstance(fragmentComponent.createUserProfileInteractor(), (CurrentServerRepository) singletonComponent.currentServerRepository.get(), (WebSocketConnection) singletonComponent.webSocketConnection.get(), singletonComponent.createLantatoApiRepository(), (AppSchedulers) singletonComponent.appSchedulers.get()));

          case 101: // com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditPresenter
          return (T) fragmentComponent.injectMyProfileEditPresenter(MyProfileEditPresenter_Factory.newMyProfileEditPresenter((AppSchedulers) singletonComponent.appSchedulers.get(), fragmentComponent.createAvatarInteractor(), fragmentComponent.buildResetPasswordInteractor(), fragmentComponent.createUserProfileInteractor(), (CurrentServerRepository) singletonComponent.currentServerRepository.get(), (WebSocketConnection) singletonComponent.webSocketConnection.get()));

          case 102: // com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter
          return (T) fragmentComponent.injectSettingsNavigationPresenter2(SettingsNavigationPresenter_Factory.newSettingsNavigationPresenter(activityComponent.activity, fragmentComponent.createUserProfileInteractor(), (DialogPostActionPublisher) singletonComponent.dialogPostActionPublisher.get(), activityComponent.createAuthInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), (UserAuthPublisher) singletonComponent.userAuthPublisher.get(), (SyncInteractor) singletonComponent.syncInteractor.get()));

          case 103: // com.lantato.app.presentation.settings.notifications.NotificationsPresenter
          return (T) fragmentComponent.injectNotificationsPresenter(NotificationsPresenter_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule), (SettingsRepository) singletonComponent.settingsRepository.get()));

          case 104: // com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter
          return (T) fragmentComponent.injectReportOffensiveContentPresenter(ReportOffensiveContentPresenter_Factory.newInstance(fragmentComponent.createUserProfileInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), fragmentComponent.createUserRequestsInteractor()));

          case 105: // com.lantato.app.presentation.settings.splitscreen.SettingsPresenter
          // Cases 105, 110, 119 and 120 pass no constructor arguments, so anything these
          // presenters receive comes from the inject step.
          return (T) fragmentComponent.injectSettingsPresenter(SettingsPresenter_Factory.newInstance());

          case 106: // com.lantato.app.presentation.settings.subscription.SubscriptionPresenter
          return (T) fragmentComponent.injectSubscriptionPresenter(SubscriptionPresenter_Factory.newInstance(activityComponent.createSubscriptionInteractor(), (Analytics) singletonComponent.analytics.get()));

          case 107: // com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter
          return (T) fragmentComponent.injectSupportRequestPresenter(SupportRequestPresenter_Factory.newInstance(fragmentComponent.createUserProfileInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get(), fragmentComponent.createUserRequestsInteractor(), fragmentComponent.createDebugInfoInteractor()));

          case 108: // com.lantato.app.presentation.sharing.SharingPresenter
          return (T) fragmentComponent.injectSharingPresenter(SharingPresenter_Factory.newInstance((SharingStatePublisher) singletonComponent.sharingStatePublisher.get()));

          case 109: // com.lantato.app.presentation.sharing.accepted.SharingAcceptedPagePresenter
          // Takes the same dependencies as case 121, except that case 121 also takes a
          // MainActivityRouter.
          return (T) fragmentComponent.injectSharingAcceptedPagePresenter(SharingAcceptedPagePresenter_Factory.newInstance(activityComponent.activity, (SharingInteractor) singletonComponent.sharingInteractor.get(), (SharingStatePublisher) singletonComponent.sharingStatePublisher.get(), (DownloadProgressPublisher) singletonComponent.downloadProgressPublisher.get(), (PlaybackPublisher) singletonComponent.playbackPublisher.get(), activityComponent.createOpenEntitiesInteractor(), singletonComponent.createDownloadServiceInteractor(), activityComponent.createSyncModeInteractor(), singletonComponent.createSetListInteractor()));

          case 110: // com.lantato.app.presentation.sharing.container.SharingContainerPresenter
          return (T) fragmentComponent.injectSharingContainerPresenter(SharingContainerPresenter_Factory.newInstance());

          case 111: // com.lantato.app.presentation.sharing.dialog.AcceptShareItemDialogPresenter
          return (T) fragmentComponent.injectAcceptShareItemDialogPresenter(AcceptShareItemDialogPresenter_Factory.newInstance(activityComponent.activity, (SharingInteractor) singletonComponent.sharingInteractor.get(), (UserRepository) singletonComponent.userRepository.get(), activityComponent.createAuthInteractor()));

          case 112: // com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter
          return (T) fragmentComponent.injectShareAcceptItemDialogPresenter(ShareAcceptItemDialogPresenter_Factory.newInstance((SharingInteractor) singletonComponent.sharingInteractor.get()));

          case 113: // com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter
          return (T) fragmentComponent.injectShareItemDialogPresenter(ShareItemDialogPresenter_Factory.newInstance(activityComponent.activity, (SharingInteractor) singletonComponent.sharingInteractor.get(), fragmentComponent.createUploadFilesInteractor(), singletonComponent.createAllItemRepository(), singletonComponent.createSyncRepository(), (UserRepository) singletonComponent.userRepository.get(), activityComponent.createAuthInteractor()));

          case 114: // com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter
          return (T) fragmentComponent.injectShareLinkQrcodeDialogPresenter(ShareLinkQrcodeDialogPresenter_Factory.newInstance(activityComponent.activity, (SharingInteractor) singletonComponent.sharingInteractor.get(), fragmentComponent.buildQrcodeInteractor(), activityComponent.createCurrentServerInteractor()));

          case 115: // com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter
          return (T) fragmentComponent.injectShareRecipientIndividualPermissionDialogPresenter(ShareRecipientIndividualPermissionDialogPresenter_Factory.newInstance((SharingInteractor) singletonComponent.sharingInteractor.get()));

          case 116: // com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter
          return (T) fragmentComponent.injectShareRecipientListDialogPresenter(ShareRecipientListDialogPresenter_Factory.newInstance((SharingInteractor) singletonComponent.sharingInteractor.get(), (CurrentServerRepository) singletonComponent.currentServerRepository.get(), (UserRepository) singletonComponent.userRepository.get()));

          case 117: // com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter
          return (T) fragmentComponent.injectShareAcceptOptionsPopupPresenter(ShareAcceptOptionsPopupPresenter_Factory.newInstance((SharingInteractor) singletonComponent.sharingInteractor.get()));

          case 118: // com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter
          return (T) fragmentComponent.injectShareOptionsPopupPresenter(ShareOptionsPopupPresenter_Factory.newInstance(activityComponent.activity, (SharingInteractor) singletonComponent.sharingInteractor.get(), (LocalFileInteractor) singletonComponent.localFileInteractor.get(), singletonComponent.createSetListInteractor(), activityComponent.createOpenEntitiesInteractor(), singletonComponent.createDownloadServiceInteractor(), activityComponent.createSyncModeInteractor(), (AppSchedulers) singletonComponent.appSchedulers.get()));

          case 119: // com.lantato.app.presentation.sharing.popup.SharingFilterPopupPresenter
          return (T) fragmentComponent.injectSharingFilterPopupPresenter(SharingFilterPopupPresenter_Factory.newInstance());

          case 120: // com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter
          return (T) fragmentComponent.injectSharingSortPopupPresenter(SharingSortPopupPresenter_Factory.newInstance());

          case 121: // com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter
          // Cases 102, 111 and 113 take the router from the activity component. This case instead
          // takes MainActivityRouter from the singleton component's provider.
          return (T) fragmentComponent.injectSharingSharedPagePresenter(SharingSharedPagePresenter_Factory.newInstance(activityComponent.activity, (SharingInteractor) singletonComponent.sharingInteractor.get(), (SharingStatePublisher) singletonComponent.sharingStatePublisher.get(), (DownloadProgressPublisher) singletonComponent.downloadProgressPublisher.get(), (PlaybackPublisher) singletonComponent.playbackPublisher.get(), activityComponent.createOpenEntitiesInteractor(), singletonComponent.createDownloadServiceInteractor(), activityComponent.createSyncModeInteractor(), (MainActivityRouter) singletonComponent.mainActivityRouter.get(), singletonComponent.createSetListInteractor()));

          // An id inside the 100 block with no case, such as 122, ends here instead of returning
          // null. A presenter added in this range needs its own case.
          default: throw new AssertionError(switchId);
        }
      }
    }
  }

  /**
   * Component for views inside fragments. It keeps the full chain of enclosing components down to
   * the fragment component.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentComponent = this;

    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    private ViewWithFragmentCImpl(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        FragmentComponentImpl fragmentComponent, View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }
  }

  /**
   * Service components are built from the singleton component alone, so no activity-retained,
   * activity or fragment bindings are reachable from them.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private Service service;

    private final SingletonComponentImpl singletonComponent;

    private ServiceCBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // build() refuses to run until service(...) has been called. checkBuilderRequirement throws
      // IllegalStateException when the field is still null.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonComponent, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected here with a NullPointerException, so the failure points at the
      // setter call rather than at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Receives only the singleton and activity-retained components. Nothing built in a view model
   * component can therefore depend on the Activity, a Fragment or a View.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private ViewModelCBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both the handle and the lifecycle must be set, in either order, before build. Whichever
      // one is missing causes an IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private View view;

    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private ViewCBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // For views outside fragments. The view must be set before build, and the result sees
      // activity-level bindings but no fragment ones.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Unlike ViewCBuilder, this builder also carries the fragment component, so views created inside
   * a fragment can use fragment-level bindings.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private View view;

    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    private ViewWithFragmentCBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        FragmentComponentImpl fragmentComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;

    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private FragmentCBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // The fragment must be set first. Each build() call makes a new FragmentComponentImpl, so
      // calling it twice on one builder yields two separate components for the same fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here with a NullPointerException instead of being reported later by
      // build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final SingletonComponentImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private ActivityCBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // The activity must be set first. Each build() call creates a new ActivityCImpl under
      // the same activity-retained component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponent;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // This builder has no required inputs. Every call creates a fresh ActivityRetainedCImpl
      // over the same singleton component.
      return new ActivityRetainedCImpl(singletonComponent);
    }
  }
}
