/*
 * Gives Moxy a new ColorConfigView$$State on each request, which queues and replays view calls.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ColorConfigPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ColorConfigView$$State`()
}
