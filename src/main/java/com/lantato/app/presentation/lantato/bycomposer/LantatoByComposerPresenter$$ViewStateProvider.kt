/*
 * Supplies Moxy with a new view-state command queue for the presenter on each call.
 */
package com.lantato.app.presentation.lantato.bycomposer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LantatoByComposerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LantatoByComposerView$$State`()
}
