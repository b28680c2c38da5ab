/*
 * Pairs an integer playback state with whether playback should start once ready.
 */
package com.lantato.app.presentation.pdf.viewer

data class PlayerStateInfo(
    val playbackState: Int,
    val playWhenReady: Boolean
)
