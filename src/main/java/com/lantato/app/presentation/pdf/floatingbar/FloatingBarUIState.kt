/*
 * Immutable snapshot of the floating bar's visibility, metronome, playback and player-enabled
 * state.
 */
package com.lantato.app.presentation.pdf.floatingbar

import com.lantato.data.entity.MetronomeState
import com.lantato.data.entity.PlaybackState

data class FloatingBarUIState(
	val isFloatingBarVisible: Boolean = false,
	val metronomeState: MetronomeState = MetronomeState.STOPPED,
	val playbackState: PlaybackState = PlaybackState.INACTIVE,
	val isPlayerEnabled: Boolean = false,
) {

	/**
	 * PAUSED playback with a STOPPED metronome still counts as active.
	 */
	val isActive: Boolean
		get() = playbackState != PlaybackState.INACTIVE ||
			metronomeState != MetronomeState.STOPPED
}
