/*
 * Gives Moxy the view state object, SharingFilterPopupView$$State, that the presenter sends view
 * commands through.
 */
package com.lantato.app.presentation.sharing.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SharingFilterPopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SharingFilterPopupView$$State`()
}
