/*
 * Gives Moxy a new SettingsNavigationView$$State on each call, as the view state for
 * SettingsNavigationPresenter.
 */
package com.lantato.app.presentation.settings.navigation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SettingsNavigationView$$State`()
}
