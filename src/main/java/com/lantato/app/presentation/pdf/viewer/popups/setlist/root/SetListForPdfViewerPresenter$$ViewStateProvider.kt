/*
 * Supplies Moxy with a new SetListForPdfViewerView$$State object on each getViewState call for
 * this presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SetListForPdfViewerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SetListForPdfViewerView$$State`()
}
