/*
 * On each reset signal, casts the presenter's view state to PdfView and clears its selection.
 */
package com.lantato.app.presentation.pdf.viewer

import kotlinx.coroutines.flow.FlowCollector

/** Named collector for view reset signals. */
internal class ViewResetCollector(private val presenter: PdfPresenter) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        (presenter.viewState as PdfView).clearSelection()
    }
}
