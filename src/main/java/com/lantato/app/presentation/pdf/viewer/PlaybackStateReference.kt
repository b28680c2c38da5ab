/*
 * Adapts presenter.updatePlayerState to a (PlayerStateInfo) -> Unit callback, passing each state
 * through unchanged.
 */
package com.lantato.app.presentation.pdf.viewer

/** Function reference to PdfPresenter.onPlaybackStateUpdated. */
internal class PlaybackStateReference(private val presenter: PdfPresenter) : (PlayerStateInfo) -> Unit {
    override fun invoke(state: PlayerStateInfo) {
        presenter.updatePlayerState(state)
    }
}
