/*
 * Builds a freehand line annotation from one drag, with the line type made by annotationFactory
 * from the config given to setConfig. DOWN creates the line with its first point and announces it.
 * MOVE adds a point only once the touch is farther than a threshold from the last added point, and
 * UP adds a final point under the same rule and hands the line over as finished. The threshold
 * grows with stroke width and stylus pressure and shrinks as scaleFactor grows.
 */
package com.lantato.app.presentation.pdf.additional.drawer

import android.graphics.PointF
import android.util.Log
import android.view.MotionEvent
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.ext.android.geometry.manhattanDistance
import com.lantato.core.ext.android.isStylusTool
import com.lantato.core.ext.android.motionActionName
import com.lantato.core.ext.android.toPointF
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.FreehandEraserAnnotationConfig
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.LineAnnotation
import com.lantato.data.entity.annotation.PencilAnnotationConfig

class LineInputHandler<A : LineAnnotation, C : AnnotationConfig>(
    private val onAnnotationCreated: (BaseAnnotation) -> Unit,
    private val onLineDrawIsOver: (A) -> Unit,
    private val onLineDrawing: (A) -> Unit,
    private val annotationFactory: (AnnotationConfig) -> A,
) : BaseInputHandler(1) {
    private var currentLine: A? = null
    private var lastPoint: PointF = PointF()
    private var config: C? = null

    // Minimal distance between consecutive points, scaled by stroke width and pressure
    private fun threshold(config: C?, pressure: Float, scaleFactor: Float): Float {
        // Freehand eraser configs use half their stroke width, so at the same width they keep
        // points twice as densely as pencil or highlighter.
        val strokeWidth = when (config) {
            is PencilAnnotationConfig -> config.stroke
            is HighlighterAnnotationConfig -> config.stroke
            is FreehandEraserAnnotationConfig -> config.stroke / 2f
            else -> 0f
        }
        // Example: stroke 0.002, pressure 0.5 and scaleFactor 2 give 0.002 × 0.5 × 2500 / 2 =
        // 1.25, so a point is kept only after the touch moves more than 1.25 in Manhattan
        // distance. Other config types give 0, so any movement adds a point.
        return strokeWidth * pressure * 2500 / scaleFactor
    }

    override fun handleTouch(
        event: MotionEvent,
        scaleFactor: Float,
    ): Boolean {
        val currentPoint = event.toPointF()
        // Only a stylus on pointer 0 reports real pressure; a finger counts as full pressure 1.
        val pressure = if (event.isStylusTool(0)) event.getPressure(0) else 1f
        val minDistance = threshold(config, pressure, scaleFactor)
        // The message is formatted only when debug logging is enabled for this tag.
        if (isLoggable(Log.DEBUG, "line input")) {
            logMultiline(
                Log.DEBUG,
                "line input",
                "input() currentPoint: ${"(%7.2f, %7.2f)".format(currentPoint.x, currentPoint.y)}, " +
                    "action: ${event.motionActionName()}",
            )
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Throws if setConfig has not been called before the first DOWN.
                val currentLine = annotationFactory(requireNotNull(config))
                currentLine.addPoint(currentPoint, pressure)
                onAnnotationCreated(currentLine)

                lastPoint = currentPoint
                this.currentLine = currentLine
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentLine = currentLine ?: return false
                if ((currentPoint.manhattanDistance(lastPoint)) > minDistance) {
                    lastPoint = currentPoint
                    currentLine.addPoint(currentPoint, pressure)
                    onLineDrawing(currentLine)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                val currentLine = currentLine ?: return false
                // The last point is added only if it clears the threshold, but onLineDrawIsOver is
                // called either way; onLineDrawing is not called for this point.
                if ((currentPoint.manhattanDistance(lastPoint)) > minDistance) {
                    lastPoint = currentPoint
                    currentLine.addPoint(currentPoint, pressure)
                }
                onLineDrawIsOver(currentLine)
                return true
            }

            // The line is dropped with no callback, even though onAnnotationCreated already
            // reported it on DOWN.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                currentLine = null
            }
        }
        return false
    }

    fun setConfig(config: C) {
        this.config = config
    }
}
