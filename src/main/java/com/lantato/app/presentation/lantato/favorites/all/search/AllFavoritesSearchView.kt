/*
 * Declares the commands a presenter sends to the favorites search screen: the query text, the
 * composers and pages found, and which of five result states to display.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AllFavoritesSearchView: BaseView {
    enum class State {
        EMPTY_QUERY,
        ONLY_COMPOSERS_FOUND,
        ONLY_PAGES_FOUND,
        COMPOSERS_AND_PAGES_FOUND,
        NOTHING_FOUND
    }

    fun showSearchQuery(query: String)
    fun showSearchResult(composers: List<Person>, pages: List<LantatoPage>)
    fun showViewState(state: State)

    /**
     * Navigation runs once and is not replayed when the view reattaches, while every other command
     * keeps only its latest call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCompositionPage(id: Long)
}
