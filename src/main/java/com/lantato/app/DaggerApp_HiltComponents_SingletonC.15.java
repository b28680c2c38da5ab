package com.lantato.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.presentation.auth.createprofile.UpdateProfilePresenter;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthPresenter;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogPresenter;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorPresenter;
import com.lantato.app.presentation.folder.type.AutomaticFoldersPresenter;
import com.lantato.app.presentation.home.HomeContainerPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStylePresenter;
import com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerPresenter;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationPresenter;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserPresenter;
import com.lantato.app.presentation.library.LibraryContainerPresenter;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToListPresenter;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerPresenter;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupPresenter;
import com.lantato.app.presentation.settings.myprofile.MyProfilePresenter;
import com.lantato.app.presentation.settings.myprofile.MyProfilePresenter_Factory;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditPresenter_Factory;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter_Factory;
import com.lantato.app.presentation.settings.notifications.NotificationsPresenter;
import com.lantato.app.presentation.settings.notifications.NotificationsPresenter_Factory;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter;
import com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter_Factory;
import com.lantato.app.presentation.settings.splitscreen.SettingsPresenter_Factory;
import com.lantato.app.presentation.settings.subscription.SubscriptionPresenter_Factory;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter_Factory;
import com.lantato.app.presentation.sharing.SharingPresenter_Factory;
import com.lantato.app.presentation.sharing.SharingStatePublisher;
import com.lantato.app.presentation.sharing.accepted.SharingAcceptedPagePresenter_Factory;
import com.lantato.app.presentation.sharing.container.SharingContainerPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.AcceptShareItemDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter_Factory;
import com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter_Factory;
import com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter_Factory;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupPresenter_Factory;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter_Factory;
import com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter_Factory;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.publisher.DownloadProgressPublisher;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.WebSocketConnection;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Fragment-level component. It keeps the three enclosing components so its presenters can
   * combine dependencies from every wider scope.
   */
  private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
    private Provider<AdvancedFilterByFirstPublicationPresenter> advancedFilterByFirstPublicationPresenterProvider;

    private Provider<AdvancedFilterByInstrumentPresenter> advancedFilterByInstrumentPresenterProvider;

    private Provider<MetronomePopupPresenter> metronomePopupPresenterProvider;

    private Provider<AdvancedFilterByWorkStylePresenter> advancedFilterByWorkStylePresenterProvider;

    private Provider<LantatoByComposerPresenter> lantatoByComposerPresenterProvider;

    private Provider<FavoriteComposersPresenter> favoriteComposersPresenterProvider;

    private Provider<LantatoNavigationPresenter> lantatoNavigationPresenterProvider;

    private Provider<LantatoNavigationHostPresenter> lantatoNavigationHostPresenterProvider;

    private Provider<MyProfilePresenter> myProfilePresenterProvider;

    private Provider<SearchBrowserPresenter> searchBrowserPresenterProvider;

    private Provider<LibraryContainerPresenter> libraryContainerPresenterProvider;

    private Provider<NotificationsPresenter> notificationsPresenterProvider;

    private Provider<UpdateProfilePresenter> updateProfilePresenterProvider;

    private Provider<ReportOffensiveContentPresenter> reportOffensiveContentPresenterProvider;

    private Provider<NeedPasswordSocialAuthPresenter> needPasswordSocialAuthPresenterProvider;

    private Provider<AddLocalFileToListPresenter> addLocalFileToListPresenterProvider;

    private Provider<SupportRequestPresenter> supportRequestPresenterProvider;

    private Provider<SyncDisabledDialogPresenter> syncDisabledDialogPresenterProvider;

    private Provider<SyncModeSelectorPresenter> syncModeSelectorPresenterProvider;

    private Provider<SetListContainerPresenter> setListContainerPresenterProvider;

    private Provider<AutomaticFoldersPresenter> automaticFoldersPresenterProvider;

    private Provider<HomeContainerPresenter> homeContainerPresenterProvider;

    /**
     * Self-reference, so the SwitchProvider cases reach this component through a named field just
     * as they reach the enclosing ones.
     */
    private final FragmentComponentImpl fragmentComponent = this;

    private final SingletonComponent2 singletonCImpl;

    private final ActivityRetainedComponent2 activityRetainedCImpl;

    private final ActivityComponent2 activityCImpl;

    /**
     * One provider class serves every presenter of the fragment component, and switchId selects
     * what get() builds. It keeps all four component references so any case can reach singleton,
     * activity-retained, activity or fragment bindings.
     */
    private static final class SwitchProvider<T> implements Provider<T> {
      private final SingletonComponent2 singletonCImpl;

      private final ActivityRetainedComponent2 activityRetainedCImpl;

      private final ActivityComponent2 activityCImpl;

      private final FragmentComponentImpl fragmentComponent;

      private final int switchId;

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
          return (T) fragmentComponent.injectMyProfilePresenter(MyProfilePresenter_Factory.newInstance(fragmentComponent.userProfileInteractor(), (CurrentServerRepository) singletonCImpl.currentServerRepositoryProvider.get(), (WebSocketConnection) singletonCImpl.webSocketConnectionProvider.get(), singletonCImpl.createLantatoApiRepository(), (AppSchedulers) singletonCImpl.provideAppSchedulersProvider.get()));

          case 101: // com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditPresenter
          return (T) fragmentComponent.injectMyProfileEditPresenter(MyProfileEditPresenter_Factory.newInstance((AppSchedulers) singletonCImpl.provideAppSchedulersProvider.get(), fragmentComponent.avatarInteractor(), fragmentComponent.resetPasswordInteractor(), fragmentComponent.userProfileInteractor(), (CurrentServerRepository) singletonCImpl.currentServerRepositoryProvider.get(), (WebSocketConnection) singletonCImpl.webSocketConnectionProvider.get()));

          case 102: // com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter
          return (T) fragmentComponent.injectSettingsNavigationPresenter(SettingsNavigationPresenter_Factory.newInstance(activityCImpl.activity, fragmentComponent.userProfileInteractor(), (DialogPostActionPublisher) singletonCImpl.dialogPostActionPublisherProvider.get(), activityCImpl.router(), (AppSchedulers) singletonCImpl.provideAppSchedulersProvider.get(), (UserAuthPublisher) singletonCImpl.userAuthPublisherProvider.get(), (SyncInteractor) singletonCImpl.syncInteractorProvider.get()));

          case 103: // com.lantato.app.presentation.settings.notifications.NotificationsPresenter
          return (T) fragmentComponent.injectNotificationsPresenter(NotificationsPresenter_Factory.newInstance(activityCImpl.activity, (SettingsRepository) singletonCImpl.settingsRepositoryProvider.get()));

          case 104: // com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentPresenter
          return (T) fragmentComponent.injectReportOffensiveContentPresenter(ReportOffensiveContentPresenter_Factory.newInstance(fragmentComponent.userProfileInteractor(), (AppSchedulers) singletonCImpl.provideAppSchedulersProvider.get(), fragmentComponent.userRequestsInteractor()));

          case 105: // com.lantato.app.presentation.settings.splitscreen.SettingsPresenter
          // Cases 105, 110, 119 and 120 pass no constructor arguments, so anything these
          // presenters receive comes from the inject step.
          return (T) fragmentComponent.injectSettingsPresenter(SettingsPresenter_Factory.newInstance());

          case 106: // com.lantato.app.presentation.settings.subscription.SubscriptionPresenter
          return (T) fragmentComponent.injectSubscriptionPresenter(SubscriptionPresenter_Factory.newInstance(activityCImpl.billingInteractor(), (Analytics) singletonCImpl.analyticsProvider.get()));

          case 107: // com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter
          return (T) fragmentComponent.injectSupportRequestPresenter(SupportRequestPresenter_Factory.newInstance(fragmentComponent.userProfileInteractor(), (AppSchedulers) singletonCImpl.provideAppSchedulersProvider.get(), fragmentComponent.userRequestsInteractor(), fragmentComponent.debugInfoInteractor()));

          case 108: // com.lantato.app.presentation.sharing.SharingPresenter
          return (T) fragmentComponent.injectSharingPresenter(SharingPresenter_Factory.newInstance((SharingStatePublisher) singletonCImpl.sharingStatePublisherProvider.get()));

          case 109: // com.lantato.app.presentation.sharing.accepted.SharingAcceptedPagePresenter
          // Takes the same dependencies as case 121, except that case 121 also takes a
          // MainActivityRouter.
          return (T) fragmentComponent.injectSharingAcceptedPagePresenter(SharingAcceptedPagePresenter_Factory.newInstance(activityCImpl.activity, (SharingInteractor) singletonCImpl.sharingInteractorProvider.get(), (SharingStatePublisher) singletonCImpl.sharingStatePublisherProvider.get(), (DownloadProgressPublisher) singletonCImpl.downloadProgressPublisherProvider.get(), (PlaybackPublisher) singletonCImpl.playbackPublisherProvider.get(), activityCImpl.playbackInteractor(), singletonCImpl.downloadInteractor(), activityCImpl.openFileInteractor(), singletonCImpl.sharedItemsRepository()));

          case 110: // com.lantato.app.presentation.sharing.container.SharingContainerPresenter
          return (T) fragmentComponent.injectSharingContainerPresenter(SharingContainerPresenter_Factory.newInstance());

          case 111: // com.lantato.app.presentation.sharing.dialog.AcceptShareItemDialogPresenter
          return (T) fragmentComponent.injectAcceptShareItemDialogPresenter(AcceptShareItemDialogPresenter_Factory.newInstance(activityCImpl.activity, (SharingInteractor) singletonCImpl.sharingInteractorProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), activityCImpl.router()));

          case 112: // com.lantato.app.presentation.sharing.dialog.ShareAcceptItemDialogPresenter
          return (T) fragmentComponent.injectShareAcceptItemDialogPresenter(ShareAcceptItemDialogPresenter_Factory.newInstance((SharingInteractor) singletonCImpl.sharingInteractorProvider.get()));

          case 113: // com.lantato.app.presentation.sharing.dialog.ShareItemDialogPresenter
          return (T) fragmentComponent.injectShareItemDialogPresenter(ShareItemDialogPresenter_Factory.newInstance(activityCImpl.activity, (SharingInteractor) singletonCImpl.sharingInteractorProvider.get(), fragmentComponent.uploadFilesInteractor(), singletonCImpl.folderRepository(), singletonCImpl.setListRepository(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), activityCImpl.router()));

          case 114: // com.lantato.app.presentation.sharing.dialog.ShareLinkQrcodeDialogPresenter
          return (T) fragmentComponent.injectShareLinkQrcodeDialogPresenter(ShareLinkQrcodeDialogPresenter_Factory.newInstance(activityCImpl.activity, (SharingInteractor) singletonCImpl.sharingInteractorProvider.get(), fragmentComponent.qrcodeInteractor(), activityCImpl.shareInteractor()));

          case 115: // com.lantato.app.presentation.sharing.dialog.ShareRecipientIndividualPermissionDialogPresenter
          return (T) fragmentComponent.injectShareRecipientIndividualPermissionDialogPresenter(ShareRecipientIndividualPermissionDialogPresenter_Factory.newInstance((SharingInteractor) singletonCImpl.sharingInteractorProvider.get()));

          case 116: // com.lantato.app.presentation.sharing.dialog.ShareRecipientListDialogPresenter
          return (T) fragmentComponent.injectShareRecipientListDialogPresenter(ShareRecipientListDialogPresenter_Factory.newInstance((SharingInteractor) singletonCImpl.sharingInteractorProvider.get(), (CurrentServerRepository) singletonCImpl.currentServerRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get()));

          case 117: // com.lantato.app.presentation.sharing.popup.ShareAcceptOptionsPopupPresenter
          return (T) fragmentComponent.injectShareAcceptOptionsPopupPresenter(ShareAcceptOptionsPopupPresenter_Factory.newInstance((SharingInteractor) singletonCImpl.sharingInteractorProvider.get()));

          case 118: // com.lantato.app.presentation.sharing.popup.ShareOptionsPopupPresenter
          return (T) fragmentComponent.injectShareOptionsPopupPresenter(ShareOptionsPopupPresenter_Factory.newInstance(activityCImpl.activity, (SharingInteractor) singletonCImpl.sharingInteractorProvider.get(), (LocalFileInteractor) singletonCImpl.localFileInteractorProvider.get(), singletonCImpl.sharedItemsRepository(), activityCImpl.playbackInteractor(), singletonCImpl.downloadInteractor(), activityCImpl.openFileInteractor(), (AppSchedulers) singletonCImpl.provideAppSchedulersProvider.get()));

          case 119: // com.lantato.app.presentation.sharing.popup.SharingFilterPopupPresenter
          return (T) fragmentComponent.injectSharingFilterPopupPresenter(SharingFilterPopupPresenter_Factory.newInstance());

          case 120: // com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter
          return (T) fragmentComponent.injectSharingSortPopupPresenter(SharingSortPopupPresenter_Factory.newInstance());

          case 121: // com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter
          // Cases 102, 111 and 113 take the router from the activity component. This case instead
          // takes MainActivityRouter from the singleton component's provider.
          return (T) fragmentComponent.injectSharingSharedPagePresenter(SharingSharedPagePresenter_Factory.newInstance(activityCImpl.activity, (SharingInteractor) singletonCImpl.sharingInteractorProvider.get(), (SharingStatePublisher) singletonCImpl.sharingStatePublisherProvider.get(), (DownloadProgressPublisher) singletonCImpl.downloadProgressPublisherProvider.get(), (PlaybackPublisher) singletonCImpl.playbackPublisherProvider.get(), activityCImpl.playbackInteractor(), singletonCImpl.downloadInteractor(), activityCImpl.openFileInteractor(), (MainActivityRouter) singletonCImpl.mainActivityRouterProvider.get(), singletonCImpl.sharedItemsRepository()));

          // An id inside the 100 block with no case, such as 122, ends here instead of returning
          // null. A presenter added in this range needs its own case.
          default: throw new AssertionError(switchId);
        }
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
    }
  }

  /**
   * Component for views inside fragments. It keeps the full chain of enclosing components down to
   * the fragment component.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonComponent2 singletonCImpl;

    private final ActivityRetainedComponent2 activityRetainedCImpl;

    private final ActivityComponent2 activityCImpl;

    private final FragmentComponentImpl fragmentComponent;

    private ViewWithFragmentCImpl(SingletonComponent2 singletonCImpl,
        ActivityRetainedComponent2 activityRetainedCImpl, ActivityComponent2 activityCImpl,
        FragmentComponentImpl fragmentComponent, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentComponent = fragmentComponent;
    }
  }

  /**
   * Service components are built from the singleton component alone, so no activity-retained,
   * activity or fragment bindings are reachable from them.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private Service service;

    private final SingletonComponent2 singletonCImpl;

    @Override
    public App_HiltComponents.ServiceC build() {
      // build() refuses to run until service(...) has been called. checkBuilderRequirement throws
      // IllegalStateException when the field is still null.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected here with a NullPointerException, so the failure points at the
      // setter call rather than at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceCBuilder(SingletonComponent2 singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Receives only the singleton and activity-retained components. Nothing built in a view model
   * component can therefore depend on the Activity, a Fragment or a View.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final SingletonComponent2 singletonCImpl;

    private final ActivityRetainedComponent2 activityRetainedCImpl;

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both the handle and the lifecycle must be set, in either order, before build. Whichever
      // one is missing causes an IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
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

    private ViewModelCBuilder(SingletonComponent2 singletonCImpl,
        ActivityRetainedComponent2 activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private View view;

    private final SingletonComponent2 singletonCImpl;

    private final ActivityRetainedComponent2 activityRetainedCImpl;

    private final ActivityComponent2 activityCImpl;

    @Override
    public App_HiltComponents.ViewC build() {
      // For views outside fragments. The view must be set before build, and the result sees
      // activity-level bindings but no fragment ones.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewCBuilder(SingletonComponent2 singletonCImpl,
        ActivityRetainedComponent2 activityRetainedCImpl, ActivityComponent2 activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Unlike ViewCBuilder, this builder also carries the fragment component, so views created inside
   * a fragment can use fragment-level bindings.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private View view;

    private final SingletonComponent2 singletonCImpl;

    private final ActivityRetainedComponent2 activityRetainedCImpl;

    private final ActivityComponent2 activityCImpl;

    private final FragmentComponentImpl fragmentComponent;

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentComponent, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewWithFragmentCBuilder(SingletonComponent2 singletonCImpl,
        ActivityRetainedComponent2 activityRetainedCImpl, ActivityComponent2 activityCImpl,
        FragmentComponentImpl fragmentComponent) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentComponent = fragmentComponent;
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;

    private final SingletonComponent2 singletonCImpl;

    private final ActivityRetainedComponent2 activityRetainedCImpl;

    private final ActivityComponent2 activityCImpl;

    @Override
    public App_HiltComponents.FragmentC build() {
      // The fragment must be set first. Each build() call makes a new FragmentComponentImpl, so
      // calling it twice on one builder yields two separate components for the same fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here with a NullPointerException instead of being reported later by
      // build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentCBuilder(SingletonComponent2 singletonCImpl,
        ActivityRetainedComponent2 activityRetainedCImpl, ActivityComponent2 activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final SingletonComponent2 singletonCImpl;

    private final ActivityRetainedComponent2 activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // The activity must be set first. Each build() call creates a new ActivityComponent2 under
      // the same activity-retained component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponent2(singletonCImpl, activityRetainedCImpl, activity);
    }

    private ActivityCBuilder(SingletonComponent2 singletonCImpl,
        ActivityRetainedComponent2 activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponent2 singletonCImpl;

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // This builder has no required inputs. Every call creates a fresh ActivityRetainedComponent2
      // over the same singleton component.
      return new ActivityRetainedComponent2(singletonCImpl);
    }

    private ActivityRetainedCBuilder(SingletonComponent2 singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
