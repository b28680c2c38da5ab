/*
 * Supplies Moxy with a new EditPdfView$$State on each call, which records view commands for the
 * presenter.
 */
package com.lantato.app.presentation.pdf.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditPdfPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EditPdfView$$State`()
}
