/*
 * Gives Moxy a new EditToolbarDialogView$$State on each getViewState call, typed only as an
 * MvpViewState.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditToolbarDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EditToolbarDialogView$$State`()
}
