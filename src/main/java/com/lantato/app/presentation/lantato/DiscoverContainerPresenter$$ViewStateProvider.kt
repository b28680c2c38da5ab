/*
 * Returns a new DiscoverContainerView$$State on every call, and that state queues and replays
 * DiscoverContainerView calls.
 */
package com.lantato.app.presentation.lantato

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DiscoverContainerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DiscoverContainerView$$State`()
}
