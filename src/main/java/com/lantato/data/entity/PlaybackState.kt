package com.lantato.data.entity

/**
 * Defines 5 possible states of audio playback
 */
enum class PlaybackState(
    // State is playing or about to play
    val isPlaying: Boolean,
    val isEnabled: Boolean,
    val isActive: Boolean
    ) {
    /**
     * IDLE and BUFFERING are disabled yet active. Only INACTIVE has every flag false.
     */
    IDLE(false, false, true),
    BUFFERING(true, false, true),
    PLAYING(true, true, true),
    PAUSED(false, true, true),
    INACTIVE(false, false, false),
}
