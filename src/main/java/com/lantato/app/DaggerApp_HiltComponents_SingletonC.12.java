package com.lantato.app;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthFragmentInDialog;
import com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog;
import com.lantato.app.presentation.auth.resetpasswordsuccess.ResetPasswordSuccessFragmentInDialog;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.subscription.SubscriptionRequiredPresenter;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.folder.all.AllAutomaticFoldersPresenter;
import com.lantato.app.presentation.lantato.DiscoverContainerFragment;
import com.lantato.app.presentation.lantato.DiscoverContainerFragment_MembersInjector;
import com.lantato.app.presentation.lantato.DiscoverContainerPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupAdapter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication.AdvancedFilterByFirstPublicationFragmentInDialog_MembersInjector;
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
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayFragmentInDialog;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayPresenter;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsFragmentInDialog;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationFragment;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment;
import com.lantato.app.presentation.lantato.placeholder.LantatoNoResultPlaceholderFragment;
import com.lantato.app.presentation.library.LibraryFragment;
import com.lantato.app.presentation.library.LibraryFragment_MembersInjector;
import com.lantato.app.presentation.library.LibraryPresenter;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPresenter;
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter;
import com.lantato.app.presentation.localFile.setList.content.SetListContentAdapter;
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment;
import com.lantato.app.presentation.localFile.setList.content.SetListContentFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.content.SetListContentPresenter;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationPresenter;
import com.lantato.app.presentation.media.popups.NowPlayingFragmentInDialog;
import com.lantato.app.presentation.omnisearch.OmniSearchMoreOptionsPopup;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.color.ColorConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pencil.PencilConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.pitcher.PitcherPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePresenter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerAdapter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerFragment;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapeConfigPresenter;
import com.lantato.app.presentation.recordings.tab.filter.RecordingsFilterPopupFragment;
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog;
import com.lantato.app.presentation.scores.tab.filter.ScoresFilterPopupFragment;
import com.lantato.app.presentation.scores.tab.sort.FilesSortPopupFragment;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment;
import com.lantato.app.presentation.settings.downloads.DownloadsListAdapter;
import com.lantato.app.presentation.settings.downloads.DownloadsListFragment;
import com.lantato.app.presentation.settings.downloads.DownloadsListFragment_MembersInjector;
import com.lantato.app.presentation.settings.downloads.DownloadsListPresenter;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment_MembersInjector;
import com.lantato.app.presentation.settings.mainsettings.MainSettingsPresenter;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment;
import com.lantato.app.presentation.settings.splitscreen.SettingsFragment;
import com.lantato.app.presentation.settings.subscription.SubscriptionFragment;
import com.lantato.app.presentation.settings.subscription.SubscriptionFragment_MembersInjector;
import com.lantato.app.presentation.settings.subscription.SubscriptionPresenter;
import com.lantato.app.presentation.settings.subscription.managed.SubscriptionManagedStoreFragmentInDialog;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestFragment;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestFragment_MembersInjector;
import com.lantato.app.presentation.settings.supportrequest.SupportRequestPresenter;
import com.lantato.app.presentation.sharing.popup.SharingFilterPopupFragment;
import com.lantato.core.analytics.Analytics;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * This holds the component implementations for the application. The nested fragment component
 * relies on the singleton, retained and activity components held here.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * This is the fragment-level component. Every inject method below fills the members of one
   * fragment or presenter type, using bindings from this component and its enclosing ones.
   */
  private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {

    /**
     * The provider fields are not final. They must be assigned before any inject method reads
     * them, because every DoubleCheck.lazy call and every presenter Lazy depends on them.
     */
    private Provider<AdvancedFilterByFirstPublicationPresenter> advancedFilterByFirstPublicationPresenterProvider;

    private Provider<ColorConfigPresenter> colorConfigPresenterProvider;

    private Provider<AdvancedFilterByInstrumentPresenter> advancedFilterByInstrumentPresenterProvider;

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

    private Provider<DownloadDelayPresenter> downloadDelayPresenterProvider;

    private Provider<DownloadsListPresenter> downloadsListPresenterProvider;

    private Provider<MainSettingsPresenter> mainSettingsPresenterProvider;

    private Provider<LibraryPresenter> libraryPresenterProvider;

    private Provider<SubscriptionPresenter> subscriptionPresenterProvider;

    private Provider<SupportRequestPresenter> supportRequestPresenterProvider;

    private Provider<SubscriptionRequiredPresenter> subscriptionRequiredPresenterProvider;

    private Provider<ScoreLikeOptionPresenter> scoreLikeOptionPresenterProvider;

    private Provider<LocalFileOptionsPresenter> localFileOptionsPresenterProvider;

    private Provider<AllAutomaticFoldersPresenter> allAutomaticFoldersPresenterProvider;

    private Provider<SetListContentPresenter> setListContentPresenterProvider;

    private Provider<SetListNavigationPresenter> setListNavigationPresenterProvider;

    private Provider<DiscoverContainerPresenter> discoverContainerPresenterProvider;

    private Provider<AdvancedFilterByChamberGroupPresenter> advancedFilterByChamberGroupPresenterProvider;

    /**
     * Holding a reference to itself lets this component pass itself on as the parent of child
     * components, the same way it passes the enclosing components.
     */
    private final FragmentComponentImpl fragmentComponent = this;

    /**
     * The enclosing singleton, activity-retained and activity components are kept so that bindings
     * from wider scopes can be reached from here. They are final and do not change over the
     * component's life.
     */
    private final SingletonComponent2 singletonComponent;

    private final ActivityRetainedComponent2 activityRetainedComponent;

    private final ActivityCImpl activityComponent;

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
      DiscoverContainerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(discoverContainerPresenterProvider));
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
      SetListContentFragment_MembersInjector.injectAdapter(instance, new SetListContentAdapter());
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
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private DiscoverContainerPresenter injectDiscoverContainerPresenter(
        DiscoverContainerPresenter instance) {
      // This uses the same per-call presenterDependency() lookup as every other presenter here.
      // Changing what that method returns affects all presenters in this component at once.
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private LibraryPresenter injectLibraryPresenter(LibraryPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListContentPresenter injectSetListContentPresenter(SetListContentPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscriptionPresenter injectSubscriptionPresenter(SubscriptionPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByChamberGroupFragmentInDialog injectAdvancedFilterByChamberGroupFragmentInDialog2(
        AdvancedFilterByChamberGroupFragmentInDialog instance) {
      // The chamber-group dialog gets a lazy presenter and a fresh adapter, the same pattern as
      // the set-list content fragment.
      AdvancedFilterByChamberGroupFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(advancedFilterByChamberGroupPresenterProvider));
      AdvancedFilterByChamberGroupFragmentInDialog_MembersInjector.injectAdapter(instance,
          new AdvancedFilterByChamberGroupAdapter());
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
      LocalFileOptionsPopupFragment_MembersInjector.injectPrintAdapter(instance, activityComponent.createPdfPrintAdapter());
      // Unlike the presenters, analytics is fetched at once with get(), so the singleton binding
      // is resolved when the fragment is injected, not on first use. The cast ties this line to
      // the type that analyticsProvider yields.
      LocalFileOptionsPopupFragment_MembersInjector.injectAnalytics(instance, (Analytics) singletonComponent.analyticsProvider.get());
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
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadDelayPresenter injectDownloadDelayPresenter(DownloadDelayPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private LocalFileOptionsPresenter injectLocalFileOptionsPresenter(
        LocalFileOptionsPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListForPdfViewerPresenter injectSetListForPdfViewerPresenter(
        SetListForPdfViewerPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private SubscriptionRequiredPresenter injectSubscriptionRequiredPresenter(
        SubscriptionRequiredPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByFirstPublicationFragmentInDialog injectAdvancedFilterByFirstPublicationFragmentInDialog2(
        AdvancedFilterByFirstPublicationFragmentInDialog instance) {
      AdvancedFilterByFirstPublicationFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(advancedFilterByFirstPublicationPresenterProvider));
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
      // This member injector method is named injectSetListNavigationPresenter, not injectPresenter
      // as in the other fragments. The field name on the fragment side follows that name.
      SetListNavigationFragment_MembersInjector.injectSetListNavigationPresenter(instance, DoubleCheck.lazy(setListNavigationPresenterProvider));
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
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private DownloadsListPresenter injectDownloadsListPresenter(DownloadsListPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private MainSettingsPresenter injectMainSettingsPresenter(MainSettingsPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListNavigationPresenter injectSetListNavigationPresenter(
        SetListNavigationPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    @CanIgnoreReturnValue
    private SupportRequestPresenter injectSupportRequestPresenter(SupportRequestPresenter instance) {
      BasePresenter_MembersInjector.injectDependency(instance, activityComponent.presenterDependency());
      return instance;
    }

    /**
     * This overrides a method of the component's supertype. The fragment has no injected members,
     * so the body does nothing, but the method must stay because the supertype declares it.
     */
    @Override
    public void injectRecordingsFilterPopupFragment(
        RecordingsFilterPopupFragment recordingsFilterPopupFragment) {
    }

    @Override
    public void injectLantatoNoResultPlaceholderFragment(
        LantatoNoResultPlaceholderFragment lantatoNoResultPlaceholderFragment) {
    }

    @Override
    public void injectNowPlayingFragmentInDialog(
        NowPlayingFragmentInDialog nowPlayingFragmentInDialog) {
      // The public entry point only forwards to a private helper that takes the same argument. The
      // helper's return value is ignored.
      injectNowPlayingFragmentInDialog2(nowPlayingFragmentInDialog);
    }

    @Override
    public void injectColorConfigPopupFragment(ColorConfigPopupFragment colorConfigPopupFragment) {
      injectColorConfigPopupFragment2(colorConfigPopupFragment);
    }

    /**
     * The body is empty because this popup has no members to inject. The override still has to
     * exist to satisfy the supertype.
     */
    @Override
    public void injectFilesSortPopupFragment(FilesSortPopupFragment filesSortPopupFragment) {
    }

    /**
     * In this pair the public method carries the 2 suffix and the private helper has none, the
     * reverse of the other pairs here. Any rename must keep the override matching the supertype.
     */
    @Override
    public void injectMetronomePopupFragment2(MetronomePopupFragment metronomePopupFragment) {
      injectMetronomePopupFragment(metronomePopupFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
      injectSettingsFragment2(fragment);
    }

    @Override
    public void injectNeedPasswordSocialAuthFragmentInDialog(
        NeedPasswordSocialAuthFragmentInDialog needPasswordSocialAuthFragmentInDialog) {
      injectNeedPasswordSocialAuthFragmentInDialog2(needPasswordSocialAuthFragmentInDialog);
    }

    @Override
    public void injectScoresFilterPopupFragment(ScoresFilterPopupFragment scoresFilterPopupFragment) {
    }

    @Override
    public void injectEraserConfigPopupFragment(
        EraserConfigPopupFragment eraserConfigPopupFragment) {
      injectEraserConfigPopupFragment2(eraserConfigPopupFragment);
    }

    @Override
    public void injectCompositionPageFragment(CompositionPageFragment fragment) {
      // The public override forwards to the helper that does the actual member injection for this
      // fragment type.
      injectCompositionPageFragment2(fragment);
    }

    @Override
    public void injectLocalFileOptionsPopupFragment(
        LocalFileOptionsPopupFragment localFileOptionsPopupFragment) {
      injectLocalFileOptionsPopupFragment2(localFileOptionsPopupFragment);
    }

    @Override
    public void injectLantatoNavigationHostFragment(
        LantatoNavigationHostFragment lantatoNavigationHostFragment) {
      injectLantatoNavigationHostFragment2(lantatoNavigationHostFragment);
    }

    @Override
    public void injectNeedEmailFacebookAuthFragmentInDialog(
        NeedEmailFacebookAuthFragmentInDialog needEmailFacebookAuthFragmentInDialog) {
      injectNeedEmailFacebookAuthFragmentInDialog2(needEmailFacebookAuthFragmentInDialog);
    }

    @Override
    public void injectAddLocalFileToSetListFragmentInDialog(
        AddLocalFileToSetListFragmentInDialog addLocalFileToSetListFragmentInDialog) {
      injectAddLocalFileToSetListFragmentInDialog2(addLocalFileToSetListFragmentInDialog);
    }

    @Override
    public void injectTermsAndAgreementsFragmentInDialog(
        TermsAndAgreementsFragmentInDialog termsAndAgreementsFragmentInDialog) {
      injectTermsAndAgreementsFragmentInDialog2(termsAndAgreementsFragmentInDialog);
    }

    /**
     * Nothing is injected into this dialog. The method is kept only to match the supertype's
     * signature.
     */
    @Override
    public void injectResetPasswordSuccessFragmentInDialog(
        ResetPasswordSuccessFragmentInDialog resetPasswordSuccessFragmentInDialog) {
    }

    @Override
    public void injectOmniSearchMoreOptionsPopup(OmniSearchMoreOptionsPopup omniSearchMoreOptionsPopup) {
    }

    @Override
    public void injectCreateNewListFragment(CreateNewListFragment createNewListFragment) {
      injectCreateNewListFragment2(createNewListFragment);
    }

    @Override
    public void injectLantatoNavigationFragment(LantatoNavigationFragment lantatoNavigationFragment) {
      injectLantatoNavigationFragment2(lantatoNavigationFragment);
    }

    @Override
    public void injectSetListContentFragment(SetListContentFragment setListContentFragment) {
      // The returned instance is ignored. The point of the call is the side effect on the
      // fragment's fields.
      injectSetListContentFragment2(setListContentFragment);
    }

    @Override
    public void injectSubscriptionManagedStoreFragmentInDialog(
        SubscriptionManagedStoreFragmentInDialog subscriptionManagedStoreFragmentInDialog) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The builder receives all four enclosing components. Views created under this fragment can
      // then resolve bindings from every wider scope as well as from this fragment's scope.
      return new ViewWithFragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }

    @Override
    public void injectSharingFilterPopupFragment(SharingFilterPopupFragment fragment) {
      // The helper called here has the suffix 3, not 2 as in the other forwarding methods. It is
      // used by name exactly as it stands.
      injectSharingFilterPopupFragment3(fragment);
    }

    @Override
    public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
      // This forwards to injectSubscriptionFragment2, which sets only the lazy presenter.
      injectSubscriptionFragment2(subscriptionFragment);
    }

    @Override
    public void injectScoreInfoFragmentInDialog(
        ScoreInfoFragmentInDialog scoreInfoFragmentInDialog) {
      injectScoreInfoFragmentInDialog2(scoreInfoFragmentInDialog);
    }

    @Override
    public void injectMyProfileEditFragment(MyProfileEditFragment fragment) {
      injectMyProfileEditFragment2(fragment);
    }

    @Override
    public void injectAddSetListToSetListFragmentInDialog(
        AddSetListToSetListFragmentInDialog addSetListToSetListFragmentInDialog) {
      injectAddSetListToSetListFragmentInDialog2(addSetListToSetListFragmentInDialog);
    }

    @Override
    public void injectShapeConfigPopupFragment(ShapeConfigPopupFragment shapeConfigPopupFragment) {
      injectShapeConfigPopupFragment2(shapeConfigPopupFragment);
    }

    @Override
    public void injectAddAdvancedFilterFragmentInDialog(
        AddAdvancedFilterFragmentInDialog addAdvancedFilterFragmentInDialog) {
      injectAddAdvancedFilterFragmentInDialog2(addAdvancedFilterFragmentInDialog);
    }

    @Override
    public void injectDebugInfoFragment(DebugInfoFragment fragment) {
      injectDebugInfoFragment2(fragment);
    }
  }
}
