/*
 * Supplies the work-type filter presenter with its view state, building a new
 * AdvancedFilterByWorkTypeView$$State on every getViewState call.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvancedFilterByWorkTypePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {

        return `AdvancedFilterByWorkTypeView$$State`()
    }
}
