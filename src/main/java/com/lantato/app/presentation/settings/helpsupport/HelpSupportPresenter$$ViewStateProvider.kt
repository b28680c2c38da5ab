/*
 * Each getViewState call returns a new HelpSupportView$$State for Moxy to use as the presenter's
 * view state.
 */
package com.lantato.app.presentation.settings.helpsupport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HelpSupportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `HelpSupportView$$State`()
}
