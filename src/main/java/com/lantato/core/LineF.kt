package com.lantato.core

import android.graphics.PointF

/**
 * Line y = slope * x + intercept, zero slope and intercept until set.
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
        // A zero slope divides by zero, giving infinity or NaN.
        return (y - intercept) / slope
    }

    /**
     *
     * @param x Coordinate in X axis.
     * @return The y corresponding to the coordinate x on the calculated line.
     */
    fun yForX(x: Float): Float {
        return slope * x + intercept
    }

    /**
     * Set this line to pass through these 2 points.
     *
     * @param pointA point 1.
     * @param pointB point 2.
     */
    fun setFromPoints(pointA: PointF, pointB: PointF) {
        // Expects the points to differ in x, otherwise the slope is infinite or NaN.
        slope = (pointA.y - pointB.y) / (pointA.x - pointB.x)
        intercept = pointA.y - slope * pointA.x
    }
}
