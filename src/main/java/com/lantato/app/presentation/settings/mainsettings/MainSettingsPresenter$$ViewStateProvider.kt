/*
 * Supplies a new MainSettingsView command-recording state object each time a view state is
 * requested.
 */
package com.lantato.app.presentation.settings.mainsettings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MainSettingsView$$State`()
}
