/*
 * Drives the search screen over favourite composers and pages. Text typed in the search bar goes
 * to the presenter, which answers through showViewState and showSearchResult to switch between the
 * placeholder and the two result lists and to fill their adapters. A composer click navigates
 * straight away. A work click goes through the presenter, which later calls openCompositionPage.
 * The adapters are attached in onViewCreated and detached in onDestroyView.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.BaseFragment
import com.lantato.app.presentation.base.extension.FragmentAction
import com.lantato.app.presentation.base.extension.runFragmentActions
import com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment
import com.lantato.app.presentation.view.WideSearchBarView
import com.lantato.core.ext.android.isLandscape
import com.lantato.core.ext.android.isPortrait
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AllFavoritesSearchFragment : Hilt_AllFavoritesSearchFragment(), AllFavoritesSearchView {

    /**
     * Returned from getLayoutResId; every view id looked up below must exist in this layout.
     */
    private val layoutRes: Int = R.layout.fragment_favorites_search

    /**
     * Wrapped in Lazy so the presenter is only built when Moxy asks for it through
     * providePresenter, not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<AllFavoritesSearchPresenter>

    @InjectPresenter
    lateinit var presenter: AllFavoritesSearchPresenter

    /**
     * Moxy calls this when it needs a presenter instance, so the injected one is handed over
     * instead of a default-constructed one.
     */
    @ProvidePresenter
    fun providePresenter(): AllFavoritesSearchPresenter {
        return daggerPresenter.get()
    }

    @Inject
    lateinit var composersSearchAdapter: FavoriteComposersSearchAdapter

    @Inject
    lateinit var worksSearchAdapter: FavoriteWorksSearchAdapter

    /**
     * noHistoryLayout is shown only for EMPTY_QUERY. Every other state shows contentLayout and
     * shows each list exactly when it has results. NOTHING_FOUND therefore leaves contentLayout
     * visible with both lists hidden.
     */
    override fun showViewState(state: AllFavoritesSearchView.State) {
        when (state) {
            AllFavoritesSearchView.State.EMPTY_QUERY -> {
                requireView().findViewById<LinearLayout>(R.id.noHistoryLayout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.contentLayout).visibility = View.GONE
            }
            AllFavoritesSearchView.State.ONLY_COMPOSERS_FOUND -> {
                requireView().findViewById<LinearLayout>(R.id.noHistoryLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.contentLayout).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.worksRecyclerView).visibility = View.GONE
            }
            AllFavoritesSearchView.State.ONLY_PAGES_FOUND -> {
                requireView().findViewById<LinearLayout>(R.id.noHistoryLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.contentLayout).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.worksRecyclerView).visibility = View.VISIBLE
            }
            AllFavoritesSearchView.State.COMPOSERS_AND_PAGES_FOUND -> {
                requireView().findViewById<LinearLayout>(R.id.noHistoryLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.contentLayout).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.worksRecyclerView).visibility = View.VISIBLE
            }
            AllFavoritesSearchView.State.NOTHING_FOUND -> {
                requireView().findViewById<LinearLayout>(R.id.noHistoryLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.contentLayout).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.worksRecyclerView).visibility = View.GONE
            }
        }
    }

    override fun getLayoutResId(): Int = layoutRes

    private fun navigateToComposer(person: Person) {
        navigate(LantatoNavigationHostFragment.Factory.createComposer(person.id))
    }

    /**
     * Runs before new results are applied, so a new query never opens at the previous query's
     * scroll offset.
     */
    private fun scrollListsToTop() {
        requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).scrollToPosition(0)
        requireView().findViewById<RecyclerView>(R.id.worksRecyclerView).scrollToPosition(0)
    }

    /**
     * The list height is only recomputed in portrait; in landscape the height from the layout is
     * kept.
     */
    override fun showSearchResult(composers: List<Person>, works: List<LantatoPage>) {
        scrollListsToTop()
        if (isPortrait) {
            // Up to five composers the list wraps its items, beyond that it gets a fixed height
            val height = when {
                // For example, three composers give three times composer_item_height, while five
                // or more use composers_list_height. An empty list gets height 0.
                composers.size >= 5 -> resources.getDimensionPixelSize(R.dimen.composers_list_height)
                else -> composers.size * resources.getDimensionPixelSize(R.dimen.composer_item_height)
            }
            requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).layoutParams.height = height
            // Asks for a redraw after the height was changed directly on the layout params.
            view?.invalidate()
        }
        // The adapters are filled after the list is sized and scrolled, so the new items appear in
        // the new height from the top.
        composersSearchAdapter.setComposers(composers)
        worksSearchAdapter.setWorks(works)
    }

    override fun openCompositionPage(id: Long) {
        navigate(LantatoNavigationHostFragment.Factory.createComposition(id))
    }

    /**
     * Adds the fragment to the parent's fragmentContainer on the back stack, so back returns to
     * this search. Without a parent fragment, the safe call makes this do nothing.
     */
    private fun navigate(fragment: BaseFragment) {
        parentFragment?.runFragmentActions(
            FragmentAction(
                actionId = R.id.fragmentContainer,
                fragment = fragment,
                addToBackStack = true
            )
        )
    }

    override fun showSearchQuery(searchQuery: String) {
        requireView().findViewById<WideSearchBarView>(R.id.searchView).setSearchQuery(searchQuery)
    }

    /**
     * The adapters are fields of the fragment and are reused when the view is recreated. Their
     * click listeners are replaced with empty ones and they are unset from the RecyclerViews so
     * they keep no link to this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        composersSearchAdapter.setItemClickListener {}
        requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).adapter = null
        worksSearchAdapter.setItemClickListener {}
        requireView().findViewById<RecyclerView>(R.id.worksRecyclerView).adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).adapter = composersSearchAdapter
        // Composers navigate directly, with no data fetched first.
        composersSearchAdapter.setItemClickListener {
            navigateToComposer(it)
        }
        // Works go through the presenter, which fetches page info before calling
        // openCompositionPage.
        worksSearchAdapter.setItemClickListener {
            presenter.openPage(it.id)
        }
        requireView().findViewById<RecyclerView>(R.id.worksRecyclerView).adapter = worksSearchAdapter
        // Only landscape marks the lists as fixed size, because only portrait changes the composer
        // list height in showSearchResult.
        if (isLandscape) {
            requireView().findViewById<RecyclerView>(R.id.worksRecyclerView).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.composersRecyclerView).setHasFixedSize(true)
        }
        requireView().findViewById<WideSearchBarView>(R.id.searchView).setBackClickListener {
            activity?.onBackPressed()
        }
        // Each input change starts a search; an empty string makes the presenter show EMPTY_QUERY
        // instead of querying.
        requireView().findViewById<WideSearchBarView>(R.id.searchView).setSearchInputListener {
            presenter.search(it)
        }
    }

}
