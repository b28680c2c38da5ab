/*
 * Finds the nearest note and octave for a measured frequency, and gives the frequency of a chosen
 * note and octave. Both methods build one octave from noteRatios, with the reference note at
 * referenceFrequency, then scale it by powers of two. noteRatios and referenceFrequency are read
 * fresh on each call.
 */
package com.lantato.app.domain.music

import com.lantato.data.entity.music.MusicNote
import com.lantato.data.entity.music.MusicTemperament
import kotlin.math.abs
import kotlin.math.pow

class MusicCalculator {

    companion object {
        private const val DEFAULT_OCTAVE = 4
    }

    /**
     * Entries are indexed by MusicNote ordinal, and findClosestNote maps an index back through
     * MusicNote.values(), so the order and length must match the enum.
     */
    var noteRatios = MusicTemperament.EQUAL.tuningRatio
    private var baseOctave = DEFAULT_OCTAVE
    private var referenceNote = MusicNote.A
    var referenceFrequency = 440.0

    private fun computeFrequencies(): DoubleArray {
        // Divides by the reference note's ratio so its entry equals referenceFrequency; with ratio
        // r there, entry i is 440 * ratio[i] / r.
        val baseFrequency = referenceFrequency / noteRatios[referenceNote.ordinal]
        return noteRatios.map { baseFrequency * it }.toDoubleArray()
    }

    fun findClosestNote(frequency: Double): Result {
        var noteFrequency = referenceFrequency
        var octave = baseOctave
        var musicNote = referenceNote

        val frequencies = computeFrequencies()
        // Shift to matching octave
        while (frequency > (frequencies.last() + frequencies.first() * 2 ) / 2) {
            octave++
            frequencies.forEachIndexed { index, value -> frequencies[index] = value * 2 }
        }
        while (frequency < (frequencies.first() + frequencies.last() / 2) / 2) {
            octave--
            frequencies.forEachIndexed { index, value -> frequencies[index] = value / 2 }
        }

        var frequencyDiff = Double.MAX_VALUE
        frequencies.forEachIndexed { index, currentFrequency ->
            val diff = frequency - currentFrequency
            // The strict comparison keeps the earlier index when two notes are equally close.
            if (abs(diff) < abs(frequencyDiff)){
                frequencyDiff = diff
                musicNote = MusicNote.values()[index]
                noteFrequency = currentFrequency
            }
        }

        var frequencyDiffPercentage = 0.0
        // Divides the offset by half the gap to the neighbour on that side, then halves it, so a
        // pitch midway reads ±0.5: a 26 Hz gap and 13 Hz offset give 13 / 13 / 2 = 0.5. Edge notes
        // take their neighbour from the adjacent octave.
        if (frequencyDiff < 0) {
            val lowerFrequency = if (musicNote.ordinal == 0) frequencies.last() / 2
            else frequencies[musicNote.ordinal - 1]
            frequencyDiffPercentage = frequencyDiff / ((noteFrequency - lowerFrequency) / 2) / 2
        } else if (frequencyDiff != 0.0) {
            val higherFrequency = if (musicNote.ordinal == frequencies.lastIndex) frequencies.first() * 2
            else frequencies[musicNote.ordinal + 1]
            frequencyDiffPercentage = frequencyDiff / ((higherFrequency - noteFrequency) / 2) / 2
        }

        return Result(octave, musicNote, noteFrequency, frequencyDiff, frequencyDiffPercentage)
    }


    fun getNoteFrequency(musicNote: MusicNote, octave: Int): Double {
        val frequencies = computeFrequencies()
        // With base octave 4, octave 5 doubles every entry, so A at 440 gives 880.
        val multiplier = 2.0.pow(octave - baseOctave)
        frequencies.forEachIndexed { index, value -> frequencies[index] = value * multiplier }
        return frequencies[musicNote.ordinal]
    }

    data class Result(
        val octave: Int,
        val musicNote: MusicNote,
        val noteFrequency: Double,
        val frequencyDiff: Double,
        val frequencyDiffPercentage: Double
    )
}
