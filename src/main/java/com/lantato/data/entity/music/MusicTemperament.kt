/*
 * Defines tuning systems as arrays of twelve frequency ratios, with index 0 fixed at 1.0 and each
 * later index one semitone higher.
 */
package com.lantato.data.entity.music

import androidx.annotation.StringRes
import com.lantato.data.R
import kotlin.math.pow

enum class MusicTemperament(@StringRes val titleStringRes: Int, val tuningRatio: DoubleArray) {

    /**
     * Index k is 2^(k/12), so index 7 is about 1.4983.
     */
    EQUAL(R.string.temperament_equal, doubleArrayOf(
        1.0,
        2.0.pow(1.0 / 12.0),
        2.0.pow(2.0 / 12.0),
        2.0.pow(3.0 / 12.0),
        2.0.pow(4.0 / 12.0),
        2.0.pow(5.0 / 12.0),
        2.0.pow(6.0 / 12.0),
        2.0.pow(7.0 / 12.0),
        2.0.pow(8.0 / 12.0),
        2.0.pow(9.0 / 12.0),
        2.0.pow(10.0 / 12.0),
        2.0.pow(11.0 / 12.0)
    )),
    /**
     * Indices 1, 3, 6, 8 and 10 are TRITONE_RATIO times a fraction, and the rest are plain
     * fractions.
     */
    TWELVE_FIFTHS(R.string.temperament_twelve_fifths, doubleArrayOf(
        1.0,
        TRITONE_RATIO * (3.0 / 4.0),
        9.0 / 8.0,
        TRITONE_RATIO * (27.0 / 32.0),
        81.0 / 64.0,
        4.0 / 3.0,
        TRITONE_RATIO,
        3.0 / 2.0,
        TRITONE_RATIO * (9.0 / 8.0),
        27.0 / 16.0,
        TRITONE_RATIO * (81.0 / 64.0),
        243.0 / 128.0
    )),
    /**
     * Index 4 is 5/4 = 1.25, against about 1.2599 in EQUAL.
     */
    JUST_HELMHOLTZ(R.string.temperament_just_helmholtz, doubleArrayOf(
        1.0,
        25.0 / 24.0,
        9.0 / 8.0,
        6.0 / 5.0,
        5.0 / 4.0,
        4.0 / 3.0,
        45.0 / 32.0,
        3.0 / 2.0,
        8.0 / 5.0,
        5.0 / 3.0,
        9.0 / 5.0,
        15.0 / 8.0
    ));
}

private val SEMITONE_RATIO = 2.0.pow(1.0 / 12.0) // 12th root of 2
/**
 * Square root of two, about 1.4142.
 */
val TRITONE_RATIO = 2.0.pow(0.5)
