package com.lantato.app.presentation.pdf.viewer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Supplies the view state for PdfPresenter; Moxy locates this class by its name. */
open class `PdfPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each call returns a new state instance rather than a shared one.
        return `PdfView$$State`()
    }
}
