/*
 * Converts each microphone reading into a TunerResult: every emission is passed to
 * audioCalculator, and once its bufferSize exceeds MIN_BUFFER_SIZE the detected frequency is
 * matched to the closest note. The transpose, referenceFrequency and temperament properties are
 * read again at each emission, so changing them affects later results without resubscribing. A
 * single musicCalculator is reconfigured before each lookup. Readings with too small a buffer or
 * an out-of-range frequency map to TunerResult.Factory.empty().
 */
package com.lantato.app.domain

import android.util.Log
import com.lantato.app.domain.audio.AudioCalculator
import com.lantato.app.domain.music.MusicCalculator
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import com.lantato.data.repository.MicrophoneRepository
import io.reactivex.Observable
import javax.inject.Inject

class TunerInteractor @Inject constructor(
        private val microphoneRepository: MicrophoneRepository,
        private val audioCalculator: AudioCalculator) {

    /**
     * Shared by all emissions; nonNullAudioCalculatorValue overwrites its noteRatios and
     * referenceFrequency before every lookup, so no settings carry over between readings.
     */
    private val musicCalculator = MusicCalculator()

    /**
     * These three settings are read at each emission rather than captured at subscription.
     */
    var transpose: Transpose = Transpose.NEUTRAL_C
    var referenceFrequency: Int = 440
    /**
     * Defaults to the first declared temperament.
     */
    var temperament: MusicTemperament = MusicTemperament.values().first()

    fun getTunerResultsObservable(): Observable<TunerResult> {
        return microphoneRepository.observe()
                .map {
                    // process runs on every reading before bufferSize is checked, so the check
                    // sees the state left by this reading.
                    audioCalculator.process(it)
                    // Strictly greater: a bufferSize of exactly 1024 still yields an empty result.
                    if (audioCalculator.bufferSize > MIN_BUFFER_SIZE) {
                        nonNullAudioCalculatorValue(
                                audioCalculator.frequency,
                                temperament,
                                transpose,
                                referenceFrequency
                        )
                    } else TunerResult.Factory.empty()
                }
    }

    private fun nonNullAudioCalculatorValue(frequency: Double, temperament: MusicTemperament, transpose: Transpose, referenceFrequency: Int)
            = when {
        // Example: a frequency of 0.5 or 25000 gives an empty result, while 440 goes on to the
        // note lookup.
        frequency < 1 || frequency > 20154 -> TunerResult.Factory.empty()
        else -> {
            musicCalculator.noteRatios = temperament.tuningRatio
            musicCalculator.referenceFrequency = referenceFrequency.toDouble()

            val result = musicCalculator.findClosestNote(frequency)
            val offsetValue = result.musicNote.transpose(transpose, true)

            if (isLoggable(Log.INFO, "TunerParams")) {
                logMultiline(Log.INFO, "TunerParams", "result $result")
            }
            if (isLoggable(Log.INFO, "TunerParams")) {
                logMultiline(Log.INFO, "TunerParams", "offsetMusicNote: $offsetValue, transpose: ${transpose}")
            }

            // The note text joins the transposed note name with the octave of the untransposed
            // result, e.g. name "A" and octave 4 give "A4".
            TunerResult(result.frequencyDiffPercentage.toFloat(), offsetValue.noteName + result.octave)
        }
    }

    companion object {
        private const val MIN_BUFFER_SIZE = 1024
    }
}
