/*
 * Supplies Moxy with a new NowPlayingView$$State, which records the commands NowPlayingPresenter
 * sends to its view and replays them.
 */
package com.lantato.app.presentation.media.popups

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NowPlayingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NowPlayingView$$State`()
}
