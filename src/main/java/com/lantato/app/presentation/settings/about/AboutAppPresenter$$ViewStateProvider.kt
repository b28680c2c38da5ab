/*
 * Gives Moxy a new AboutAppView$$State to queue presenter commands for the view.
 */
package com.lantato.app.presentation.settings.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutAppPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AboutAppView$$State`()
}
