/*
 * Pairs a 2D position with a float value and compares instances by both.
 */
package com.lantato.core.ext.android

import android.graphics.PointF

public class LinePoint(
    val pos: PointF = PointF(),
    var value: Float = 0f,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinePoint) return false
        // Float.compareTo treats two NaN values as equal, which keeps equals consistent with
        // Float.hashCode.
        return pos == other.pos &&
            value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int {
        var result = pos.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Pads each coordinate to seven characters with two decimals, so (1.5, -2) prints as "(
     * 1.50,   -2.00)".
     */
    override fun toString(): String = pos?.run { String.format("(%7.2f, %7.2f)", x, y) } ?: "(null)"
}
