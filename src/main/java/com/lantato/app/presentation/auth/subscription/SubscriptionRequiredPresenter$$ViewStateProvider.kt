/*
 * Gives Moxy a new SubscriptionRequiredView$$State on each getViewState call, to hold the
 * presenter's view commands.
 */
package com.lantato.app.presentation.auth.subscription

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscriptionRequiredPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SubscriptionRequiredView$$State`()
    }
}
