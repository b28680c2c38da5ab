/*
 * Supplies Moxy with the view state that queues the pages-list view commands.
 */
package com.lantato.app.presentation.lantato.pages

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LantatoPagesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object, so no command queue is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `LantatoPagesListView$$State`()
}
