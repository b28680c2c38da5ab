package com.lantato.app.presentation.pdf.viewer

import com.lantato.app.domain.entity.PlaybackQueue

/** Named mapper from PlaybackQueue to PlayerStateInfo. */
internal object PlayerStateMapper : (PlaybackQueue) -> PlayerStateInfo {
    /**
     * Keeps only the player state and playing flag; other queue fields are dropped.
     */
    override fun invoke(playbackQueue: PlaybackQueue): PlayerStateInfo {
        return PlayerStateInfo(playbackQueue.playbackState, playbackQueue.isPlaying)
    }
}
