/*
 * Gives Moxy a new EraserConfigView$$State on each request, which queues and replays view calls.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EraserConfigPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EraserConfigView$$State`()
}
