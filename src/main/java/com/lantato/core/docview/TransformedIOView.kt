/*
 * IOView that holds a render matrix and an input matrix, wraps drawing in a canvas save and
 * restore, and hands touch handling the event through useCopy.
 */
package com.lantato.core.docview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.graphics.withSave
import com.lantato.core.ext.android.geometry.invertInto
import com.lantato.core.ext.android.useCopy

open class TransformedIOView : IOView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val renderMatrix = Matrix()

    val inputMatrix = Matrix()

    override fun onDraw(canvas: Canvas) {
        canvas.withSave {
            super.onDraw(canvas)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        ev.useCopy { super.onTouchEvent(it) }

    /**
     * inputMatrix is filled from the same matrix through invertInto in this one call, keeping the
     * pair in step.
     */
    fun setMatrix(matrix: Matrix) {
        renderMatrix.set(matrix)
        inputMatrix.invertInto(matrix)
    }
}
