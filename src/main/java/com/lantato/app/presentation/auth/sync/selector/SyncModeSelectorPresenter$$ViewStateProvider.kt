/*
 * Hands Moxy a new SyncModeSelectorView$$State on each call, which records view commands for
 * replay.
 */
package com.lantato.app.presentation.auth.sync.selector

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SyncModeSelectorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SyncModeSelectorView$$State`()
}
