/*
 * Defines ten annotation shapes, each turning geometric input into an Android Path. createPath
 * draws the shape between two points at a given size, and createSymbolPath fits it in a square of
 * side size around a center. createPreviewPath fills a width by height area, most entries by
 * delegating to their own createPath. midpoint and sizeBetween give the center and bounding size
 * for two points, and the crescendo pair overrides them. Each entry also carries an integer
 * position and a string syncTitle that the companion maps back to entries, plus the paint style
 * its path is meant to be drawn with.
 */
package com.lantato.data.entity.annotation

import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.SizeF
import com.lantato.core.ext.android.geometry.buildPath
import kotlin.math.abs
import kotlin.math.min

/**
 * position and syncTitle are lookup keys for the companion; here positions run 0 to 9 in
 * declaration order and every syncTitle is distinct. paintStyle is STROKE except for the two box
 * entries, and isKeepSize is set only on CRESCENDO, DECRESCENDO, MUSIC_STAFF and both boxes.
 */
enum class ShapeType(
    val position: Int,
    val syncTitle: String,
    val paintStyle: Paint.Style = Paint.Style.STROKE,
    val isKeepSize: Boolean = false
) {
    /**
     * Quadratic curve whose control point sits above the chord by 5 percent of size, since Android
     * y grows downward.
     */
    NORMAL_SLUR(0, "normalSlur") {
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path = buildPath {
            // Example: start (0,100), end (200,100) and size 400 give control (100,80); the
            // curve's middle then reaches y 90, half the control offset.
            val controlPoint = slurControlPoint(startPoint, endPoint, size)
            moveTo(startPoint.x, startPoint.y)
            quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y)
            setLastPoint(endPoint.x, endPoint.y)
        }

        // size / 2 is integer division, so an odd size such as 25 puts the corners 12 from the
        // center and the box is 24 wide; the other entries that use size / 2 in their symbols
        // behave the same way.
        override fun createSymbolPath(center: PointF, size: Int): Path = buildPath {
            val p1 = PointF(center.x - size / 2, center.y - size / 2)
            val p2 = PointF(center.x + size / 2, center.y + size / 2)
            val width = p2.x - p1.x
            moveTo(p1.x, p1.y + 5f)
            quadTo(p1.x + width * 0.5f, p1.y - 5f, p1.x + width, p2.y + 5f)
            // Moves the curve's end from 5 below the bottom-right corner onto the corner itself.
            setLastPoint(p1.x + width, p2.y)
        }

        override fun createPreviewPath(width: Int, height: Int): Path {
            val p1 = PointF(0f, (height / 2).toFloat())
            val p2 = PointF(width.toFloat(), (height / 2).toFloat())
            // Using height times 10 as size lifts the control point by half the height: height 40
            // puts the control at y 0 over a chord at 20, and the curve top at y 10.
            return createPath(p1, p2, height * 10)
        }

        // Midpoint of the two points, shifted vertically in proportion to the size.
        private fun slurControlPoint(startPoint: PointF, endPoint: PointF, size: Int): PointF =
            PointF(
                (startPoint.x + endPoint.x) / 2,
                ((startPoint.y + endPoint.y) / 2 + size * -SLUR_FACTOR).toFloat()
            )
    },
    /**
     * Same curve as NORMAL_SLUR, but the control point shifts toward larger y, so the arc bows
     * downward.
     */
    FLIPPED_SLUR(1, "flippedSlur") {
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path = buildPath {
            val controlPoint = slurControlPoint(startPoint, endPoint, size)
            moveTo(startPoint.x, startPoint.y)
            quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y)
            setLastPoint(endPoint.x, endPoint.y)
        }

        override fun createSymbolPath(center: PointF, size: Int): Path = buildPath {
            val p1 = PointF(center.x - size / 2, center.y - size / 2)
            val p2 = PointF(center.x + size / 2, center.y + size / 2)
            moveTo(p1.x, p1.y)
            // The control sits 5 below the bottom edge at mid-width, and the curve ends 5 above
            // the bottom-right corner.
            quadTo(p1.x + (p2.x - p1.x) * 0.5f, p2.y + 5f, p2.x, p2.y - 5f)
            setLastPoint(p2.x, p2.y - 5f)
        }

        override fun createPreviewPath(width: Int, height: Int): Path {
            val p1 = PointF(0f, (height / 2).toFloat())
            val p2 = PointF(width.toFloat(), (height / 2).toFloat())
            return createPath(p1, p2, height * 10)
        }

        // Midpoint of the two points, shifted vertically in proportion to the size.
        private fun slurControlPoint(startPoint: PointF, endPoint: PointF, size: Int): PointF =
            PointF(
                (startPoint.x + endPoint.x) / 2,
                ((startPoint.y + endPoint.y) / 2 + size * SLUR_FACTOR).toFloat()
            )
    },
    /**
     * Straight span between the points with a vertical hook at each end, each hook 2 percent of
     * size long and pointing toward larger y.
     */
    NORMAL_BRACKET(2, "normalBracket") {
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path = buildPath {
            // Starts at the free end of the first hook, so hook, span and hook form one open
            // polyline.
            moveTo(startPoint.x, startPoint.y + bracketHeight(size))
            lineTo(startPoint.x, startPoint.y)
            lineTo(endPoint.x, endPoint.y)
            lineTo(endPoint.x, endPoint.y + bracketHeight(size))
            setLastPoint(endPoint.x, endPoint.y + bracketHeight(size))
        }

        // The symbol uses the fixed 15-unit margin rather than size: it runs down the left edge
        // from 15 below the top, diagonally to 15 above the bottom-right corner, then down to that
        // corner.
        override fun createSymbolPath(center: PointF, size: Int): Path = buildPath {
            val p1 = PointF(center.x - size / 2, center.y - size / 2)
            val p2 = PointF(center.x + size / 2, center.y + size / 2)
            moveTo(p1.x, p1.y + BRACKET_PREVIEW_MARGIN_VERTICAL)
            lineTo(p1.x, p1.y)
            lineTo(p2.x, p2.y - BRACKET_PREVIEW_MARGIN_VERTICAL)
            lineTo(p2.x, p2.y)
            setLastPoint(p2.x, p2.y)
        }

        override fun createPreviewPath(width: Int, height: Int): Path {
            val p1 = PointF(0f, BRACKET_PREVIEW_MARGIN_VERTICAL.toFloat())
            val p2 = PointF(
                width.toFloat(),
                (height - BRACKET_PREVIEW_MARGIN_VERTICAL).toFloat()
            )
            // With width 100 the size is 400, so each hook is 8 long; the span itself runs
            // diagonally from (0,15) to (width, height - 15).
            return createPath(p1, p2, width * 4)
        }

        // toInt truncates toward zero, so any size under 50 gives zero-length hooks.
        private fun bracketHeight(size: Int): Int = (size * BRACKET_FACTOR).toInt()
    },
    /**
     * Same polyline as NORMAL_BRACKET, but bracketHeight is negated, so the hooks point toward
     * smaller y.
     */
    FLIPPED_BRACKET(3, "flippedBracket") {
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path = buildPath {
            moveTo(startPoint.x, startPoint.y + bracketHeight(size))
            lineTo(startPoint.x, startPoint.y)
            lineTo(endPoint.x, endPoint.y)
            lineTo(endPoint.x, endPoint.y + bracketHeight(size))
            setLastPoint(endPoint.x, endPoint.y + bracketHeight(size))
        }

        // The hook at the top-left corner drops 15, a diagonal leads to the bottom-right corner,
        // and the last hook rises 15.
        override fun createSymbolPath(center: PointF, size: Int): Path = buildPath {
            val p1 = PointF(center.x - size / 2, center.y - size / 2)
            val p2 = PointF(center.x + size / 2, center.y + size / 2)
            moveTo(p1.x, p1.y)
            lineTo(p1.x, p1.y + BRACKET_PREVIEW_MARGIN_VERTICAL)
            lineTo(p2.x, p2.y)
            lineTo(p2.x, p2.y - BRACKET_PREVIEW_MARGIN_VERTICAL)
            setLastPoint(p2.x, p2.y - BRACKET_PREVIEW_MARGIN_VERTICAL)
        }

        override fun createPreviewPath(width: Int, height: Int): Path {
            val p1 = PointF(0f, BRACKET_PREVIEW_MARGIN_VERTICAL.toFloat())
            val p2 = PointF(
                width.toFloat(),
                (height - BRACKET_PREVIEW_MARGIN_VERTICAL).toFloat()
            )
            return createPath(p1, p2, width * 4)
        }

        // Example: size 400 gives -8, so each hook rises 8 above its endpoint.
        private fun bracketHeight(size: Int): Int = -(size * BRACKET_FACTOR).toInt()
    },
    CRESCENDO(4, "crescendo", isKeepSize = true) {
        // y comes from the left point, which createPath uses as the tip, so the center lies on the
        // axis of the opening; when the x values tie, startPoint counts as the left point.
        override fun midpoint(startPoint: PointF, endPoint: PointF): PointF = PointF(
            (startPoint.x + endPoint.x) / 2,
            if (startPoint.x <= endPoint.x) startPoint.y else endPoint.y
        )

        // The points are sorted by x so the shape opens to the right whichever way it was dragged.
        // Example: left (0,50) and right (100,40) give an end y of 60, so the path runs (100,40),
        // (0,50), (100,60).
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path {
            val inOrder = startPoint.x <= endPoint.x
            val left = if (inOrder) startPoint else endPoint
            val right = if (inOrder) endPoint else startPoint
            // The tip lies at the left point; the open end mirrors the right point around it.
            return crescendo(left.x, right.y, right.x, (left.y - right.y) * 2 + right.y)
        }

        // Halving with 2f keeps fractional corners, so a size 25 symbol spans exactly 25.
        override fun createSymbolPath(center: PointF, size: Int): Path =
            crescendo(
                center.x - size / 2f,
                center.y - size / 2f,
                center.x + size / 2f,
                center.y + size / 2f
            )

        override fun createPreviewPath(width: Int, height: Int): Path =
            crescendo(0f, 0f, width.toFloat(), height.toFloat())

        // Only the height is doubled, because the mouth spans twice the vertical gap between the
        // points: points 10 apart give a mouth 20 tall, as in the createPath example.
        override fun sizeBetween(startPoint: PointF, endPoint: PointF): SizeF {
            val baseSize = super.sizeBetween(startPoint, endPoint)
            return SizeF(baseSize.width, baseSize.height * 2)
        }

        // Two strokes meet at the tip (startX, midway between startY and endY); their free ends
        // sit at endX on startY and on endY.
        private fun crescendo(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Path = buildPath {
            moveTo(endX, startY)
            lineTo(startX, (startY + endY) / 2)
            lineTo(endX, endY)
            setLastPoint(endX, endY)
        }
    },
    DECRESCENDO(5, "decrescendo", isKeepSize = true) {
        // y comes from the point with the larger x, where createPath puts the tip; on tied x it
        // takes startPoint's y.
        override fun midpoint(startPoint: PointF, endPoint: PointF): PointF = PointF(
            (startPoint.x + endPoint.x) / 2,
            if (startPoint.x >= endPoint.x) startPoint.y else endPoint.y
        )

        // Example: left (0,40) and right (100,50) give an end y of 60, so the path runs (0,40),
        // (100,50), (0,60), opening to the left with the tip exactly at the right point.
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path {
            val inOrder = startPoint.x <= endPoint.x
            val left = if (inOrder) startPoint else endPoint
            val right = if (inOrder) endPoint else startPoint
            // The open end is centered on the left point; the tip lies at the right point's height.
            return decrescendo(left.x, left.y, right.x, (right.y - left.y) * 2 + left.y)
        }

        override fun createSymbolPath(center: PointF, size: Int): Path =
            decrescendo(
                center.x - size / 2f,
                center.y - size / 2f,
                center.x + size / 2f,
                center.y + size / 2f
            )

        override fun createPreviewPath(width: Int, height: Int): Path =
            decrescendo(0f, 0f, width.toFloat(), height.toFloat())

        // Doubled for the same reason as in CRESCENDO: the mouth spans twice the vertical gap.
        override fun sizeBetween(startPoint: PointF, endPoint: PointF): SizeF {
            val baseSize = super.sizeBetween(startPoint, endPoint)
            return SizeF(baseSize.width, baseSize.height * 2)
        }

        // Mirror of crescendo: the free ends sit at startX on startY and on endY, and the tip sits
        // at endX, midway in y.
        private fun decrescendo(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float
        ): Path = buildPath {
            moveTo(startX, startY)
            lineTo(endX, (startY + endY) / 2)
            lineTo(startX, endY)
            setLastPoint(startX, endY)
        }
    },
    /**
     * size is ignored, so the 1 passed by the symbol and the height passed by the preview have no
     * effect.
     */
    LINE(6, "line") {
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path = buildPath {
            moveTo(startPoint.x, startPoint.y)
            lineTo(endPoint.x, endPoint.y)
            setLastPoint(endPoint.x, endPoint.y)
        }

        // Diagonal from the top-left to the bottom-right corner of the symbol square.
        override fun createSymbolPath(center: PointF, size: Int): Path =
            createPath(
                PointF(center.x - size / 2, center.y - size / 2),
                PointF(center.x + size / 2, center.y + size / 2),
                1
            )

        override fun createPreviewPath(width: Int, height: Int): Path =
            createPath(PointF(0f, 0f), PointF(width.toFloat(), height.toFloat()), height)
    },
    MUSIC_STAFF(7, "musicStaff", isKeepSize = true) {
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path = buildPath {
            // A quarter of the vertical span. The outer rectangle, the inner one inset by this on
            // top and bottom, and the middle line give five evenly spaced horizontal lines; y 0 to
            // 80 gives lines at 0, 20, 40, 60 and 80, with the rectangles' vertical edges at both
            // x ends.
            val distance = (endPoint.y - startPoint.y) / 4
            addRect(startPoint.x, startPoint.y, endPoint.x, endPoint.y, Path.Direction.CW)
            addRect(
                startPoint.x,
                startPoint.y + distance,
                endPoint.x,
                endPoint.y - distance,
                Path.Direction.CW
            )
            // Separate contour for the middle line, which the two rectangles alone do not provide.
            moveTo(startPoint.x, startPoint.y + (endPoint.y - startPoint.y) / 2f)
            lineTo(endPoint.x, startPoint.y + (endPoint.y - startPoint.y) / 2f)
        }

        override fun createSymbolPath(center: PointF, size: Int): Path =
            createPath(
                PointF(center.x - size / 2, center.y - size / 2),
                PointF(center.x + size / 2, center.y + size / 2),
                1
            )

        override fun createPreviewPath(width: Int, height: Int): Path =
            createPath(PointF(0f, 0f), PointF(width.toFloat(), height.toFloat()), height)
    },
    COLOR_BOX(8, "colorBox", Paint.Style.FILL_AND_STROKE, isKeepSize = true) {
        // min and max normalize the corners so any drag direction gives the same rectangle:
        // (100,80) to (20,10) adds the rect 20, 10, 100, 80. size is unused.
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path = buildPath {
            addRect(
                min(startPoint.x, endPoint.x),
                min(startPoint.y, endPoint.y),
                kotlin.math.max(startPoint.x, endPoint.x),
                kotlin.math.max(startPoint.y, endPoint.y),
                Path.Direction.CW
            )
        }

        override fun createSymbolPath(center: PointF, size: Int): Path =
            createPath(
                PointF(center.x - size / 2, center.y - size / 2),
                PointF(center.x + size / 2, center.y + size / 2),
                1
            )

        override fun createPreviewPath(width: Int, height: Int): Path =
            createPath(PointF(0f, 0f), PointF(width.toFloat(), height.toFloat()), height)
    },
    /**
     * Geometry is identical to COLOR_BOX; within this enum the two differ only in position and
     * syncTitle.
     */
    WHITE_BOX(9, "whiteBox", Paint.Style.FILL_AND_STROKE, isKeepSize = true) {
        override fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path = buildPath {
            addRect(
                min(startPoint.x, endPoint.x),
                min(startPoint.y, endPoint.y),
                kotlin.math.max(startPoint.x, endPoint.x),
                kotlin.math.max(startPoint.y, endPoint.y),
                Path.Direction.CW
            )
        }

        override fun createSymbolPath(center: PointF, size: Int): Path =
            createPath(
                PointF(center.x - size / 2, center.y - size / 2),
                PointF(center.x + size / 2, center.y + size / 2),
                1
            )

        override fun createPreviewPath(width: Int, height: Int): Path =
            createPath(PointF(0f, 0f), PointF(width.toFloat(), height.toFloat()), height)
    };

    /**
     * Default center is the plain average of both coordinates; CRESCENDO and DECRESCENDO replace
     * the y.
     */
    open fun midpoint(startPoint: PointF, endPoint: PointF): PointF = PointF(
        (startPoint.x + endPoint.x) / 2,
        (startPoint.y + endPoint.y) / 2
    )

    /**
     * Absolute differences, so either drag direction gives the same size, and an axis is zero when
     * the points coincide on it.
     */
    open fun sizeBetween(startPoint: PointF, endPoint: PointF): SizeF = SizeF(
        abs(startPoint.x - endPoint.x),
        abs(startPoint.y - endPoint.y)
    )

    /**
     * size scales the slur bulge and the bracket hooks, but the line, staff, box, CRESCENDO and
     * DECRESCENDO entries ignore it.
     */
    abstract fun createPath(startPoint: PointF, endPoint: PointF, size: Int): Path

    /**
     * size is the side of the square around center; the slur and bracket symbols add fixed 5- or
     * 15-unit offsets that do not scale with it.
     */
    abstract fun createSymbolPath(center: PointF, size: Int): Path

    abstract fun createPreviewPath(width: Int, height: Int): Path

    companion object {
        /**
         * Built once from all entries when the companion initializes; because every syncTitle is
         * distinct, no entry is shadowed.
         */
        private val valuesByTitle: Map<String, ShapeType> = entries.associateBy { it.syncTitle }
        /**
         * These factors are Doubles, so multiplying an Int size by them yields a Double; that is
         * why the slur control y and the bracket height are converted back.
         */
        private const val BRACKET_FACTOR = 0.02
        private const val SLUR_FACTOR = 0.05
        /**
         * Int offset used by the bracket symbols and previews whatever size is given.
         */
        private const val BRACKET_PREVIEW_MARGIN_VERTICAL = 15

        /**
         * Linear scan on position that does not depend on ordinal; an unknown position throws
         * IllegalStateException through error.
         */
        fun fromPosition(position: Int): ShapeType =
            entries.find { it.position == position } ?: error("ShapeType not found: position $position")

        /**
         * Unlike fromPosition, returns null for an unknown title, so callers must handle that
         * case.
         */
        fun findByTitle(value: String): ShapeType? = valuesByTitle[value]
    }
}
