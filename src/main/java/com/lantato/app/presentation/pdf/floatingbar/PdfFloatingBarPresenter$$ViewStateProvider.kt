/*
 * Gives the floating bar presenter its view state by building a new PdfFloatingBarView$$State on
 * each call.
 */
package com.lantato.app.presentation.pdf.floatingbar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PdfFloatingBarPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PdfFloatingBarView$$State`()
}
