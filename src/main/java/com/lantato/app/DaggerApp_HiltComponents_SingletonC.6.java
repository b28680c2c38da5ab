package com.lantato.app;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogFragmentInDialog;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.sync.disabled.SyncDisabledDialogPresenter;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.sync.selector.SyncModeSelectorPresenter;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment;
import com.lantato.app.presentation.folder.popup.MoveToFolderPopupFragment_MembersInjector;
import com.lantato.app.presentation.folder.popup.MoveToFolderPresenter;
import com.lantato.app.presentation.folder.popup.tree.PathTreeAdapter;
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.add.AddAdvancedFilterPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation.AdvancedFilterByInstrumentPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStyleFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStyleFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStylePresenter;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsFragmentInDialog;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.composition.popup.terms.TermsAndAgreementsPresenter;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersAdapter;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersFragment;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersFragment_MembersInjector;
import com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersPresenter;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksAdapter;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksFragment;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksFragment_MembersInjector;
import com.lantato.app.presentation.lantato.favorites.all.work.FavoriteWorksPresenter;
import com.lantato.app.presentation.library.popup.MultiSelectPopupFragment;
import com.lantato.app.presentation.library.popup.MultiSelectPopupFragment_MembersInjector;
import com.lantato.app.presentation.library.popup.MultiSelectPopupPresenter;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddScoreToSetListAdapter;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToListAdapter;
import com.lantato.app.presentation.localFile.common.all.AllLocalFileAdapter;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPopupFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.navigation.popup.SetListOptionsPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogAdapter;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog;
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.dialog.share.ShareSwitcherDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.annotationlayer.AnnotationLayerPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.bookmarks.BookmarksPopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.eraser.EraserConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.metronome.MetronomePopupPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPopupFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolConfigPresenter;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol.SymbolsAdapter;
import com.lantato.app.presentation.settings.SettingContainerFragment;
import com.lantato.app.presentation.settings.SettingContainerFragment_MembersInjector;
import com.lantato.app.presentation.settings.SettingContainerPresenter;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditFragment_MembersInjector;
import com.lantato.app.presentation.settings.myprofile.edit.MyProfileEditPresenter;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment_MembersInjector;
import com.lantato.app.presentation.settings.navigation.SettingsNavigationPresenter;
import com.lantato.app.presentation.settings.splitscreen.SettingsFragment;
import com.lantato.app.presentation.settings.splitscreen.SettingsFragment_MembersInjector;
import com.lantato.app.presentation.settings.splitscreen.SettingsPresenter;
import com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.system.AppSchedulers;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  // Fragment-scoped component: injects presenters and adapters into fragments and dialogs.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * There is one provider per presenter. Fragments receive a presenter only through these
     * fields, which are passed through DoubleCheck.a at injection time.
     */
    private Provider<AdvancedFilterByInstrumentPresenter> advancedFilterByInstrumentPresenter;

    private Provider<EraserConfigPresenter> eraserConfigPresenter;

    private Provider<AdvancedFilterByNationalityPresenter> advancedFilterByNationalityPresenter;

    private Provider<MetronomePopupPresenter> metronomePopupPresenter;

    private Provider<AdvancedFilterByTimePeriodPresenter> advancedFilterByTimePeriodPresenter;

    private Provider<AdvancedFilterByWorkStylePresenter> advancedFilterByWorkStylePresenter;

    private Provider<SetListWithScorePresenter> setListWithScorePresenter;

    private Provider<SymbolConfigPresenter> symbolConfigPresenter;

    private Provider<SettingContainerPresenter> settingContainerPresenter;

    private Provider<TermsAndAgreementsPresenter> termsAndAgreementsPresenter;

    private Provider<FavoriteComposersPresenter> favoriteComposersPresenter;

    private Provider<FavoriteWorksPresenter> favoriteWorksPresenter;

    private Provider<MyProfileEditPresenter> myProfileEditPresenterProvider;

    private Provider<SettingsNavigationPresenter> settingsNavigationPresenterProvider;

    private Provider<MultiSelectPopupPresenter> multiSelectPopupPresenter;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private Provider<SyncDisabledDialogPresenter> syncDisabledDialogPresenter;

    private Provider<SyncModeSelectorPresenter> syncModeSelectorPresenter;

    private Provider<MoveToFolderPresenter> moveToFolderPresenter;

    private Provider<SetListOptionsPresenter> setListOptionsPresenter;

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

    private Provider<BookmarksPopupPresenter> bookmarksPopupPresenter;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * These link to the enclosing components. Anything this fragment scope does not bind is
     * resolved through them, such as settings from singletonComponent and the base presenter
     * dependency from activityCImpl.
     */
    private final SingletonComponent2 singletonComponent;

    private final ActivityRetainedComponent2 activityRetainedComponent;

    private final ActivityCImpl activityCImpl;

    /**
     * Fragment injectors set fields on an object that already exists, so injected members are
     * unavailable in the fragment constructor. Each injector returns the same instance it was
     * given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    private AdvancedFilterByInstrumentFragmentInDialog injectAdvancedFilterByInstrumentFragment2(
        AdvancedFilterByInstrumentFragmentInDialog instance) {
      // Only the presenter is set here. This dialog gets no adapter from the component.
      AdvancedFilterByInstrumentFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(advancedFilterByInstrumentPresenter));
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
      // basePresenterDependency() is called again for every presenter injected. Whether presenters
      // share one instance is decided by activityCImpl, not here.
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private MetronomePopupFragment injectMetronomePopupFragment2(MetronomePopupFragment instance) {
      MetronomePopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(metronomePopupPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListOptionsPopupFragment injectSetListOptionsPopupFragment2(
        SetListOptionsPopupFragment instance) {
      SetListOptionsPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(setListOptionsPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private SymbolConfigPopupFragment injectSymbolConfigPopupFragment2(
        SymbolConfigPopupFragment instance) {
      // The presenter is set before the adapter. Both are in place before the instance is
      // returned, so the fragment can rely on both once injection completes.
      SymbolConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(symbolConfigPresenter));
      // A new SymbolsAdapter is created on every injection. Each fragment instance, including a
      // re-created one, starts with its own adapter rather than a previous fragment's state.
      SymbolConfigPopupFragment_MembersInjector.injectSymbolsAdapter(instance, new SymbolsAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByInstrumentPresenter injectAdvancedFilterByInstrumentPresenter(
        AdvancedFilterByInstrumentPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private EditToolbarFragmentInDialog injectEditToolbarFragmentInDialog2(
        EditToolbarFragmentInDialog instance) {
      // This fragment's presenter provider is editToolbarDialogPresenterProvider. The presenter
      // field name differs in style from its neighbours, so match names carefully when editing.
      EditToolbarFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(editToolbarDialogPresenterProvider));
      // The adapter comes from buildEditToolbarDialogAdapter() instead of a plain constructor
      // call, so its dependencies are resolved by the component.
      EditToolbarFragmentInDialog_MembersInjector.injectEditToolbarDialogAdapter(instance, buildEditToolbarDialogAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MetronomePopupPresenter injectMetronomePopupPresenter(MetronomePopupPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SetListOptionsPresenter injectSetListOptionsPresenter(SetListOptionsPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SymbolConfigPresenter injectSymbolConfigPresenter(SymbolConfigPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByNationalityFragmentInDialog injectAdvancedFilterByNationalityFragment2(
        AdvancedFilterByNationalityFragmentInDialog instance) {
      AdvancedFilterByNationalityFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(advancedFilterByNationalityPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private EraserConfigPopupFragment injectEraserConfigPopupFragment2(
        EraserConfigPopupFragment instance) {
      EraserConfigPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(eraserConfigPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private MoveToFolderPopupFragment injectMoveToFolderPopupFragment2(
        MoveToFolderPopupFragment instance) {
      MoveToFolderPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(moveToFolderPresenter));
      // A new PathTreeAdapter is created per injection. Tree state is never carried from one
      // MoveToFolderPopupFragment instance to the next.
      MoveToFolderPopupFragment_MembersInjector.injectPathTreeAdapter(instance, new PathTreeAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SetListWithScorePopupFragment injectSetListWithScorePopupFragment2(
        SetListWithScorePopupFragment instance) {
      SetListWithScorePopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(setListWithScorePresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncDisabledDialogFragmentInDialog injectSyncDisabledDialogFragment2(
        SyncDisabledDialogFragmentInDialog instance) {
      SyncDisabledDialogFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(syncDisabledDialogPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByNationalityPresenter injectAdvancedFilterByNationalityPresenter(
        AdvancedFilterByNationalityPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private EraserConfigPresenter injectEraserConfigPresenter(EraserConfigPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private MoveToFolderPresenter injectMoveToFolderPresenter(MoveToFolderPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SetListWithScorePresenter injectSetListWithScorePresenter(
        SetListWithScorePresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SyncDisabledDialogPresenter injectSyncDisabledDialogPresenter(
        SyncDisabledDialogPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    /**
     * Each call builds a new adapter. Nothing in this component keeps it, so two callers receive
     * two separate adapters.
     */
    private AddScoreToSetListAdapter addScoreToSetListAdapter() {
      // The cast is checked only at runtime. If the provider yields a value of another type, this
      // throws ClassCastException when the adapter is requested, not at build time.
      return new AddScoreToSetListAdapter((SettingsRepository) singletonComponent.settingsRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByTimePeriodFragmentInDialog injectAdvancedFilterByTimePeriodFragment2(
        AdvancedFilterByTimePeriodFragmentInDialog instance) {
      AdvancedFilterByTimePeriodFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(advancedFilterByTimePeriodPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private FavoriteComposersFragment injectFavoriteComposersFragment2(
        FavoriteComposersFragment instance) {
      FavoriteComposersFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(favoriteComposersPresenter));
      // The adapter is created with new for each fragment instance and takes no constructor
      // arguments from the component.
      FavoriteComposersFragment_MembersInjector.injectFavoriteComposersAdapter(instance, new FavoriteComposersAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MultiSelectPopupFragment injectMultiSelectPopupFragment2(
        MultiSelectPopupFragment instance) {
      MultiSelectPopupFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(multiSelectPopupPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingContainerFragment injectSettingContainerFragment2(
        SettingContainerFragment instance) {
      // SettingContainerFragment receives only its presenter. Any other fields it declares are not
      // filled by this component.
      SettingContainerFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(settingContainerPresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private SyncModeSelectorFragmentInDialog injectSyncModeSelectorFragment2(
        SyncModeSelectorFragmentInDialog instance) {
      SyncModeSelectorFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(syncModeSelectorPresenter));
      return instance;
    }

    /**
     * The adapter is bound to the host activity held by activityCImpl. It should not be kept past
     * that activity's lifetime.
     */
    private AddSetListToListAdapter addSetListToListAdapter() {
      // A new adapter is returned on every call, so it is not shared between fragments in the same
      // activity.
      return new AddSetListToListAdapter(activityCImpl.activity);
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByTimePeriodPresenter injectAdvancedFilterByTimePeriodPresenter(
        AdvancedFilterByTimePeriodPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private FavoriteComposersPresenter injectFavoriteComposersPresenter(
        FavoriteComposersPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private MultiSelectPopupPresenter injectMultiSelectPopupPresenter(
        MultiSelectPopupPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SettingContainerPresenter injectSettingContainerPresenter(
        SettingContainerPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SyncModeSelectorPresenter injectSyncModeSelectorPresenter(
        SyncModeSelectorPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    /**
     * This mixes two scopes: one argument comes from the activity component and the interactor
     * comes from singletonComponent. A new adapter is built on each call.
     */
    private AddToolDialogAdapter createAddToolDialogAdapter() {
      // The interactor passes through the same runtime cast as the settings repository, with the
      // same ClassCastException risk if the binding type changes.
      return new AddToolDialogAdapter(activityCImpl.addToolDialogDependency(), (AnnotationConfigInteractor) singletonComponent.annotationConfigInteractorProvider.get());
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByWorkStyleFragmentInDialog injectAdvancedFilterByWorkStyleFragment2(
        AdvancedFilterByWorkStyleFragmentInDialog instance) {
      AdvancedFilterByWorkStyleFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(advancedFilterByWorkStylePresenter));
      return instance;
    }

    @CanIgnoreReturnValue
    private FavoriteWorksFragment injectFavoriteWorksFragment2(FavoriteWorksFragment instance) {
      FavoriteWorksFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(favoriteWorksPresenter));
      // Each FavoriteWorksFragment gets its own adapter. The presenter is injected first, the
      // adapter second.
      FavoriteWorksFragment_MembersInjector.injectFavoriteWorksAdapter(instance, new FavoriteWorksAdapter());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyProfileEditFragment injectMyProfileEditFragment2(MyProfileEditFragment instance) {
      // The presenter comes from myProfileEditPresenterProvider. Fields named with a Provider
      // suffix and those without one hold the same kind of provider.
      MyProfileEditFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(myProfileEditPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // As with the other settings screens, only the presenter is injected.
      SettingsFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(settingsPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsAndAgreementsFragmentInDialog injectTermsAndAgreementsFragment2(
        TermsAndAgreementsFragmentInDialog instance) {
      TermsAndAgreementsFragmentInDialog_MembersInjector.injectPresenter(instance, DoubleCheck.a(termsAndAgreementsPresenter));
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
      return new AdvancedFilterInteractor((AppSchedulers) singletonComponent.appSchedulersProvider.get(), (SyncInteractor) singletonComponent.syncInteractorProvider.get(), buildLantatoInteractor(), singletonComponent.firstAdvancedFilterDependency(),
          singletonComponent.secondAdvancedFilterDependency());
    }

    @CanIgnoreReturnValue
    private AdvancedFilterByWorkStylePresenter injectAdvancedFilterByWorkStylePresenter(
        AdvancedFilterByWorkStylePresenter presenter) {
      // Like every presenter injector here, this sets only the base dependency. Presenter-specific
      // collaborators must come through the presenter's own constructor.
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private FavoriteWorksPresenter injectFavoriteWorksPresenter(FavoriteWorksPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private MyProfileEditPresenter injectMyProfileEditPresenter(MyProfileEditPresenter presenter) {
      // The base dependency is obtained from activityCImpl at the moment of injection, so it
      // reflects the activity this fragment component belongs to.
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    @CanIgnoreReturnValue
    private SettingsNavigationFragment injectSettingsNavigationFragment2(
        SettingsNavigationFragment instance) {
      SettingsNavigationFragment_MembersInjector.injectPresenter(instance, DoubleCheck.a(settingsNavigationPresenterProvider));
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsAndAgreementsPresenter injectTermsAndAgreementsPresenter(
        TermsAndAgreementsPresenter presenter) {
      BasePresenter_MembersInjector.injectBaseDependency(presenter, activityCImpl.basePresenterDependency());
      return presenter;
    }

    /**
     * This is built the same way as addScoreToSetListAdapter: a new adapter per call, with the
     * settings repository read from singletonComponent each time.
     */
    private AllLocalFileAdapter allLocalFileAdapter() {
      // The SettingsRepository cast is checked only at runtime, as above.
      return new AllLocalFileAdapter((SettingsRepository) singletonComponent.settingsRepositoryProvider.get());
    }
  }
}
