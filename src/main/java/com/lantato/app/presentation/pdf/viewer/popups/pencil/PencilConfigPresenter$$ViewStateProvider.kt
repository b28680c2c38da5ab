/*
 * Returns a new PencilConfigView$$State on every call, which queues view calls as commands for
 * replay.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PencilConfigPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PencilConfigView$$State`()
}
