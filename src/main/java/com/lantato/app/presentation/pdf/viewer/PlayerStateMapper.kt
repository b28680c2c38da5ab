package com.lantato.app.presentation.pdf.viewer

import com.lantato.app.domain.entity.PlaybackQueue

/** Named mapper from PlaybackQueue to PlayerStateInfo. */
internal object PlayerStateMapper : (PlaybackQueue) -> PlayerStateInfo {
    /**
     * Keeps only repeat mode and playing flag; other queue fields are dropped.
     */
    override fun invoke(playbackQueue: PlaybackQueue): PlayerStateInfo {
        return PlayerStateInfo(playbackQueue.repeatMode, playbackQueue.isPlaying)
    }
}
