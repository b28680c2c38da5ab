/*
 * Supplies a new SubscriptionView$$State, the command queue through which SubscriptionPresenter
 * reaches its view.
 */
package com.lantato.app.presentation.settings.subscription

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscriptionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SubscriptionView$$State`()
}
