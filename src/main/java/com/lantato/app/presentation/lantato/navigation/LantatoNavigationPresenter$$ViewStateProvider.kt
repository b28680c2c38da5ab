package com.lantato.app.presentation.lantato.navigation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view-state class that Moxy uses for LantatoNavigationView commands.
 */
class `LantatoNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LantatoNavigationView$$State`()
    }
}
