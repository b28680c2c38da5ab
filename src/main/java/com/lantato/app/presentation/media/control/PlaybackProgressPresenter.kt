/*
 * The handler uses this contract to report scrubbing, request seeks and check whether it is busy.
 */
package com.lantato.app.presentation.media.control

interface PlaybackProgressPresenter {
    val isBusy: Boolean
    fun setScrubbing(isScrubbing: Boolean)
    fun seekTo(timeMs: Long)
}
