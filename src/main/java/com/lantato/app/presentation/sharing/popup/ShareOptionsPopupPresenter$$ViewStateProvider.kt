/*
 * Gives Moxy the view state object that queues and replays calls made to this popup's view.
 */
package com.lantato.app.presentation.sharing.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShareOptionsPopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state with an empty command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ShareOptionsPopupView$$State`()
}
