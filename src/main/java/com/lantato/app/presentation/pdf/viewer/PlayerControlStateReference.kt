/*
 * Adapts presenter.applyPlaybackEnabled to a (Boolean) -> Unit callback, passing each flag through
 * unchanged.
 */
package com.lantato.app.presentation.pdf.viewer

/** Function reference to PdfPresenter.onPlayerControlStateUpdated. */
internal class PlayerControlStateReference(private val presenter: PdfPresenter) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        presenter.applyPlaybackEnabled(state)
    }
}
