/*
 * Gives Moxy the state object that records SetListContainerView commands and replays them to
 * reattached views.
 */
package com.lantato.app.presentation.localFile.setList.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetListContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SetListContainerView$$State`()
    }
}
