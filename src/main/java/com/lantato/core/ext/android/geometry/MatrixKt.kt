/*
 * Maps single points through a Matrix via a two-element array, and inverts matrices, falling back
 * to identity when inversion fails.
 */
package com.lantato.core.ext.android.geometry

import android.graphics.Matrix
import android.graphics.PointF

fun Matrix.mapPoint(point: PointF): PointF {
    val pts = floatArrayOf(point.x, point.y)
    mapPoints(pts)
    return PointF(pts[0], pts[1])
}

fun Matrix.invertInto(source: Matrix) {
    if (!source.invert(this)) set(Matrix())
}

fun Matrix.mapPointCopy(that: PointF): PointF {
    val pts = floatArrayOf(that.x, that.y)
    mapPoints(pts)
    return PointF(pts[0], pts[1])
}
