/*
 * Draws a gray filled circle or square centered in the view as a preview of an eraser's size and
 * shape. updateShape stores the shape and an inverseLerp of the size, then redraws; onDraw turns
 * that value into a pixel size with lerp between the bounds set in onSizeChanged.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lantato.core.ext.common.lerp
import com.lantato.core.ext.common.inverseLerp
import com.lantato.data.entity.annotation.EraserShapeType
import kotlin.math.min

class EraserPreview : View {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.GRAY
    }
    private var minSize = 0f
    private var maxSize = 0f
    private var centerX = 0f
    private var centerY = 0f

    private var shapeType: EraserShapeType = EraserShapeType.DEFAULT
    /**
     * Normalized value from updateShape, not pixels; it is 0 until updateShape is first called.
     */
    private var shapeSize: Float = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    fun updateShape(sizePercent: Float, shapeType: EraserShapeType) {
        this.shapeType = shapeType
        // Position of the eraser size within its supported range
        this.shapeSize =
            sizePercent.inverseLerp(0.0037433333f, 0.16845f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = lerp(shapeSize, minSize, maxSize)
        when (shapeType) {
            // size is the radius here and half the side length of the square, so both shapes span
            // 2 * size.
            EraserShapeType.ROUND -> canvas.drawCircle(centerX, centerY, size, paint)
            EraserShapeType.SQUARE -> canvas.drawRect(
                centerX - size, centerY - size,
                centerX + size, centerY + size, paint
            )
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 200×120 view gives baseSize 60, center (100, 60), minSize 3 and maxSize 48.
        val baseSize = min(w, h) / 2f
        centerX = w / 2f
        centerY = h / 2f
        // Preview size spans 5% to 80% of half the smaller side
        minSize = baseSize * 0.05f
        maxSize = baseSize * 0.8f
    }
}
