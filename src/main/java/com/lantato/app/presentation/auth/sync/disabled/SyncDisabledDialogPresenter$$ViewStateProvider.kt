/*
 * Hands Moxy a new SyncDisabledDialogView$$State on each call, which records view commands for
 * replay.
 */
package com.lantato.app.presentation.auth.sync.disabled

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SyncDisabledDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SyncDisabledDialogView$$State`()
}
