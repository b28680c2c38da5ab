/*
 * Returns a new LantatoByNationalityView$$State on each call, which Moxy uses as this presenter's
 * command queue.
 */
package com.lantato.app.presentation.lantato.bynationality

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LantatoByNationalityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LantatoByNationalityView$$State`()
    }
}
