/*
 * Supplies Moxy with a new `PlaybackControlView$$State` on each call as the presenter's view
 * state.
 */
package com.lantato.app.presentation.media.control

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PlaybackControlPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `PlaybackControlView$$State`()
    }

}
