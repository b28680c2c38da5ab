/*
 * Supplies a new DebugInfoView$$State on each call, which queues view commands and replays them to
 * views that attach later.
 */
package com.lantato.app.presentation.settings.debuginfo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DebugInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DebugInfoView$$State`()
}
