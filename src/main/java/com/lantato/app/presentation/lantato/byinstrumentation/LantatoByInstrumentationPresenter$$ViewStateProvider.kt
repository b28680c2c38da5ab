/*
 * Supplies Moxy with the view state for the instrumentation presenter, building a new one on each
 * getViewState call.
 */
package com.lantato.app.presentation.lantato.byinstrumentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LantatoByInstrumentationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LantatoByInstrumentationView$$State`()
}
