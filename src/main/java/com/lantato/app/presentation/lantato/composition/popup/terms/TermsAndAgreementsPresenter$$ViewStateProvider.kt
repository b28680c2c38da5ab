/*
 * Gives Moxy a new TermsAndAgreementsView$$State object on each request for the presenter's view
 * state.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TermsAndAgreementsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TermsAndAgreementsView$$State`()
    }
}
