/*
 * Gives Moxy a new SharingAcceptedPageView$$State on each call, which queues and replays the
 * presenter's view commands.
 */
package com.lantato.app.presentation.sharing.accepted

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SharingAcceptedPagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SharingAcceptedPageView$$State`()
}
