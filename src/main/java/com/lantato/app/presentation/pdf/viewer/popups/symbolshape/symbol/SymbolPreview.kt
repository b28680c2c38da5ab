/*
 * Draws a single symbol annotation centred in a view as a preview. Setting annotation schedules a
 * redraw. onDraw then copies the annotation's colour and alpha into one shared fill paint, moves
 * its viewCenter to the middle of the view and sets its size from config.scale. It then rebuilds
 * the path and paints it with drawSymbolAnnotation.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.lantato.app.presentation.pdf.additional.drawSymbolAnnotation
import com.lantato.core.ext.android.createPaint
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.SymbolAnnotation

internal class SymbolPreview : View {
    constructor(context: Context) : super(context) {
        // Both constructors render the view into a hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private val paint = createPaint(Paint.ANTI_ALIAS_FLAG, configure = PAINT_SETUP)

    var annotation: SymbolAnnotation? = null
        set(value) {
            field = value
            // Only a non-null value requests a redraw; null is stored without one.
            if (value == null) return
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        annotation?.let {
            paint.color = it.config.color
            // Alpha is set after color because assigning color also replaces the paint's alpha
            // with the colour's own alpha.
            paint.alpha = it.config.getAlpha()

            // The bound annotation itself is changed on every draw: it is centred in this view and
            // resized. With config.scale 2 the side becomes 1.2 × defaultSize.
            it.viewCenter.x = measuredWidth / 2f
            it.viewCenter.y = measuredHeight / 2f

            val size =
                it.config.scale * DefaultAnnotationConfig.defaultSize * 0.6f
            it.size = PointF(size, size)
            it.buildCombinedPath()
            canvas.drawSymbolAnnotation(it, paint)
        }
    }
}

private val PAINT_SETUP: Paint.() -> Unit = {
    strokeJoin = Paint.Join.ROUND
    strokeCap = Paint.Cap.ROUND
    style = Paint.Style.FILL
}
