/*
 * On each Unit emission, asks the presenter to show score info, then metronome state, then release
 * the view config, in that order.
 */
package com.lantato.app.presentation.pdf.viewer

import kotlinx.coroutines.flow.FlowCollector

internal class ReloadCollector(private val presenter: PdfPresenter) : FlowCollector<Unit> {
    override suspend fun emit(unit: Unit) {
        presenter.showScoreInfo()
        presenter.showMetronomeState()
        presenter.releaseViewConfig()
    }
}
