/*
 * Creates a new SharingView$$State per call, which queues SharingView commands and replays them on
 * attach.
 */
package com.lantato.app.presentation.sharing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SharingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SharingView$$State`()
}
