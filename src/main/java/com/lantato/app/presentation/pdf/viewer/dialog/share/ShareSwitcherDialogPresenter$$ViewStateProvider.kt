/*
 * Gives Moxy a new ShareSwitcherDialogView$$State on every getViewState call, so no command queue
 * is shared between calls.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShareSwitcherDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ShareSwitcherDialogView$$State`()
}
