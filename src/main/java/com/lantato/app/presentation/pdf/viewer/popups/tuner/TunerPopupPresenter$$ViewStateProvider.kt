/*
 * Supplies TunerPopupView$$State as the view state for the tuner popup presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TunerPopupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TunerPopupView$$State`()

}
