/*
 * Holds the pitch settings, turns them into a tone frequency and drives TonePlayer. Settings are
 * loaded from PdfViewerConfigRepository at construction, pushed to the view in onFirstViewAttach
 * and written back in onDestroy. Each setter stores its value and calls updateTone, which
 * recomputes the frequency and restarts playback. togglePlayback switches between updateTone and
 * pauseTone based on mode, and switchPlayback keeps mode and the view icon in step.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher

import com.lantato.app.domain.music.MusicCalculator
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.entity.music.MusicNote
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import com.lantato.data.repository.PdfViewerConfigRepository
import com.lantato.data.sound.TonePlayer
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class PitcherPresenter @Inject constructor(
    private val tonePlayer: TonePlayer,
    private val configRepository: PdfViewerConfigRepository,
) :
    BasePresenter<PitcherView>() {

    private var value: MusicNote = configRepository.pitchMusicNote
    private var transposeValue: Transpose = configRepository.pitchTranspose
    private var frequency: Int = configRepository.pitchFrequency
    private var octave: Int = configRepository.pitchOctave
    private var temperament: MusicTemperament = configRepository.pitchMusicTemperament
    private val calculator = MusicCalculator()
    /**
     * Starts in PAUSE, so nothing plays until a setting changes or the user toggles.
     */
    private var mode: PitcherMode = PitcherMode.PAUSE

    fun setNote(musicNote: MusicNote) {
        value = musicNote
        updateTone()
    }

    fun setTranspose(transpose: Transpose) {
        transposeValue = transpose
        updateTone()
    }

    fun setFrequency(frequency: Int) {
        this.frequency = frequency
        updateTone()
    }

    fun setOctave(octave: Int) {
        this.octave = octave
        updateTone()
    }

    fun setTemperament(temperament: MusicTemperament) {
        this.temperament = temperament
        updateTone()
    }

    /**
     * Ratios and reference frequency must be set on the calculator before getNoteFrequency reads
     * them. Any setting change starts the tone, even from PAUSE.
     */
    private fun updateTone() {
        calculator.noteRatios = temperament.tuningRatio
        calculator.referenceFrequency = frequency.toDouble()
        val note = value.transpose(transposeValue, false)
        val updatedFrequency = calculator.getNoteFrequency(note, octave)
        tonePlayer.setFrequency(updatedFrequency)
        // Stopping first makes start begin a fresh tone at the new frequency.
        tonePlayer.stop()
        tonePlayer.start()
        switchPlayback(PitcherMode.PLAY)
    }

    private fun pauseTone() {
        tonePlayer.stop()
        switchPlayback(PitcherMode.PAUSE)
    }

    fun togglePlayback() {
        when (mode) {
            PitcherMode.PLAY -> pauseTone()
            PitcherMode.PAUSE -> updateTone()
        }
    }

    private fun switchPlayback(mode: PitcherMode) {
        this.mode = mode
        viewState.setPlayPauseButtonModeIcon(mode)
    }

    /**
     * Stops the tone, then stores the latest selections, including ones changed while paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        tonePlayer.stop()
        configRepository.pitchMusicNote = value
        configRepository.pitchTranspose = transposeValue
        configRepository.pitchFrequency = frequency
        configRepository.pitchOctave = octave
        configRepository.pitchMusicTemperament = temperament
    }

    /**
     * Fills the view without touching the player, because the fragment's setters do not call back
     * into this presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setNote(value)
        viewState.setTranspose(transposeValue)
        viewState.setFrequency(frequency)
        viewState.setOctave(octave)
        viewState.setTemperament(temperament)
    }
}
