/*
 * Returns a new AttributionLicensesView$$State on each call, so each caller gets its own empty
 * command queue.
 */
package com.lantato.app.presentation.settings.licenses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AttributionLicensesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AttributionLicensesView$$State`()
    }
}
