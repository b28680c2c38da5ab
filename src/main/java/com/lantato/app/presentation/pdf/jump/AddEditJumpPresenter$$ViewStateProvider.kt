/*
 * Returns a new AddEditJumpButtonView$$State from every getViewState call, so separate callers
 * never share one state object.
 */
package com.lantato.app.presentation.pdf.jump

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddEditJumpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddEditJumpButtonView$$State`()
}
