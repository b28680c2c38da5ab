/*
 * Gives Moxy the presenter's view state, creating a new CreateSymbolView$$State on each
 * getViewState call.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateSymbolPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CreateSymbolView$$State`()
}
