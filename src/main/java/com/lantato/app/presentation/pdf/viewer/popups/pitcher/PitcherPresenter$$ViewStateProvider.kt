/*
 * Gives Moxy a new PitcherView$$State on every call, so view calls are buffered and replayed.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PitcherPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PitcherView$$State`()
}
