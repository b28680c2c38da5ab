/*
 * Returns a new PageSettingsView$$State on every call, the view state Moxy uses for the page
 * settings presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PageSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PageSettingsView$$State`()
}
