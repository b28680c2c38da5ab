/*
 * Returns a new HomeContainerView$$State on every call, and that state queues and replays
 * HomeContainerView calls.
 */
package com.lantato.app.presentation.home

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HomeContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `HomeContainerView$$State`()
}
