package com.lantato.app.domain.audio

import javax.inject.Inject

/**
 * Pitch of 16-bit little-endian mono PCM at 44100 Hz (the recorder's format), by the normalized
 * square difference function: the first peak that reaches 0.8 of the highest gives the period.
 * A buffer with no clear period gives frequency 0.
 */
class AudioCalculator @Inject constructor() {

    var bufferSize = 0
        private set

    var frequency = 0.0
        private set

    fun process(buffer: ByteArray) {
        bufferSize = buffer.size / 2
        val samples = DoubleArray(bufferSize) {
            ((buffer[2 * it + 1].toInt() shl 8) or (buffer[2 * it].toInt() and 0xFF)).toShort().toDouble()
        }
        frequency = detectPitch(samples)
    }

    private fun detectPitch(x: DoubleArray): Double {
        val maxLag = x.size / 2
        val nsdf = DoubleArray(maxLag) { tau ->
            var acf = 0.0
            var m = 0.0
            for (i in 0 until x.size - tau) {
                acf += x[i] * x[i + tau]
                m += x[i] * x[i] + x[i + tau] * x[i + tau]
            }
            if (m > 0) 2 * acf / m else 0.0
        }
        val peaks = mutableListOf<Int>()
        var tau = 1
        while (tau < maxLag && nsdf[tau] > 0) tau++
        while (tau < maxLag - 1) {
            while (tau < maxLag - 1 && nsdf[tau] <= 0) tau++
            var best = tau
            while (tau < maxLag - 1 && nsdf[tau] > 0) {
                if (nsdf[tau] > nsdf[best]) best = tau
                tau++
            }
            if (nsdf[best] > 0 && best < maxLag - 1) peaks += best
        }
        val highest = peaks.maxOfOrNull { nsdf[it] } ?: return 0.0
        if (highest < MIN_CLARITY) return 0.0
        val t = peaks.first { nsdf[it] >= PEAK_RATIO * highest }
        val a = nsdf[t - 1]
        val b = nsdf[t]
        val c = nsdf[t + 1]
        val d = a - 2 * b + c
        val period = if (d != 0.0) t + (a - c) / (2 * d) else t.toDouble()
        return SAMPLE_RATE / period
    }

    private companion object {
        const val SAMPLE_RATE = 44100.0
        const val PEAK_RATIO = 0.8
        const val MIN_CLARITY = 0.5
    }
}
