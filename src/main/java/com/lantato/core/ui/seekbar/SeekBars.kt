package com.lantato.core.ui.seekbar

import kotlin.math.roundToInt

/**
 * Maps progress 0..max onto rangeMin..rangeMax, rounding to the nearest value.
 */
fun scaleProgressToRange(progress: Int, max: Int, rangeMin: Int, rangeMax: Int): Int =
    if (max == 0) rangeMin else rangeMin + (progress.toFloat() / max * (rangeMax - rangeMin)).roundToInt()

/**
 * Maps value in rangeMin..rangeMax onto progress 0..max; an empty range gives 0.
 */
fun scaleRangeToProgress(value: Int, max: Int, rangeMin: Int, rangeMax: Int): Int =
    if (rangeMax == rangeMin) 0 else ((value - rangeMin).toFloat() / (rangeMax - rangeMin) * max).roundToInt()
