/*
 * Gives Moxy a new ScoreLikeOptionView$$State on each call, which buffers calls meant for the
 * view.
 */
package com.lantato.app.presentation.localFile.common.popups.scorelike

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ScoreLikeOptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ScoreLikeOptionView$$State`()
}
