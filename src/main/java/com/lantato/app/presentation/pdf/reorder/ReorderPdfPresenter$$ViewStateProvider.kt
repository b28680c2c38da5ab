/*
 * Returns a new ReorderPdfView$$State from every getViewState call, and no state object is cached
 * between callers.
 */
package com.lantato.app.presentation.pdf.reorder

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReorderPdfPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ReorderPdfView$$State`()
}
