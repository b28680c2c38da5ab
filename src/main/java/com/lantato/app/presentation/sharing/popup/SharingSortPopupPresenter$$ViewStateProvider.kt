/*
 * Tells Moxy which view state records commands for this presenter; each call builds a new one.
 */
package com.lantato.app.presentation.sharing.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SharingSortPopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SharingSortPopupView$$State`()
}
