/*
 * Keeps one scale-then-translate matrix, applied to canvases and, inverted, to touch events.
 */
package com.lantato.app.presentation.pdf

import android.graphics.Canvas
import android.graphics.Matrix
import android.view.MotionEvent
import com.lantato.core.ext.android.useCopy

internal class LayerTransformer {

    private val matrix = Matrix()

    fun setScaleAndTranslate(x: Float, y: Float, scale: Float) {
        // setScale resets the matrix first, so with zoom 2 and x 10, point 5 maps to 20.
        matrix.setScale(scale, scale)
        matrix.postTranslate(x, y)
    }

    fun applyToCanvas(canvas: Canvas) = canvas.concat(matrix)

    fun transformEvent(event: MotionEvent) {
        event.transform(matrix.invert())
    }
}
