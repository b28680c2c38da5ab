/*
 * Re-runs visible-page observation on every tick, null ticks included; the tick value itself is
 * never read.
 */
package com.lantato.app.presentation.pdf.viewer

import kotlinx.coroutines.flow.FlowCollector

internal class TimerTickCollector(private val presenter: PdfPresenter) : FlowCollector<Long?> {
    override suspend fun emit(tick: Long?) {
        presenter.observeVisiblePages()
    }
}
