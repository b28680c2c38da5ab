/*
 * Gives the MVP library a new AdvancedFilterByWorkStyleView$$State for this presenter each time it
 * asks for one.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvancedFilterByWorkStylePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `AdvancedFilterByWorkStyleView$$State`()
}
