package com.lantato.core.ext.android.geometry

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.sqrt

/**
 * Length of the vector from the origin to this point.
 */
fun PointF.length(): Float = sqrt(x * x + y * y)

/**
 * Squared length of the vector — cheaper than [length].
 */
fun PointF.lengthSquared(): Float = x * x + y * y

fun PointF.normalize(): PointF {
    val len = length()
    // Vectors shorter than 0.001 return the zero point rather than dividing by a near-zero length.
    if (len < 1e-3f) return PointF()
    val inv = 1f / len
    return PointF(x * inv, y * inv)
}

fun PointF.manhattanDistance(other: PointF): Float {
    return abs(other.x - x) + abs(other.y - y)
}

fun PointF.distanceTo(other: PointF): Float {
    return hypot(other.x - this.x,other.y - this.y)
}

/**
 * Floor rounds toward negative infinity: (-1.5, 2.5) becomes (-2, 2).
 */
fun floorPoint(value: PointF): PointF {
    return PointF(floor(value.x),floor(value.y))
}

fun ceilPoint(value: PointF): PointF {
    return PointF(ceil(value.x),ceil(value.y))
}
