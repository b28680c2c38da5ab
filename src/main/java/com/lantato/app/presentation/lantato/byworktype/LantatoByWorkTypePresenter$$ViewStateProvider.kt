/*
 * Builds a new LantatoByWorkTypeView$$State on every call, so each request gets its own command
 * queue.
 */
package com.lantato.app.presentation.lantato.byworktype

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LantatoByWorkTypePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LantatoByWorkTypeView$$State`()
}
