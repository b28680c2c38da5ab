/*
 * Gives TextConfigPresenter a new TextConfigView$$State, which queues its view calls and replays
 * them.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TextConfigPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TextConfigView$$State`()
}
