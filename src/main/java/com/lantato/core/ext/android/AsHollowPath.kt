package com.lantato.core.ext.android

import android.graphics.Path
import android.graphics.PointF
import android.os.Build
import androidx.core.graphics.div
import androidx.core.graphics.minus
import androidx.core.graphics.plus
import androidx.core.graphics.times
import com.lantato.core.ext.android.geometry.lengthSquared
import com.lantato.core.ext.android.geometry.normalize

/**
 * Scale factor for points: 1 from Android P on, 5 below it
 */
val pointScale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 1F else 5F

/**
 * Given a list of points, produce an outline of the underlying line.
 */
fun List<LinePoint>.toHollowPath(lineWidth: Float): Path {
    // Scale the points unless the scale factor is 1
    val points = if (pointScale != 1F) {
        // Copies each point with only its position scaled. The width in value is scaled later,
        // wherever it is used.
        map {
            LinePoint(PointF(it.pos.x * pointScale, it.pos.y * pointScale), it.value)
        }
    } else this

    // Construct and return the path
    return Path().also { path ->
        when {
            // An empty list matches neither branch and returns an empty path.
            points.size == 1 ->
                // With just one point, generate a circle
                with(points.first()) { path.addCircle(pos.x, pos.y, (value * pointScale) / 2, Path.Direction.CCW) }

            points.size > 1 -> {
                // Build a list of outline points:
                // two per line point plus the two cap points
                val outerPoints = MutableList((points.size + 1) * 2) { PointF() }

                // Compute perpendicular vectors to the normal of each line segment
                val normals = computeNormals(points)

                // For each point, compute the outer perimeter of the path using the point directly
                // and the two nearest normals (averaged into their midpoint).
                // The two cap points are filled in afterwards.
                points.forEachIndexed { index, point ->
                    val normalA = normals[maxOf(0, index - 1)]
                    // The last point has no segment of its own, so it reuses the previous normal.
                    // The two end points therefore average a normal with itself. For 3 points
                    // there are 2 normals, and index 2 uses normals[1] twice.
                    val normalB = normals[if (index == points.lastIndex) index - 1 else index]
                    val normalMidpoint = normalA + normalB
                    val normalHalf = normalMidpoint / 2F
                    val pointScaled = point.value * pointScale
                    val (p1, p2) = edgePointPair(normalHalf, point.pos, pointScaled)
                    // Layout for n points (size 2n+2): slot 0 is the start cap, 1..n is one side,
                    // n+1 is the end cap, and n+2..2n+1 is the other side reversed. For n=3 (size
                    // 8), p2 fills slots 7, 6, 5.
                    outerPoints[index + 1] = p1
                    outerPoints[outerPoints.lastIndex - index] = p2
                }

                // Cap the ends of the path
                outerPoints[0] = computeCapPoint(points, lineWidth, true)
                // size / 2 is n+1, the one slot between the two sides that the loop leaves empty.
                outerPoints[outerPoints.size / 2] = computeCapPoint(points, lineWidth, false)

                // Draw it. Firstly, make sure the starting point is the exact
                // midpoint of first and last points.
                val moveTo = (outerPoints.first() + outerPoints.last()) / 2F
                // Starting at the midpoint of the last and first points matches where the closing
                // curve ends, so the outline has no gap.
                path.moveTo(moveTo.x, moveTo.y)

                // Bezier curve via mid points.
                // It's okay to skip the first point, since moveTo hits it
                for (i in 1 until outerPoints.size) {
                    val pointA = outerPoints[i - 1]
                    val pointB = outerPoints[i]
                    val pointMid = (pointA + pointB) / 2F
                    // Each outline point is used as a control point and each curve ends at a
                    // midpoint. The outline is smoothed and does not pass through the points
                    // themselves.
                    path.quadTo(pointA.x, pointA.y, pointMid.x, pointMid.y)
                }

                // Close the shape
                val pointA = outerPoints.last()
                val pointB = outerPoints.first()
                val pointMid = (pointA + pointB) / 2F
                // This ends exactly at the moveTo point, so close() adds no visible straight
                // segment.
                path.quadTo(pointA.x, pointA.y, pointMid.x, pointMid.y)
                path.close()
            }
        }
    }
}

/**
 * Given the midpoint normal and center point of an edge-to-edge `LinePoint`s, calculate the
 * points where the outer and inner edges of a thickened line would meet its endpoints.
 */
private fun edgePointPair(normalHalf: PointF, pos: PointF, pointScaled: Float): Pair<PointF, PointF> {
    // Normalize the midpoint normal
    val normal = normalHalf.normalize()

    // Apply half of the width to the normal and use these in the correct direction
    // for the outer edge of that line point (plus or minus depending on the inside or the outside)
    val halfWidth = normal * (pointScaled / 2F)

    // Return the pair of edge points
    return pos + halfWidth to pos - halfWidth
}

/**
 * For the input list of points, return a list of the perpendicular line at that point.
 */
private fun computeNormals(points: List<LinePoint>): List<PointF> {
    val normals = mutableListOf<PointF>()
    // n points give n-1 normals, one per segment. A single point gives none, but toHollowPath
    // handles that case before calling this.
    for (index in 0 until points.lastIndex) {
        val pointA = points[index].pos
        val pointB = points[index + 1].pos
        normals.add(perpendicular(pointA, pointB))
    }
    return normals
}

/**
 * Compute the perpendicular bisector between two points
 **/
private fun perpendicular(pointA: PointF, pointB: PointF): PointF {
    // Normalized direction between the two points
    val vector = (pointA - pointB).normalize()
    // Rotates the direction by 90 degrees: (x, y) becomes (-y, x).
    return PointF(-vector.y, vector.x)
}

/**
 * Given a list of points and a target line width, compute the point that would go at either
 * the first or last point of the list to center the end caps on the ends of the line.
 * If [getFirst] is true, get the first position on the list and use it as the reference, otherwise
 * use the last position on the list.
 */
private fun computeCapPoint(points: List<LinePoint>, lineWidth: Float, getFirst: Boolean): PointF {
    // Get the index of the element we're working with and the index of the point that will be
    // its normal reference
    val index = if (getFirst) 0 else points.lastIndex
    // Needs at least two points, which holds because this is only called when size > 1.
    val indexRef = if (getFirst) 1 else index - 1

    // For readability
    val pointA = points[index].pos
    val pointB = points[indexRef].pos

    // Calculate the vector between the two points
    val vector = pointA - pointB
    // Coordinates here are already scaled. A squared length under 20 means a distance under about
    // 4.47, and then no cap extension is applied.
    return if (vector.lengthSquared() < 20F) {
        // If the distance is very short, return the same point
        points[index].pos
    } else {
        // Normalize the vector, then scale it accordingly
        val direction = vector.normalize()
        val point = direction * points[index].value

        // The vector points away from the neighbour, so the cap extends outward by value *
        // pointScale / lineWidth. With value 10, lineWidth 5 and scale 1, that is 2 units.
        val pointScaled = point / lineWidth * pointScale
        points[index].pos + pointScaled
    }
}
