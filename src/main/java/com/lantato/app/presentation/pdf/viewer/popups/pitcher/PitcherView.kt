/*
 * Moxy view contract for the pitcher popup, setting note, transposition, frequency, octave,
 * temperament and play/pause icon.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.music.MusicNote
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps each command's latest call and replays it on reattach, so a recreated popup regains
 * its last state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PitcherView : BaseView {

    fun setNote(note: MusicNote)
    fun setTranspose(transpose: Transpose)
    fun setFrequency(frequency: Int)
    fun setOctave(octave: Int)
    fun setTemperament(temperament: MusicTemperament)
    fun setPlayPauseButtonModeIcon(mode: PitcherMode)
}
