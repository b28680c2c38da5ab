/*
 * Each call returns a new ShareAcceptItemDialogView$$State, so its command queue is never shared
 * with another view state.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShareAcceptItemDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ShareAcceptItemDialogView$$State`()
}
