package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `AdvancedFilterAddChamberGroupPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so presenters never share one command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdvancedFilterAddChamberGroupView$$State`()
    }
}
