/*
 * Shows a list of pages for one of several list configurations, backed by a Moxy presenter that
 * Hilt supplies through a Lazy. A factory stores the chosen LantatoPagesListConfig in the fragment
 * arguments, onCreate hands it to the presenter, and the presenter then drives the screen through
 * the LantatoPagesListView callbacks below. Input from the search bar, alphabet strip, filter and
 * sort icons and list clicks goes to the presenter. The injected adapter holds the pages and
 * reports when its filtered content becomes empty. Filter and sort popups are anchored to their
 * icons and later found by tag to rewire their callbacks and close them.
 */
package com.lantato.app.presentation.lantato.pages

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.MiddleFragmentSlideAnimation
import com.lantato.app.presentation.base.extension.closePopupViewFromFragment
import com.lantato.app.presentation.base.extension.findFragmentByTagFromFragment
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.base.extension.showPopupViewFromFragment
import com.lantato.app.presentation.base.extension.withFragmentByTagFromFragment
import com.lantato.app.presentation.lantato.composer.toSectionLabel
import com.lantato.app.presentation.lantato.composition.main.content.CompositionsListFragment
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle
import com.lantato.app.presentation.lantato.pages.filter.PageSortType
import com.lantato.app.presentation.lantato.pages.filter.PagesFiltersPopupFragment
import com.lantato.app.presentation.lantato.pages.sort.PagesSortPopupFragment
import com.lantato.app.presentation.view.QuickAlphabetNavigationView
import com.lantato.app.presentation.view.SmallSearchBarView
import com.lantato.app.presentation.view.filter.FilterIconView
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.db.LantatoPage
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class LantatoPagesListFragment : Hilt_LantatoPagesListFragment(),
    LantatoPagesListView {

    /**
     * Lazy, so the presenter is built only when Moxy asks for it through providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<LantatoPagesListPresenter>

    @Inject lateinit var pagesAdapter : PagesRecyclerViewAdapter


    @InjectPresenter
    lateinit var presenter: LantatoPagesListPresenter

    /**
     * Moxy calls this to obtain the presenter, and a Dagger Lazy returns the same instance on
     * repeated get calls.
     */
    @ProvidePresenter
    fun providePresenter(): LantatoPagesListPresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = layoutId

    private val layoutId = R.layout.fragment_pages_list

    // Kept in the fragment arguments
    var config : LantatoPagesListConfig by FragmentArg()


    /**
     * Each builder sets one config subtype before the fragment is attached, so the config comes
     * back from the arguments when the system recreates the fragment.
     */
    object Factory {

        fun createWithAdvancedFilter(filterId: Long): LantatoPagesListFragment {
            val fragment = LantatoPagesListFragment()
            fragment.config = LantatoPagesListAdvancedFilter(filterId)
            return fragment
        }

        fun createWithGenre(genreId: Long): LantatoPagesListFragment {
            val fragment = LantatoPagesListFragment()
            fragment.config = LantatoPagesListGenre(genreId)
            return fragment
        }

        fun createWithComposerCache(cacheId: Long): LantatoPagesListFragment {
            val fragment = LantatoPagesListFragment()
            fragment.config = LantatoPagesListGroupByComposerCache(cacheId)
            return fragment
        }

        fun createWithInstrument(instrument: String): LantatoPagesListFragment {
            val fragment = LantatoPagesListFragment()
            fragment.config = LantatoPagesListInstrument(instrument)
            return fragment
        }

        fun createWithPersonSection(
            personId: Long,
            sectionId: Long
        ): LantatoPagesListFragment {
            val fragment = LantatoPagesListFragment()
            fragment.config = LantatoPagesListPersonSection(personId, sectionId)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the presenter always receives the
        // config read back from the arguments.
        presenter.config = config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.backButton)?.setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = pagesAdapter

        pagesAdapter.onPageClickListener = { work ->
            presenter.showCompositionPage(work)
        }

        // The adapter calls this with whether its visible content is empty, for example after a
        // filter hides every page, and it swaps the list area for the no-results layout.
        pagesAdapter.onEmptyStateListener = { contentEmpty ->
            requireView().findViewById<FrameLayout>(R.id.contentLayout).isVisible = !contentEmpty
            requireView().findViewById<LinearLayout>(R.id.noResultsLayout).isVisible = contentEmpty
        }

        // Scrolls to the first position the adapter reports for the tapped letter and pins that
        // item to the top with zero offset. Nothing scrolls if the layout manager is not a
        // LinearLayoutManager.
        requireView().findViewById<QuickAlphabetNavigationView>(R.id.quickNavigation)
            .setListener { letter ->
                val position = pagesAdapter.findPositionStartingWith(letter)
                (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(position, 0)
            }

        requireView().findViewById<SmallSearchBarView>(R.id.searchBarView)
            .setSearchInputListener {
                presenter.applyTextFilter(it)
            }

        with(requireView().findViewById<FilterIconView>(R.id.filterIconView)) {
            setOnClickListener {
                presenter.showFilters()
            }
        }

        requireView().findViewById<ImageView>(R.id.sortIconView).setOnClickListener {
            presenter.showSort()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter lives as long as the fragment, so its callbacks are replaced with
        // no-ops and it is detached. This stops the old listeners from calling requireView on a
        // view that is being destroyed.
        pagesAdapter.onPageClickListener = {}
        pagesAdapter.onEmptyStateListener = {}
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
    }

    override fun showCompositionPage(pageId: Long) {
        val pageFragment = CompositionPageFragment.newInstance(pageId)

        val pageFragmentAction = FragmentAction(
            R.id.leftContentLayout, pageFragment, MiddleFragmentSlideAnimation,
            addToBackStack = true
        )
        // On tablets both panes change in one call: the page opens on the left and its
        // compositions list on the right, and each is added to the back stack. On phones only the
        // left pane changes, and nothing happens without a parent fragment.
        if (isTablet()) {
            parentFragment?.runFragmentActions(
                pageFragmentAction,
                FragmentAction(
                    R.id.rightContentLayout, CompositionsListFragment.newInstance(pageId),
                    addToBackStack = true
                )
            )
        } else {
            parentFragment?.runFragmentActions(pageFragmentAction)
        }
    }

    override fun showFiltersPopup(pageFiltersBundle: PageFiltersBundle) {
        val fragment = PagesFiltersPopupFragment.newInstance(pageFiltersBundle)
        val anchor: FilterIconView = requireView().findViewById(R.id.filterIconView)
        // Posted to the anchor's queue, so the popup is shown in a later main-thread message with
        // the filter icon as its position reference.
        anchor.post {
            showPopupViewFromFragment(
                fragment = fragment,
                anchor = anchor
            )
        }
    }

    override fun setWorksList(pages: List<LantatoPage>, selectedId: Long?) {
        pagesAdapter.setPages(pages, selectedId)

        // Visibility here follows the unfiltered list, so an empty list shows the no-results
        // layout, while emptiness after filtering arrives through onEmptyStateListener.
        requireView().findViewById<FrameLayout>(R.id.contentLayout).isVisible = pages.isNotEmpty()
        requireView().findViewById<LinearLayout>(R.id.noResultsLayout).isVisible = pages.isEmpty()
    }

    override fun filterWorks(pageFilters: PageFiltersBundle) {
        // The icon and the adapter take the same bundle, so the icon's state matches the filtered
        // list.
        requireView().findViewById<FilterIconView>(R.id.filterIconView).setUpWith(pageFilters)
        pagesAdapter.applyFilters(pageFilters)
    }

    override fun showSortPopup(pageFiltersBundle: PageFiltersBundle) {
        // The popup is created without arguments, and it receives its sort type and callback only
        // in updateSortPopup.
        val fragment = PagesSortPopupFragment()
        val anchor: ImageView = requireView().findViewById(R.id.sortIconView)
        anchor.post {
            showPopupViewFromFragment(
                fragment = fragment,
                anchor = anchor
            )
        }
    }

    override fun updateFiltersPopup() {
        val anchor: FilterIconView = requireView().findViewById(R.id.filterIconView)
        anchor.post {
            // The lookup depends on the popup's tag: a missing popup leaves onApply unset, and a
            // fragment of another type under that tag throws on the cast.
            val fragment =
                findFragmentByTagFromFragment("PagesFiltersPopupFragment") as PagesFiltersPopupFragment?
            fragment?.apply {
                onApply = { presenter.setPageFiltersBundle(it) }
            }
            closePopupViewFromFragment(anchor)
        }
    }

    override fun updateSortPopup(pageSortType: PageSortType) {
        val anchor: ImageView = requireView().findViewById(R.id.sortIconView)
        anchor.post {
            // Runs only when a PagesSortPopupFragment is found under this tag, giving it a
            // callback to the presenter and the current sort type before the anchored popup is
            // closed.
            withFragmentByTagFromFragment("PagesSortPopupFragment") { popup: PagesSortPopupFragment ->
                popup.setOnSortChanged { presenter.applySortType(it) }
                popup.setSortType(pageSortType)
            }
            closePopupViewFromFragment(anchor)
        }

    }

    override fun setTitle(pagesListTitle: PagesListTitle) {
        // The when is used as a value and must cover every case, so each new PagesListTitle
        // subtype needs a branch here.
        requireView().findViewById<TextView>(R.id.titleTextView)?.text = when (pagesListTitle) {
            is PersonSectionTitle -> pagesListTitle.personSection.toSectionLabel(requireContext())
            is GenreTitle -> pagesListTitle.genre.title
            is InstrumentTitle -> pagesListTitle.instrument
        }

    }

    override fun setFetchingWorkDetailsProgress(loading: Boolean) {
        // Calls the base class setLoading, not the override below, so fetching work details uses
        // the base indicator while list loading uses contentLoadingProgressBar.
        super.setLoading(loading)
    }

    override fun setLoading(loading: Boolean) {
        // Only the in-content progress bar is toggled here, and the list and no-results layouts
        // are left as they are.
        requireView().findViewById<ProgressBar>(R.id.contentLoadingProgressBar).isVisible = loading
    }
}
