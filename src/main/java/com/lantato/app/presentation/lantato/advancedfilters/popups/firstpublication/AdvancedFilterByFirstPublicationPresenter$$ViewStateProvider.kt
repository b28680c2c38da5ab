/*
 * Supplies a fresh AdvancedFilterByFirstPublicationView$$State on every getViewState call, which
 * holds the presenter's view commands.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdvancedFilterByFirstPublicationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AdvancedFilterByFirstPublicationView$$State`()
}
