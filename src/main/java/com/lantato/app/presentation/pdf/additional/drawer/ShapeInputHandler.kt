/*
 * Builds a shape annotation from a drag, running from the start point at DOWN to the current
 * point, using the config given to setConfig. Each MOVE and UP moves the shape's end and updates
 * its view box. The shape is reported as drawing or finished only once start and end are at least
 * a touch slop apart, so a tap or tiny drag is reported as cancelled at UP. The shape keeps
 * view-relative points, while callbacks receive the raw point.
 */
package com.lantato.app.presentation.pdf.additional.drawer

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.ext.android.geometry.manhattanDistance
import com.lantato.core.ext.android.toPointF
import com.lantato.core.ext.android.toRawPointF
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.ShapeAnnotationConfig

public class ShapeInputHandler(
    private val onLineCreated: (PointF, ShapeAnnotation) -> Unit,
    private val onLineDrawing: (PointF, ShapeAnnotation) -> Unit,
    private val onLineDrawIsOver: (ShapeAnnotation) -> Unit,
    private val onLineDrawCancelled: () -> Unit,
) : BaseInputHandler(1) {
    private var currentShape: ShapeAnnotation? = null
    private var config: ShapeAnnotationConfig? = null
    private var touchSlopSquared: Int = 0

    public fun setTouchSlop(context: Context) {
        // The value stays 0 until this is called, and at 0 every shape passes the slop check.
        touchSlopSquared = ViewConfiguration.get(context).scaledTouchSlop.let { it * it }
    }

    /**
     * Compares the square of the Manhattan distance between start and end with touchSlopSquared.
     */
    private fun ShapeAnnotation.exceedsTouchSlop() =
        (viewStart.manhattanDistance(viewEnd)).let { it * it } >= touchSlopSquared

    override fun handleTouch(
        event: MotionEvent,
        scaleFactor: Float,
    ): Boolean {
        val currentPoint = event.toPointF()
        val rawCurrentPoint = event.toRawPointF()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Throws if setConfig has not been called.
                val currentShape = requireNotNull(config).toAnnotation()
                currentShape.viewStart = currentPoint

                onLineCreated(rawCurrentPoint, currentShape)
                this.currentShape = currentShape
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentShape = currentShape ?: return false
                currentShape.viewEnd = currentPoint
                currentShape.updateViewBox()

                // With a touch slop of 8 the limit is 64: a Manhattan distance of 9 squares to 81
                // and counts, while 7 gives 49 and does not. Squaring both sides of non-negative
                // values gives the same result as comparing the distances directly.
                if (currentShape.exceedsTouchSlop()) {
                    onLineDrawing(rawCurrentPoint, currentShape)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                val currentShape = currentShape ?: return false
                currentShape.viewEnd = currentPoint
                currentShape.updateViewBox()

                // A drag that ends inside the slop produces no shape and is reported as cancelled.
                if (currentShape.exceedsTouchSlop()) {
                    onLineDrawIsOver(currentShape)
                } else {
                    onLineDrawCancelled()
                }
                return true
            }

            // Drops the shape and reports cancellation, and the event still returns false.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                currentShape = null
                onLineDrawCancelled()
            }
        }
        return false
    }

    public fun setConfig(config: ShapeAnnotationConfig) {
        this.config = config
    }
}
