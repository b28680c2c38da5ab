/*
 * Each getViewState call returns a new AdvancedFilterByTimePeriodView$$State for that presenter's
 * view commands.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvancedFilterByTimePeriodPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AdvancedFilterByTimePeriodView$$State`()

}
