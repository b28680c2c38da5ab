/*
 * Fragment that reads a LantatoViewConfig set by one of its Factory functions, hands it to
 * LantatoNavigationHostPresenter in onCreate, and then carries out the presenter's show* callbacks
 * by placing fragments into leftContentLayout and rightContentLayout through runFragmentActions.
 * Each show method builds FragmentAction objects and picks how many to run from isTablet(). In
 * most of them a tablet pairs a left page with a right list or placeholder, while a phone runs a
 * single left action. The two Root* variants first run showRootNavigation and then push the target
 * page with addToBackStack, so the root screen sits beneath it. The config must be assigned before
 * onCreate runs, because the presenter acts on it when the view is first attached.
 */
package com.lantato.app.presentation.lantato.navigation

import android.os.Bundle
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.RootFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment
import com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityFragment
import com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment
import com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment
import com.lantato.app.presentation.lantato.composer.ComposerPageFragment
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment
import com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment
import com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment
import com.lantato.app.presentation.lantato.placeholder.LantatoInitialPlaceholderFragment
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.delegates.FragmentArg
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Hosts the LANTATO browsing screens in two containers. leftContentLayout always gets the main page,
 * and rightContentLayout is filled only when isTablet() is true. The presenter picks the
 * first page from config.
 */
@AndroidEntryPoint
class LantatoNavigationHostFragment : Hilt_LantatoNavigationHostFragment(), LantatoNavigationHostView {

    override fun getLayoutResId() = R.layout.fragment_lantato_navigation_container

    /**
     * Assigned only by the Factory functions below; onCreate copies it into the presenter, which
     * reads it in onFirstViewAttach.
     */
    private var config: LantatoViewConfig by FragmentArg<LantatoViewConfig>()

    /**
     * Wrapped in dagger.Lazy so the presenter is built only when Moxy calls createPresenter,
     * rather than on every injection.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<LantatoNavigationHostPresenter>

    @InjectPresenter
    lateinit var presenter: LantatoNavigationHostPresenter
    /**
     * Moxy calls this only when it has no stored presenter for this view, so a recreated fragment
     * can get back its earlier presenter instead of a new one.
     */
    @ProvidePresenter fun createPresenter(): LantatoNavigationHostPresenter {
        return daggerPresenter.get()
    }

    override fun showRootNavigation() {
        // replace = true clears whatever the left container held before, so this resets the left
        // pane to the root menu instead of stacking on top of it.
        val action = FragmentAction(R.id.leftContentLayout,
                LantatoNavigationFragment(),
                RootFragmentSlideAnimation,
                replace = true)
        // On a tablet the right pane is reset to the placeholder in the same call, so no detail
        // page from an earlier state stays visible beside the root menu.
        if (isTablet()) {
            runFragmentActions(action,
                    FragmentAction(R.id.rightContentLayout, LantatoInitialPlaceholderFragment(), replace = true))
        } else {
            runFragmentActions(action)
        }
    }

    /**
     * Example: workTypeId 5 builds createWithGenre(5). A tablet shows LantatoByWorkTypeFragment(5)
     * on the left with that list on the right, while a phone shows only the list in the left pane.
     */
    override fun showWorkTypePage(workTypeId: Long) {
        val pagesListFragment = LantatoPagesListFragment.Factory.createWithGenre(workTypeId)
        if (isTablet()) {
            runFragmentActions(
                    FragmentAction(R.id.leftContentLayout, LantatoByWorkTypeFragment.newInstance(workTypeId)),
                    FragmentAction(R.id.rightContentLayout, pagesListFragment)
            )
        } else {
            runFragmentActions(FragmentAction(R.id.leftContentLayout, pagesListFragment))
        }
    }

    override fun showAdvancedFilterPage(filterId: Long) {
        // The same fragment is shown on both form factors, and rightContentLayout is never touched
        // here.
        runFragmentActions(FragmentAction(R.id.leftContentLayout, LantatoAdvancedFiltersFragment.createWithFilterId(filterId)))
    }

    override fun showNationalityPage(nationalityId: Long) {
        // The list is keyed by Config.NATIONALITY plus the id. On a phone it takes the left pane
        // on its own, without the LantatoByNationalityFragment header page.
        val peopleListFragment = LantatoPeopleListFragment.newInstance(
                LantatoPeopleListFragment.Config.NATIONALITY,
                nationalityId
        )
        if (isTablet()) {
            runFragmentActions(
                    FragmentAction(R.id.leftContentLayout,
                            LantatoByNationalityFragment.newInstance(nationalityId)),
                    FragmentAction(R.id.rightContentLayout, peopleListFragment)
            )
        } else {
            runFragmentActions(FragmentAction(R.id.leftContentLayout, peopleListFragment))
        }
    }

    /**
     * sectionId comes from the presenter's fetchPersonSectionId lookup. Phones ignore it and show
     * only the composer page.
     */
    override fun showComposerPage(composerId: Long, sectionId: Long) {
        val action = FragmentAction(R.id.leftContentLayout, ComposerPageFragment.newInstance(composerId))
        if (isTablet()) {
            runFragmentActions(action,
                    FragmentAction(R.id.rightContentLayout,
                            when (sectionId) {
                                // -777 means there is no section to open
                                -777L -> LantatoInitialPlaceholderFragment()
                                else -> LantatoPagesListFragment.Factory.createWithPersonSection(composerId, sectionId)
                            }
                    )
            )
        } else {
            runFragmentActions(action)
        }
    }

    /**
     * groupId is an Int here, unlike the Long ids elsewhere, and is passed unchanged with name
     * into createWithChamberGroup.
     */
    override fun showAdvancedFilterByChamberGroupPage(name: String, groupId: Int) {
        val filtersFragment = LantatoAdvancedFiltersFragment.createWithChamberGroup(name, groupId)
        // On a tablet the right pane gets the placeholder, so it never keeps a list from an
        // earlier page.
        if (isTablet()) {
            runFragmentActions(
                    FragmentAction(R.id.leftContentLayout, filtersFragment),
                    FragmentAction(R.id.rightContentLayout, LantatoInitialPlaceholderFragment())
            )
        } else {
            runFragmentActions(FragmentAction(R.id.leftContentLayout, filtersFragment))
        }
    }

    override fun showTimePeriodPage(timePeriodId: Long) {
        // Mirrors showNationalityPage, but the people list is built with Config.TIME_PERIOD and
        // the left page is LantatoByTimePeriodFragment.
        val peopleListFragment = LantatoPeopleListFragment.newInstance(
                LantatoPeopleListFragment.Config.TIME_PERIOD,
                timePeriodId
        )
        if (isTablet()) {
            runFragmentActions(
                    FragmentAction(R.id.leftContentLayout, LantatoByTimePeriodFragment.newInstance(timePeriodId)),
                    FragmentAction(R.id.rightContentLayout, peopleListFragment)
            )
        } else {
            runFragmentActions(FragmentAction(R.id.leftContentLayout, peopleListFragment))
        }
    }

    override fun showCompositionPage(compositionId: Long) {
        // Both panes are keyed by the same compositionId. A phone gets only
        // CompositionPageFragment.
        val action = FragmentAction(R.id.leftContentLayout, CompositionPageFragment.newInstance(compositionId))
        if (isTablet()) {
            runFragmentActions(action,
                    FragmentAction(R.id.rightContentLayout, CompositionsListFragment.newInstance(compositionId)))
        } else {
            runFragmentActions(action)
        }
    }

    /**
     * Called by the presenter once fetchPersonSectionId has returned, like showComposerPage, but
     * with the root menu kept underneath.
     */
    override fun showRootAndComposerPage(composerId: Long, sectionId: Long) {
        // Must run before the actions below: showRootNavigation replaces the left container, so
        // running it afterwards would wipe out the composer page.
        showRootNavigation()
        // addToBackStack = true instead of replace lets Back pop the composer page and show the
        // root menu that showRootNavigation just set.
        val action = FragmentAction(R.id.leftContentLayout,
                ComposerPageFragment.newInstance(composerId),
                RootFragmentSlideAnimation,
                addToBackStack = true)
        if (isTablet()) {
            // Same sentinel check on sectionId as in showComposerPage. The right-pane action is
            // also marked addToBackStack, matching the left one.
            runFragmentActions(action,
                    FragmentAction(R.id.rightContentLayout,
                            when (sectionId) {
                                -777L -> LantatoInitialPlaceholderFragment()
                                else -> LantatoPagesListFragment.Factory.createWithPersonSection(composerId, sectionId)
                            },
                            addToBackStack = true)
            )
        } else {
            runFragmentActions(action)
        }
    }

    override fun showRootAndCompositionPage(compositionId: Long) {
        // Same ordering as showRootAndComposerPage: root first, then the composition page pushed
        // on top of it.
        showRootNavigation()
        val action = FragmentAction(R.id.leftContentLayout,
                CompositionPageFragment.newInstance(compositionId),
                RootFragmentSlideAnimation,
                addToBackStack = true)
        if (isTablet()) {
            runFragmentActions(action,
                    FragmentAction(R.id.rightContentLayout, CompositionsListFragment.newInstance(compositionId),
                            addToBackStack = true))
        } else {
            runFragmentActions(action)
        }
    }

    /**
     * Each function returns a new fragment with one config subtype set. Example:
     * createComposer(42) stores ComposerPage(42); the presenter then fetches the section id and
     * calls showComposerPage(42, sectionId).
     */
    object Factory {
        /**
         * DefaultLantatoViewConfig leads the presenter to call showRootNavigation.
         */
        fun createDefault() = LantatoNavigationHostFragment().apply {
            config = DefaultLantatoViewConfig
        }

        fun createComposer(composerId: Long): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = ComposerPage(composerId)
            }
        }

        fun createComposition(compositionId: Long): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = CompositionPage(compositionId)
            }
        }

        fun createRootAndComposer(composerId: Long): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = RootAndComposerPage(composerId)
            }
        }

        fun createRootAndComposition(compositionId: Long): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = RootAndCompositionPage(compositionId)
            }
        }

        fun createTimePeriod(timePeriodId: Long): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = TimePeriodPage(timePeriodId)
            }
        }

        fun createNationality(nationalityId: Long): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = NationalityPage(nationalityId)
            }
        }

        fun createAdvancedFilter(filterId: Long): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = AdvancedFilterPage(filterId)
            }
        }

        /**
         * Both values go into AdvancedFilterByChamberGroupPage and reach
         * showAdvancedFilterByChamberGroupPage unchanged.
         */
        fun createChamberGroupFilter(name: String, groupId: Int): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = AdvancedFilterByChamberGroupPage(name, groupId)
            }
        }

        fun createWorkType(workTypeId: Long): LantatoNavigationHostFragment {
            return LantatoNavigationHostFragment().apply {
                config = WorkTypePage(workTypeId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter field is filled during super.onCreate, so the config can only be copied
        // after that call. This still happens before Moxy's first view attach, which triggers
        // onFirstViewAttach.
        presenter.config = config
    }
}
