/*
 * On each refresh signal, updates the toolbar settings, then clears the annotation config, then
 * releases the view config, in that fixed order.
 */
package com.lantato.app.presentation.pdf.viewer

import kotlinx.coroutines.flow.FlowCollector

/** Named collector for view refresh signals. */
internal class ViewRefreshCollector(private val presenter: PdfPresenter) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        presenter.updateToolbarSettingsView()
        presenter.clearAnnotationConfig()
        presenter.releaseViewConfig()
    }
}
