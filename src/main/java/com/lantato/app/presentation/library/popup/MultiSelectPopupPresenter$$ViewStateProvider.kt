/*
 * Gives Moxy a new MultiSelectPopupView state on each getViewState call, to queue and replay view
 * commands.
 */
package com.lantato.app.presentation.library.popup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MultiSelectPopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MultiSelectPopupView$$State`()
}
