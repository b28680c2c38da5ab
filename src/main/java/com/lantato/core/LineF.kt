package com.lantato.core

import android.graphics.PointF

/**
 * Line y = slope * x + intercept, zero slope and intercept until set. A vertical line has an
 * infinite slope and keeps its x in intercept.
 */
class LineF {
    private var slope: Float = 0.0f
    private var intercept: Float = 0.0f

    /**
     *
     * @param y Coordinate in Y axis.
     * @return The x corresponding to the coordinate y on the calculated line.
     */
    fun xForY(y: Float): Float {
        // A vertical line gives its x. A zero slope divides by zero, giving infinity or NaN.
        return if (slope.isInfinite()) intercept else (y - intercept) / slope
    }

    /**
     *
     * @param x Coordinate in X axis.
     * @return The y corresponding to the coordinate x on the calculated line.
     */
    fun yForX(x: Float): Float {
        // A vertical line has no single y, so it gives NaN.
        return if (slope.isInfinite()) Float.NaN else slope * x + intercept
    }

    /**
     * Set this line to pass through these 2 points.
     *
     * @param pointA point 1.
     * @param pointB point 2.
     */
    fun setFromPoints(pointA: PointF, pointB: PointF) {
        // Points sharing x give an infinite slope, and their x is kept as the intercept.
        slope = (pointA.y - pointB.y) / (pointA.x - pointB.x)
        intercept = if (slope.isInfinite()) pointA.x else pointA.y - slope * pointA.x
    }
}
