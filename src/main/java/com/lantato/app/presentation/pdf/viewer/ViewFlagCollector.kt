/*
 * Passes each emitted Boolean to the view state as the visibility flag for the playback controls.
 */
package com.lantato.app.presentation.pdf.viewer

import kotlinx.coroutines.flow.FlowCollector

internal class ViewFlagCollector(private val presenter: PdfPresenter) : FlowCollector<Boolean> {
    override suspend fun emit(showFlag: Boolean) {
        presenter.viewState.setPlaybackControlsVisible(showFlag)
    }
}
