/*
 * Gives Moxy the presenter's view state, creating a new SymbolConfigView$$State on each
 * getViewState call.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SymbolConfigPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SymbolConfigView$$State`()
}
