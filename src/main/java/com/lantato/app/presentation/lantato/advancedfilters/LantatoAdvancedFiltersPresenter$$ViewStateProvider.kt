/*
 * Gives Moxy a new LantatoAdvancedFiltersView$$State on each call, which queues view commands and
 * replays them to attached views.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LantatoAdvancedFiltersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LantatoAdvancedFiltersView$$State`()
}
