/*
 * Gives Moxy a new DownloadDelayView$$State on each call, which queues and replays view commands.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadDelayPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DownloadDelayView$$State`()
}
