package com.lantato.data.entity

/**
 * Two states, ACTIVE and STOPPED, tell whether the metronome is running.
 */
enum class MetronomeState {
    ACTIVE,
    STOPPED,
}
