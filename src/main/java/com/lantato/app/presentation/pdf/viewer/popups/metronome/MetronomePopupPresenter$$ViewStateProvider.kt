/*
 * Returns a new MetronomePopupView$$State on every call, the view state Moxy uses for the
 * metronome presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MetronomePopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MetronomePopupView$$State`()
}
