/*
 * A pause that arrives while playing stops playback and sets presenter.suspended.
 */
package com.lantato.app.presentation.pdf.viewer

import kotlinx.coroutines.flow.FlowCollector

/** Named collector for playback paused state changes. */
internal class PlaybackPausedCollector(private val presenter: PdfPresenter) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val paused = value

        if (paused) {
            if (presenter.playbackState.isPlaying) {
                presenter.stopMediaPlayback()
                presenter.suspended = true
            }
        } else if (presenter.suspended) {
            // Reached only when an earlier pause set suspended: stops playback again and clears
            // the flag, so an unpause with suspended false does nothing.
            presenter.stopMediaPlayback()
            presenter.suspended = false
        }
    }
}
