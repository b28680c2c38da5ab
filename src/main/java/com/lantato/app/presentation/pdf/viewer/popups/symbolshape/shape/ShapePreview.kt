/*
 * Draws a preview of one shape type in a square cell, using the stroke, colour and alpha from a
 * shape annotation config. setShape stores the type and config, fills in the paint, and asks for a
 * redraw. onDraw then rebuilds the path from the current measured size on every pass. A selected
 * view also gets a light grey background.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.createPaint
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.ShapeAnnotationConfig
import com.lantato.data.entity.annotation.ShapeType

class ShapePreview : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val offsetWidth = resources.getDimensionPixelSize(R.dimen.pdf_toolbar_shape_view_offset_width)
    private val offsetHeight = resources.getDimensionPixelSize(R.dimen.pdf_toolbar_shape_view_offset_height)

    private val strokePaint = createPaint(Paint.ANTI_ALIAS_FLAG) {
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * These two fields are set only in setShape, so onDraw throws if it runs before setShape has
     * been called.
     */
    private lateinit var shapeType: ShapeType
    private lateinit var annotationConfig: ShapeAnnotationConfig

    // The path is shrunk by the offsets and centred inside the view.
    private fun getPath(): Path = shapeType.createPreviewPath(measuredWidth - offsetWidth, measuredHeight - offsetHeight).apply {

        // For a 100px-wide view with offsetWidth 20, the path is 80px wide and moves 10px right,
        // which leaves an equal 10px margin on each side.
        offset(offsetWidth / 2f, offsetHeight / 2f)
    }

    fun setShape(shapeType: ShapeType, shapeAnnotationConfig: ShapeAnnotationConfig) {

        this.shapeType = shapeType
        this.annotationConfig = shapeAnnotationConfig

        strokePaint.apply {

            strokeWidth = shapeAnnotationConfig.stroke * DefaultAnnotationConfig.defaultSize * 0.6f
            style = shapeType.paintStyle
            // The color is set before alpha because setting a colour on a Paint also replaces its
            // alpha.
            color = if (shapeType == ShapeType.WHITE_BOX) Color.WHITE else shapeAnnotationConfig.color
            alpha = shapeAnnotationConfig.getAlpha()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isSelected) canvas?.drawColor(Color.LTGRAY)
        else canvas?.drawColor(Color.TRANSPARENT)

        canvas?.drawPath(getPath(), strokePaint)
    }
}
