/*
 * Draws a single vertical stroke whose horizontal position follows a tuning offset, and redraws
 * whenever that offset changes. Callers pass new offsets through updateDelta or use reset to park
 * the line off screen, and onDraw turns the stored offset into an x position from the measured
 * width.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

class TunerMistakeView(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    companion object {
        /**
         * Shifts the offset so that a delta of zero lands in the horizontal middle of the view.
         */
        private const val EPSILON = 0.5f
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.contextColor(R.color.color_primary)
        style = Paint.Style.STROKE
        strokeWidth = context.getDimenPixelSize(R.dimen.one_dp).toFloat()
    }

    /**
     * Starts at 2, which onDraw places at 2.5 widths, outside the view; every assignment triggers
     * a redraw through invalidate.
     */
    private var delta: Float = 2f
        set(value) {
            field = value
            invalidate()
        }

    fun updateDelta(delta: Float) {
        if (this.delta != delta) {
            this.delta = delta
        }
    }

    /**
     * Moves the indicator line outside of the visible area.
     */
    fun reset() {
        if (delta != 2f) {
            delta = 2f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // For a width of 200: delta 0 gives x 100, delta -0.5 gives 0, and delta 2 gives 500, well
        // past the right edge.
        val center = measuredWidth * (delta + EPSILON)
        if (isLoggable(Log.INFO, "TunerMistakeView")) {
            logMultiline(
                Log.INFO,
                "TunerMistakeView",
                "center $center, measuredWidth $measuredWidth, delta $delta"
            )
        }
        canvas.drawLine(center, 0f, center, measuredHeight.toFloat(), paint)
    }
}
