/*
 * Each call returns a new ShareItemDialogView$$State, so every view state keeps its own command
 * queue.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShareItemDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ShareItemDialogView$$State`()
}
