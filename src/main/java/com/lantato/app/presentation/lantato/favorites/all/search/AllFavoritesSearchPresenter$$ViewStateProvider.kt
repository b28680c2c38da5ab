/*
 * Gives Moxy the view-state class that queues and replays this presenter's view calls.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AllFavoritesSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new, empty state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AllFavoritesSearchView$$State`()
}
