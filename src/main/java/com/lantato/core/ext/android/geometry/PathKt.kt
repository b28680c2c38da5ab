package com.lantato.core.ext.android.geometry

import android.graphics.Path
import android.graphics.PointF

/**
 * Builds a [Path] using the [Path]-based DSL.
 */
inline fun buildPath(block: Path.() -> Unit): Path = Path().apply(block)

/**
 * Converts this list of points into a smooth [Path] by drawing quadratic curves
 * between midpoints of consecutive points.
 */
fun List<PointF>.toSmoothPath(): Path {
    val path = Path()
    // Fewer than two points yields an empty path.
    if (size < 2) return path
    path.moveTo(first().x, first().y)
    for (i in 1 until size) {
        val prev = this[i - 1]
        val curr = this[i]
        path.quadTo(
            prev.x, prev.y,
            (prev.x + curr.x) / 2f,
            (prev.y + curr.y) / 2f
        )
    }
    val last = last()
    // The curves end at the midpoint of the last two points, so the final endpoint is moved onto
    // the last point itself.
    path.setLastPoint(last.x, last.y)
    return path
}
