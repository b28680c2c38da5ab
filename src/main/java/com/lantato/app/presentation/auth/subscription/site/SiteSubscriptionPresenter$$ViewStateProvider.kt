/*
 * Gives Moxy a new SiteSubscriptionView$$State, which records the presenter's view commands and
 * replays them to attached views.
 */
package com.lantato.app.presentation.auth.subscription.site

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SiteSubscriptionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SiteSubscriptionView$$State`()
    }
}
