/*
 * Supplies a new AdvancedFilterByInstrumentView$$State on each getViewState call, for the
 * presenter's view commands.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvancedFilterByInstrumentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AdvancedFilterByInstrumentView$$State`()
    }
}
