/*
 * Gives Moxy the view state for AddAdvancedFilterPresenter; each call returns a new, empty
 * AddAdvancedFilterView$$State with its own command queue.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddAdvancedFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddAdvancedFilterView$$State`()
}
