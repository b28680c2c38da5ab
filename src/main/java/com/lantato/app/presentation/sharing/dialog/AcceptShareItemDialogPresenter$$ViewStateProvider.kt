/*
 * Supplies Moxy with the view state for the accept-share dialog presenter, returning a new
 * AcceptShareItemDialogView$$State on each getViewState call.
 */
package com.lantato.app.presentation.sharing.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AcceptShareItemDialogPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `AcceptShareItemDialogView$$State`()
}
