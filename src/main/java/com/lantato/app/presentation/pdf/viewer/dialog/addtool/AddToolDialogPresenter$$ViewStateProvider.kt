/*
 * Gives Moxy a new AddToolDialogView$$State on each getViewState call, to queue and replay view
 * commands.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddToolDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddToolDialogView$$State`()
}
