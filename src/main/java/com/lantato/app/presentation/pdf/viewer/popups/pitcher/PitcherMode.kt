/*
 * Whether the pitch tone is playing or paused.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher

enum class PitcherMode {
    PLAY,
    PAUSE,
}
