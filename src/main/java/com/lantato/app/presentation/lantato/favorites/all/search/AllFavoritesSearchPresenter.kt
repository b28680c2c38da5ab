/*
 * Runs searches over favourite composers and pages and reports a result state to the view. search
 * queries the repository and passes both lists to publishResults, which picks the state. openPage
 * shows loading while page info is fetched, then asks the view to open the page.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import com.lantato.app.domain.CompositionInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.repository.FavoriteSearchRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState

@InjectViewState
class AllFavoritesSearchPresenter @Inject constructor(
    private val favoriteSearchRepository: FavoriteSearchRepository,
    private val compositionInteractor: CompositionInteractor
) : BasePresenter<AllFavoritesSearchView>() {

    /**
     * The state comes only from which lists are empty; for example, two composers and no works
     * give ONLY_COMPOSERS_FOUND. The state is sent before the lists, so the right lists are
     * visible when they are filled.
     */
    private fun publishResults(composers: List<Person>, works: List<LantatoPage>) {
        val state = when {
            composers.isNotEmpty() && works.isEmpty() -> AllFavoritesSearchView.State.ONLY_COMPOSERS_FOUND
            composers.isEmpty() && works.isNotEmpty() -> AllFavoritesSearchView.State.ONLY_PAGES_FOUND
            composers.isNotEmpty() && works.isNotEmpty() -> AllFavoritesSearchView.State.COMPOSERS_AND_PAGES_FOUND
            else -> AllFavoritesSearchView.State.NOTHING_FOUND
        }
        viewState.showViewState(state)
        viewState.showSearchResult(composers, works)
    }

    private fun showState(state: AllFavoritesSearchView.State) {
        viewState.showViewState(state)
    }

    /**
     * Clears the loading flag that openPage sets, after the base handling.
     */
    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        viewState.setLoading(false)
    }

    /**
     * Moxy runs this once for the first attached view, so the screen starts in EMPTY_QUERY.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showState(AllFavoritesSearchView.State.EMPTY_QUERY)
    }

    /**
     * Each call launches its own coroutine. Composers are searched first, then works, one after
     * the other.
     */
    fun search(searchQuery: String): Job = launch {
        if (searchQuery.isEmpty()) {
            showState(AllFavoritesSearchView.State.EMPTY_QUERY)
        } else {
            val composers = favoriteSearchRepository.searchComposers(searchQuery)
            val works = favoriteSearchRepository.searchWorks(searchQuery)
            publishResults(composers, works)
        }
    }

    fun openPage(id: Long): Job = launch {
        viewState.setLoading(true)
        // The Rx result is awaited, so navigation happens only after the fetch completes.
        compositionInteractor.retryFetchPageInfo(id).await()
        viewState.setLoading(false)
        viewState.openCompositionPage(id)
    }

}
