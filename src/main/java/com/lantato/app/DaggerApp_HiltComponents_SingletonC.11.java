package com.lantato.app;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lantato.app.presentation.auth.resetpassword.ResetPasswordPresenter;
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog;
import com.lantato.app.presentation.auth.signin.SignInFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.signin.SignInPresenter;
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog;
import com.lantato.app.presentation.auth.signup.SignUpFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.auth.signup.SignUpPresenter;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionFragment_MembersInjector;
import com.lantato.app.presentation.auth.subscription.site.SiteSubscriptionPresenter;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryPresenter;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupFragmentInDialog;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupPresenter;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionContentAdapter;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment_MembersInjector;
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListPresenter;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment_MembersInjector;
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPagePresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostPresenter;
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationPresenter;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment_MembersInjector;
import com.lantato.app.presentation.lantato.pages.LantatoPagesListPresenter;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment_MembersInjector;
import com.lantato.app.presentation.lantato.people.LantatoPeopleListPresenter;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserFragmentInDialog;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.lantato.searchbrowser.SearchBrowserPresenter;
import com.lantato.app.presentation.library.LibraryContainerFragment;
import com.lantato.app.presentation.library.LibraryContainerFragment_MembersInjector;
import com.lantato.app.presentation.library.LibraryContainerPresenter;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToListPresenter;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog;
import com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToListPresenter;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog;
import com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment_MembersInjector;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPresenter;
import com.lantato.app.presentation.localFile.common.popups.setList.AddToSetListAdapter;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerFragment;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.container.SetListContainerPresenter;
import com.lantato.app.presentation.localFile.setList.content.SetListContentAdapter;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListFragment_MembersInjector;
import com.lantato.app.presentation.localFile.setList.createNew.CreateNewListPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolDialogPresenter;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog;
import com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolFragment;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolFragment_MembersInjector;
import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create.CreateSymbolPresenter;
import com.lantato.app.presentation.scores.ScoresContainerFragment;
import com.lantato.app.presentation.scores.ScoresContainerFragment_MembersInjector;
import com.lantato.app.presentation.scores.ScoresContainerPresenter;
import com.lantato.app.presentation.scores.info.ScoreInfoAdapter;
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog;
import com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog_MembersInjector;
import com.lantato.app.presentation.scores.info.ScoreInfoPresenter;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment_MembersInjector;
import com.lantato.app.presentation.settings.debuginfo.DebugInfoPresenter;
import com.lantato.app.presentation.settings.language.LanguageFragment;
import com.lantato.app.presentation.settings.language.LanguageFragment_MembersInjector;
import com.lantato.app.presentation.settings.language.LanguagePresenter;
import com.lantato.app.presentation.settings.language.LanguagesRecyclerViewAdapter;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupFragment_MembersInjector;
import com.lantato.app.presentation.sharing.popup.SharingSortPopupPresenter;
import com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment;
import com.lantato.app.presentation.sharing.shared.SharingSharedPageFragment_MembersInjector;
import com.lantato.app.presentation.sharing.shared.SharingSharedPagePresenter;
import com.lantato.core.auth.apple.AppleSignInClient;
import com.lantato.data.repository.CurrentServerRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * This is the singleton-level entry point that owns the fragment component below.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * This is the fragment-level component. It keeps one presenter provider per screen or dialog,
     * plus links to the singleton and activity components it draws shared objects from. Fragments
     * and dialogs get their presenter behind a memoizing wrapper, while presenters get an auth
     * interactor from the activity component.
     */
    private static final class FragmentComponentImpl extends App_HiltComponents.FragmentC {
        /**
         * These provider fields are not final. Each inject method reads them when it runs, so they
         * must already hold their providers before any fragment or dialog is injected through this
         * component.
         */
        private Provider<CreateSymbolPresenter> createSymbolPresenter;
        private Provider<CompositionsListPresenter> compositionsListPresenter;
        private Provider<CompositionPagePresenter> compositionPagePresenter;
        private Provider<ScoresContainerPresenter> scoresContainerPresenter;
        private Provider<ScoreInfoPresenter> scoreInfoPresenter;
        private Provider<DebugInfoPresenter> debugInfoPresenter;
        private Provider<LanguagePresenter> languagePresenter;
        private Provider<LantatoPagesListPresenter> lantatoPagesListPresenter;
        private Provider<LantatoPeopleListPresenter> lantatoPeopleListPresenter;
        private Provider<SearchBrowserPresenter> searchBrowserPresenter;
        private Provider<LibraryContainerPresenter> libraryContainerPresenter;
        private Provider<AddLocalFileToListPresenter> addLocalFileToListPresenter;
        private Provider<AddSetListToListPresenter> addSetListToListPresenter;
        private Provider<SignInPresenter> signInPresenter;
        private Provider<SignUpPresenter> signUpPresenter;
        private Provider<SiteSubscriptionPresenter> siteSubscriptionPresenter;
        private Provider<AddToListPresenter> addToListPresenter;
        private Provider<SetListContainerPresenter> setListContainerPresenter;
        private Provider<CreateNewListPresenter> createNewListPresenter;
        private Provider<SharingSortPopupPresenter> sharingSortPopupPresenterProvider;
        private Provider<AddToolDialogPresenter> addToolDialogPresenterProvider;
        private Provider<SharingSharedPagePresenter> sharingSharedPagePresenterProvider;
        private Provider<AdvancedFilterByAnyCategoryPresenter> advancedFilterByAnyCategoryPresenterProvider;
        private Provider<AdvancedFilterAddChamberGroupPresenter> advancedFilterAddChamberGroupPresenterProvider;
        /**
         * This is the source of the sign-in clients and the server repository handed to fragments
         * below.
         */
        private final SingletonComponent2 singletonComponent;
        /**
         * This is the source of the auth interactor that every presenter inject method passes in.
         */
        private final ActivityCImpl activityComponent;

        /**
         * This method returns the same fragment it was given, after setting its members. Callers
         * may ignore the result, which is what the annotation allows.
         */
        @CanIgnoreReturnValue
        private LantatoPagesListFragment injectLantatoPagesListFragment(LantatoPagesListFragment fragment) {
            // DoubleCheck.a wraps the provider in a new memoizing holder on every call. The first
            // get creates the presenter and later gets return that same instance. The holder
            // belongs to this one fragment, so two fragments injected here never share a holder,
            // even though they read the same provider field.
            LantatoPagesListFragment_MembersInjector.a(fragment, DoubleCheck.a(lantatoPagesListPresenter));
            // buildPagesRecyclerViewAdapter is called once per injection, so every injected
            // fragment holds its own adapter.
            LantatoPagesListFragment_MembersInjector.b(fragment, buildPagesRecyclerViewAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private LantatoPeopleListFragment injectLantatoPeopleListFragment(LantatoPeopleListFragment fragment) {
            LantatoPeopleListFragment_MembersInjector.a(fragment, DoubleCheck.a(lantatoPeopleListPresenter));
            // As with the pages list, each injected people-list fragment gets the adapter from its
            // own buildPeopleRecyclerViewAdapter call.
            LantatoPeopleListFragment_MembersInjector.b(fragment, buildPeopleRecyclerViewAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private SearchBrowserFragmentInDialog injectSearchBrowserFragmentInDialog(SearchBrowserFragmentInDialog dialog) {
            // This dialog gets only its presenter wrapper and no adapter.
            SearchBrowserFragmentInDialog_MembersInjector.a(dialog, DoubleCheck.a(searchBrowserPresenter));
            return dialog;
        }

        @CanIgnoreReturnValue
        private LantatoNavigationHostPresenter injectLantatoNavigationHostPresenter(LantatoNavigationHostPresenter presenter) {
            // BasePresenter_MembersInjector.a accepts this presenter, so the auth interactor lands
            // in a member declared for the base presenter type. Every presenter inject method
            // below repeats this one call, so each presenter gets the result of its own
            // createAuthInteractor call on the activity component.
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private LantatoNavigationPresenter injectLantatoNavigationPresenter(LantatoNavigationPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private CompositionsListFragment injectCompositionsListFragment(CompositionsListFragment fragment) {
            CompositionsListFragment_MembersInjector.a(fragment, DoubleCheck.a(compositionsListPresenter));
            // The two setters receive two separate CompositionContentAdapter instances, never one
            // shared object. Passing a single adapter to both would make the two targets show the
            // same data set.
            CompositionsListFragment_MembersInjector.c(fragment, new CompositionContentAdapter());
            CompositionsListFragment_MembersInjector.b(fragment, new CompositionContentAdapter());
            // The fragment is returned only after all three members are set, so none of them is
            // left unset when the call completes.
            return fragment;
        }

        @CanIgnoreReturnValue
        private CompositionPageFragment injectCompositionPageFragment(CompositionPageFragment fragment) {
            CompositionPageFragment_MembersInjector.a(fragment, DoubleCheck.a(compositionPagePresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private LibraryContainerFragment injectLibraryContainerFragment(LibraryContainerFragment fragment) {
            LibraryContainerFragment_MembersInjector.a(fragment, DoubleCheck.a(libraryContainerPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private ScoresContainerFragment injectScoresContainerFragment(ScoresContainerFragment fragment) {
            ScoresContainerFragment_MembersInjector.a(fragment, DoubleCheck.a(scoresContainerPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private SetListContainerFragment injectSetListContainerFragment(SetListContainerFragment fragment) {
            SetListContainerFragment_MembersInjector.a(fragment, DoubleCheck.a(setListContainerPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private AddLocalFileToListPresenter injectAddLocalFileToListPresenter(AddLocalFileToListPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private AddSetListToListPresenter injectAddSetListToListPresenter(AddSetListToListPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private AddLocalFileToSetListFragmentInDialog injectAddLocalFileToSetListFragmentInDialog(AddLocalFileToSetListFragmentInDialog dialog) {
            // The presenter is set before the adapter here. Each setter touches only its own
            // member on the dialog, so the order has no effect on the result.
            AddLocalFileToSetListFragmentInDialog_MembersInjector.b(dialog, DoubleCheck.a(addLocalFileToListPresenter));
            // createAddScoreToSetListAdapter runs once per dialog injection, so the adapter is
            // never shared between dialogs.
            AddLocalFileToSetListFragmentInDialog_MembersInjector.a(dialog, createAddScoreToSetListAdapter());
            return dialog;
        }

        @CanIgnoreReturnValue
        private AddSetListToSetListFragmentInDialog injectAddSetListToSetListFragmentInDialog(AddSetListToSetListFragmentInDialog dialog) {
            AddSetListToSetListFragmentInDialog_MembersInjector.b(dialog, DoubleCheck.a(addSetListToListPresenter));
            // createAddSetListToListAdapter runs once per dialog injection, so each dialog holds
            // its own adapter.
            AddSetListToSetListFragmentInDialog_MembersInjector.a(dialog, createAddSetListToListAdapter());
            return dialog;
        }

        @CanIgnoreReturnValue
        private AddToListPopupFragment injectAddToListPopupFragment(AddToListPopupFragment fragment) {
            AddToListPopupFragment_MembersInjector.b(fragment, DoubleCheck.a(addToListPresenter));
            // A new AddToSetListAdapter is made for each injected popup, so list state never
            // carries over from one popup to the next.
            AddToListPopupFragment_MembersInjector.a(fragment, new AddToSetListAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private CreateNewListFragment injectCreateNewListFragment(CreateNewListFragment fragment) {
            CreateNewListFragment_MembersInjector.b(fragment, DoubleCheck.a(createNewListPresenter));
            // Every CreateNewListFragment injection builds its own SetListContentAdapter.
            CreateNewListFragment_MembersInjector.a(fragment, new SetListContentAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SignInFragmentInDialog injectSignInFragmentInDialog(SignInFragmentInDialog dialog) {
            // As with the other screens, the presenter is wrapped per dialog, so repeated gets
            // from this dialog return the same SignInPresenter.
            SignInFragmentInDialog_MembersInjector.b(dialog, DoubleCheck.a(signInPresenter));
            // Both sign-in clients come from the singleton component's providers at injection
            // time, so the dialog holds whatever those providers return then. The casts are needed
            // because the values are read straight from the providers, not through a typed
            // accessor.
            SignInFragmentInDialog_MembersInjector.c(dialog, (GoogleSignInClient) singletonComponent.googleSignInClient.get());
            SignInFragmentInDialog_MembersInjector.a(dialog, (AppleSignInClient) singletonComponent.appleSignInClient.get());
            return dialog;
        }

        @CanIgnoreReturnValue
        private SignUpFragmentInDialog injectSignUpFragmentInDialog(SignUpFragmentInDialog dialog) {
            // The sign-up dialog has the same wiring as the sign-in dialog: a memoized presenter
            // plus both sign-in clients taken from the singleton component.
            SignUpFragmentInDialog_MembersInjector.b(dialog, DoubleCheck.a(signUpPresenter));
            SignUpFragmentInDialog_MembersInjector.c(dialog, (GoogleSignInClient) singletonComponent.googleSignInClient.get());
            SignUpFragmentInDialog_MembersInjector.a(dialog, (AppleSignInClient) singletonComponent.appleSignInClient.get());
            return dialog;
        }

        @CanIgnoreReturnValue
        private SiteSubscriptionFragment injectSiteSubscriptionFragment(SiteSubscriptionFragment fragment) {
            SiteSubscriptionFragment_MembersInjector.b(fragment, DoubleCheck.a(siteSubscriptionPresenter));
            // The server repository is taken from the singleton component, not built per fragment,
            // so this fragment sees the same source as other singleton-level users of that
            // provider.
            SiteSubscriptionFragment_MembersInjector.a(fragment, (CurrentServerRepository) singletonComponent.currentServerRepository.get());
            return fragment;
        }

        @CanIgnoreReturnValue
        private AddToolFragmentInDialog injectAddToolFragmentInDialog(AddToolFragmentInDialog dialog) {
            AddToolFragmentInDialog_MembersInjector.b(dialog, DoubleCheck.a(addToolDialogPresenterProvider));
            // createAddToolDialogAdapter is called per injection, so each AddToolFragmentInDialog
            // receives its own adapter.
            AddToolFragmentInDialog_MembersInjector.a(dialog, createAddToolDialogAdapter());
            return dialog;
        }

        @CanIgnoreReturnValue
        private ScoreInfoFragmentInDialog injectScoreInfoFragmentInDialog(ScoreInfoFragmentInDialog dialog) {
            ScoreInfoFragmentInDialog_MembersInjector.b(dialog, DoubleCheck.a(scoreInfoPresenter));
            // A new ScoreInfoAdapter is made for each ScoreInfoFragmentInDialog injection.
            ScoreInfoFragmentInDialog_MembersInjector.a(dialog, new ScoreInfoAdapter());
            return dialog;
        }

        @CanIgnoreReturnValue
        private SharingSortPopupFragment injectSharingSortPopupFragment(SharingSortPopupFragment fragment) {
            SharingSortPopupFragment_MembersInjector.a(fragment, DoubleCheck.a(sharingSortPopupPresenterProvider));
            return fragment;
        }

        @CanIgnoreReturnValue
        private SharingSharedPageFragment injectSharingSharedPageFragment(SharingSharedPageFragment fragment) {
            SharingSharedPageFragment_MembersInjector.a(fragment, DoubleCheck.a(sharingSharedPagePresenterProvider));
            return fragment;
        }

        @CanIgnoreReturnValue
        private CreateSymbolFragment injectCreateSymbolFragment(CreateSymbolFragment fragment) {
            CreateSymbolFragment_MembersInjector.a(fragment, DoubleCheck.a(createSymbolPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private AdvancedFilterByAnyCategoryFragmentInDialog injectAdvancedFilterByAnyCategoryFragmentInDialog(AdvancedFilterByAnyCategoryFragmentInDialog dialog) {
            AdvancedFilterByAnyCategoryFragmentInDialog_MembersInjector.a(dialog, DoubleCheck.a(advancedFilterByAnyCategoryPresenterProvider));
            return dialog;
        }

        @CanIgnoreReturnValue
        private AdvancedFilterAddChamberGroupFragmentInDialog injectAdvancedFilterAddChamberGroupFragmentInDialog(AdvancedFilterAddChamberGroupFragmentInDialog dialog) {
            AdvancedFilterAddChamberGroupFragmentInDialog_MembersInjector.a(dialog, DoubleCheck.a(advancedFilterAddChamberGroupPresenterProvider));
            return dialog;
        }

        @CanIgnoreReturnValue
        private DebugInfoFragment injectDebugInfoFragment(DebugInfoFragment fragment) {
            DebugInfoFragment_MembersInjector.a(fragment, DoubleCheck.a(debugInfoPresenter));
            return fragment;
        }

        @CanIgnoreReturnValue
        private LanguageFragment injectLanguageFragment(LanguageFragment fragment) {
            LanguageFragment_MembersInjector.b(fragment, DoubleCheck.a(languagePresenter));
            // Each LanguageFragment injection gets a fresh LanguagesRecyclerViewAdapter.
            LanguageFragment_MembersInjector.a(fragment, new LanguagesRecyclerViewAdapter());
            return fragment;
        }

        @CanIgnoreReturnValue
        private LantatoPagesListPresenter injectLantatoPagesListPresenter(LantatoPagesListPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private LantatoPeopleListPresenter injectLantatoPeopleListPresenter(LantatoPeopleListPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SearchBrowserPresenter injectSearchBrowserPresenter(SearchBrowserPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private CompositionPagePresenter injectCompositionPagePresenter(CompositionPagePresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private CompositionsListPresenter injectCompositionsListPresenter(CompositionsListPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private LibraryContainerPresenter injectLibraryContainerPresenter(LibraryContainerPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private ScoresContainerPresenter injectScoresContainerPresenter(ScoresContainerPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SetListContainerPresenter injectSetListContainerPresenter(SetListContainerPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private ScoreLikeOptionPresenter injectScoreLikeOptionPresenter(ScoreLikeOptionPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private AddToListPresenter injectAddToListPresenter(AddToListPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private CreateNewListPresenter injectCreateNewListPresenter(CreateNewListPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SiteSubscriptionPresenter injectSiteSubscriptionPresenter(SiteSubscriptionPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SignInPresenter injectSignInPresenter(SignInPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SignUpPresenter injectSignUpPresenter(SignUpPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private AddToolDialogPresenter injectAddToolDialogPresenter(AddToolDialogPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private ScoreInfoPresenter injectScoreInfoPresenter(ScoreInfoPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private AdvancedFilterAddChamberGroupPresenter injectAdvancedFilterAddChamberGroupPresenter(AdvancedFilterAddChamberGroupPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SharingSortPopupPresenter injectSharingSortPopupPresenter(SharingSortPopupPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private SharingSharedPagePresenter injectSharingSharedPagePresenter(SharingSharedPagePresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private DebugInfoPresenter injectDebugInfoPresenter(DebugInfoPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private LanguagePresenter injectLanguagePresenter(LanguagePresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }

        @CanIgnoreReturnValue
        private CreateSymbolPresenter injectCreateSymbolPresenter(CreateSymbolPresenter presenter) {
            BasePresenter_MembersInjector.a(presenter, activityComponent.createAuthInteractor());
            return presenter;
        }
    }
}
