/*
 * Supplies Moxy with the view state that queues and replays view commands for the chamber group
 * presenter.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvancedFilterByChamberGroupPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Creates a new state object on every call, so no command queue is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AdvancedFilterByChamberGroupView$$State`()
}
