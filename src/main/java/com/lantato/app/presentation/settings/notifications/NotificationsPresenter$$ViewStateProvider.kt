/*
 * Gives NotificationsPresenter its view state: each call creates a new NotificationsView$$State,
 * which queues view commands and replays them.
 */
package com.lantato.app.presentation.settings.notifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NotificationsView$$State`()
}
