/*
 * Gives Moxy a new view-state object for LantatoByTimePeriodPresenter each time one is requested.
 */
package com.lantato.app.presentation.lantato.bytimeperiod

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LantatoByTimePeriodPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LantatoByTimePeriodView$$State`()
    }
}
