package com.lantato.app.presentation.lantato.navigation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view-state class that Moxy uses for LantatoNavigationHostView commands.
 */
class `LantatoNavigationHostPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LantatoNavigationHostView$$State`()
    }
}
