/*
 * Pans and zooms a FrameLayout's drawing and touch input with one matrix. Setting xOffSet, yOffSet
 * or zoom rebuilds the transformer's scale-then-translate matrix and invalidates. onDraw
 * concatenates that matrix onto the canvas before the base drawing. dispatchTouchEvent maps a copy
 * of each event through the inverse, so touches reach the layer in unscaled coordinates.
 */
package com.lantato.app.presentation.pdf

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.lantato.core.ext.android.useCopy

abstract class BaseNoDrawLayer : FrameLayout {

    override fun onInterceptTouchEvent(event: MotionEvent) = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    internal val transformer = LayerTransformer()


    var xOffSet = 0f
        set(value) {
            // Unchanged values return early, so no matrix rebuild or redraw happens.
            if (field == value) return
            field = value
            applyTransform()
        }

    var yOffSet: Float = 0f
        set(value) {
            if (field == value) return
            field = value
            applyTransform()
        }

    var zoom: Float = 1.0f
        set(value) {
            if (field == value) return
            field = value
            applyTransform()
        }

    private fun applyTransform()
    {
        transformer.setScaleAndTranslate(xOffSet, yOffSet, zoom)
        invalidate()
    }

    override fun dispatchTouchEvent(event: MotionEvent) = event.useCopy { copy ->
        transformer.transformEvent(copy)
        super.dispatchTouchEvent(copy)
    }

    override fun onDraw(canvas: Canvas) {
        transformer.applyToCanvas(canvas)
        super.onDraw(canvas)
    }
}
