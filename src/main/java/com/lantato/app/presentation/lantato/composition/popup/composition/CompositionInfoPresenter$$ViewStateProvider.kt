/*
 * Gives Moxy a fresh CompositionInfoView$$State on each getViewState call, and the presenter's
 * view calls are queued and replayed through it.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompositionInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CompositionInfoView$$State`()
    }
}
