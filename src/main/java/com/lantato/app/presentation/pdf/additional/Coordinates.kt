/*
 * Holds the geometry of one page view: sizes, crop, offset, zoom, rotation, bounding rects and
 * paired transform matrices, all filled in by CoordinatesCalculator. The mapping factories pick a
 * matrix by CoordinatesVersion: V1 uses the content-normalised store and jump matrices, V2 the
 * page-normalised ones. The matrices are mutated in place, so a returned lambda maps with the
 * latest configuration.
 */
package com.lantato.app.presentation.pdf.additional

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.Size
import android.util.SizeF
import com.lantato.core.ext.android.geometry.mapPoint
import com.lantato.data.sync.CoordinatesVersion

class Coordinates {
    /**
     * Set by attachContext; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    var rotation: Float = 0f
    var viewSize: Size = Size(0, 0)
    var scale: Float = 1f
    /**
     * Stays -1 until configure has run.
     */
    var baseWidth: Int = -1

    /// Page size if no rotation applied
    var pageSize: SizeF = SizeF(0f, 0f)
    var zoom: Float = 1f
    var cropRect: RectF = RectF()
    var offset: PointF = PointF(0f, 0f)
    var contentSize: SizeF = SizeF(0f, 0f)

    /**
     * Replaced by a new RectF on each bounds update, while leftRect and rightRect are overwritten
     * in place, so a rect taken earlier from getRectFor(BOTH) does not follow later updates.
     */
    var fullRect = RectF(0f, 0f, 0f, 0f)
    val leftRect = RectF(0f, 0f, 0f, 0f)
    val rightRect = RectF(0f, 0f, 0f, 0f)

    /**
     * Each forward matrix has its inverse below; if a forward matrix is singular, as with a zero
     * page size, Matrix.invert leaves the inverse unchanged.
     */
    val storeToScreen = Matrix()
    val screenToStore = Matrix()
    val pageToScreen = Matrix()
    val screenToPage = Matrix()
    val jumpToScreen = Matrix()
    val screenToJump = Matrix()
    val jumpPageToScreen = Matrix()
    val screenToJumpPage = Matrix()

    fun toScreenFun(coordinatesVersion: CoordinatesVersion): (PointF) -> PointF {
        return { point: PointF ->
            when (coordinatesVersion) {
                CoordinatesVersion.V1 -> storeToScreen.mapPoint(point)
                CoordinatesVersion.V2 -> pageToScreen.mapPoint(point)
            }
        }
    }

    fun toStoreFun(coordinatesVersion: CoordinatesVersion): (PointF) -> PointF {
        return { point: PointF ->
            when (coordinatesVersion) {
                CoordinatesVersion.V1 -> screenToStore.mapPoint(point)
                CoordinatesVersion.V2 -> screenToPage.mapPoint(point)
            }
        }
    }

    fun toJumpButtonScreenFun(coordinatesVersion: CoordinatesVersion): (PointF) -> PointF {
        return { point: PointF ->
            when (coordinatesVersion) {
                CoordinatesVersion.V1 -> jumpToScreen.mapPoint(point)
                CoordinatesVersion.V2 -> jumpPageToScreen.mapPoint(point)
            }
        }
    }

    fun toJumpButtonStoreFun(coordinatesVersion: CoordinatesVersion): (PointF) -> PointF {
        return { point: PointF ->
            when (coordinatesVersion) {
                CoordinatesVersion.V1 -> screenToJump.mapPoint(point)
                CoordinatesVersion.V2 -> screenToJumpPage.mapPoint(point)
            }
        }
    }

    /**
     * Truncates toward zero, so a content width just under 1000 reads as 999.
     */
    val contentWidth: Int get() = contentSize.width.toInt()

    /**
     * V1 points are scaled by the content width, V2 points by the page width on both axes.
     */
    fun getVersionWidth(coordinatesVersion: CoordinatesVersion): Float {
        return when (coordinatesVersion) {
            CoordinatesVersion.V1 -> contentWidth.toFloat()
            CoordinatesVersion.V2 -> pageSize.width
        }
    }

    fun getRectFor(fields: AnnotationsFields): RectF {
        return when (fields) {
            AnnotationsFields.BOTH -> fullRect
            AnnotationsFields.LEFT -> leftRect
            AnnotationsFields.RIGHT -> rightRect
        }
    }
}
