/*
 * Gives Moxy a new SettingsView$$State, the command-recording view proxy, each time it asks for a
 * view state.
 */
package com.lantato.app.presentation.settings.splitscreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SettingsView$$State`()
}
