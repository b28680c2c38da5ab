/*
 * A freehand drawing surface that records the user's strokes into a SymbolAnnotation. Each touch
 * point is clamped inside the view, divided by the symbol's normalizedSize, and appended to the
 * current subline. A new subline joins the symbol's sublines as soon as the finger goes down, so
 * it is drawn live during the stroke. Undo moves the last subline onto a redo stack and redo moves
 * it back. Stroke end, undo and redo each report the symbol through onSymbolChanged.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.lantato.app.presentation.pdf.additional.drawSymbolAnnotation
import com.lantato.app.presentation.pdf.additional.drawer.UndoRedoProtocol
import com.lantato.core.ext.android.createPaint
import com.lantato.core.ext.android.toViewPoint
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.entity.annotation.SublineAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation

class CustomSymbolDrawLayout : View,
    UndoRedoProtocol {
    /**
     * Called with the shared symbol instance when a stroke ends and after each undo or redo, not
     * on every move.
     */
    var onSymbolChanged : (SymbolAnnotation) -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private val paint = createPaint(Paint.ANTI_ALIAS_FLAG) {
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        color = Color.BLACK
    }

    /**
     * Template for the next stroke; on each ACTION_DOWN it is replaced by a fresh subline that
     * keeps only this one's config.
     */
    var sublineAnnotationForDrawing: SublineAnnotation = SublineAnnotation()
    private var lastPoint = PointF()
    /**
     * Holds sublines removed by undo, last removed at the end; it is emptied only by
     * clearRedoHistory, not by new strokes.
     */
    private val redoStack = mutableListOf<SublineAnnotation>()
    private var symbol : SymbolAnnotation = SymbolAnnotation()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Geometry is refreshed from the measured size on every draw, so onTouchEvent uses the
        // size from the latest draw pass.
        with(symbol) {
            viewCenter.x = 0.5f * measuredWidth
            viewCenter.y = 0.5f * measuredHeight

            // Both components come from the measured width, so the symbol size is square.
            size = PointF(measuredWidth.toFloat(), measuredWidth.toFloat())
            buildCombinedPath()
        }
        canvas.drawSymbolAnnotation(symbol, paint)
    }

    /**
     * Replaces the drawn symbol while the redo stack keeps its entries.
     */
    fun setAnnotation(symbolAnnotation: SymbolAnnotation) {
        this.symbol = symbolAnnotation
        invalidate()
    }

    fun clearRedoHistory() { redoStack.clear() }

    fun redo() {
        if (redoStack.isNotEmpty()) {
            symbol.sublines.add(redoStack.removeAt(redoStack.lastIndex))
            onSymbolChanged.invoke(symbol)
            invalidate()
        }
    }

    /**
     * Has no effect when there are no sublines, so repeated calls stop at an empty symbol.
     */
    fun undo() {
        if (symbol.sublines.isNotEmpty()) {
            redoStack.add(symbol.sublines.removeAt(symbol.sublines.lastIndex))
            onSymbolChanged.invoke(symbol)
            invalidate()
        }
    }

    /**
     * True when redo() has at least one undone subline to restore.
     */
    val hasUndoHistory: Boolean
        get() = redoStack.isNotEmpty()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The fraction comes from the stroke config size and is converted below into a pixel
        // margin.
        val widthFraction = sublineAnnotationForDrawing.config.size / 310f
        // half the stroke width in view pixels, keeps the stroke inside the view
        val pixelsOffset = widthFraction * symbol.size.x / symbol.normalizedSize.x / 2f
        val currentPoint = event.toViewPoint(this)
            .apply {
                // coerceIn needs pixelsOffset to be no more than half the symbol size, otherwise
                // the range is empty and it throws.
                x = x.coerceIn(pixelsOffset, symbol.size.x - pixelsOffset)
                y = y.coerceIn(pixelsOffset, symbol.size.y - pixelsOffset)
            }
        if (isLoggable(Log.INFO, "currentPointTouch")) {
            logMultiline(Log.INFO, "currentPointTouch", "Before currentPoint: ${"(%7.2f, %7.2f)".format(currentPoint.x, currentPoint.y)}, symbolScreenSize: ${symbol.size}")
        }

        // Pixel to normalized coordinates, e.g. touch (300, 150) with normalizedSize (600, 600)
        // gives (0.5, 0.25).
        val normPoint = PointF(currentPoint.x / symbol.normalizedSize.x, currentPoint.y / symbol.normalizedSize.y)

        if (isLoggable(Log.INFO, "currentPointTouch")) {
            logMultiline(Log.INFO, "currentPointTouch", "After  currentPoint: ${"(%7.2f, %7.2f)".format(normPoint.x, normPoint.y)}, symbolScreenSize: ${symbol.size}")
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                sublineAnnotationForDrawing = SublineAnnotation(sublineAnnotationForDrawing.config)
                sublineAnnotationForDrawing.path.moveTo(normPoint.x, normPoint.y)
                sublineAnnotationForDrawing.points.add(normPoint)

                symbol.sublines.add(sublineAnnotationForDrawing)
                lastPoint = normPoint
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                sublineAnnotationForDrawing.path.lineTo(normPoint.x, normPoint.y)
                sublineAnnotationForDrawing.points.add(normPoint)
                lastPoint = normPoint
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Moves the path's final vertex to the lift point instead of adding a new segment,
                // while the point list still gets the extra entry.
                sublineAnnotationForDrawing.path.setLastPoint(normPoint.x, normPoint.y)
                sublineAnnotationForDrawing.points.add(normPoint)
                onSymbolChanged.invoke(symbol)
                invalidate()
            }
            else -> return false
        }
        return true
    }
}
