/*
 * Wraps an integer zoom level. The fromFloat function rounds to the nearest integer, so 2.6
 * becomes 3 with a scale of 3.0. NaN maps to DEFAULT, which is 1, because roundToInt throws on
 * NaN.
 */
package com.lantato.core.docview.parts

import kotlin.math.roundToInt

@JvmInline
value class PartZoomLevel(val value: Int) {
    companion object {
        val DEFAULT: PartZoomLevel = PartZoomLevel(1)

        fun fromFloat(value: Float) =
            when {
                value.isNaN() -> DEFAULT
                else          -> PartZoomLevel((value / 1F).roundToInt())
            }
    }

    val scale: Float
        get() = value * 1F

    override fun toString() = "$value (${String.format("%7.2f", scale)})"
}
