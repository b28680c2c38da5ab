package com.lantato.app.presentation.pdf.viewer.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.lantato.data.entity.annotation.EraserShapeType

/**
 * The eraser icon with the eraser's shape in the lower right corner, sized by its stroke.
 */
class PdfEraserView(context: Context, @DrawableRes icon: Int) : AppCompatImageView(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.GRAY
    }
    private var stroke = 0f
    private var shapeType = EraserShapeType.DEFAULT

    init {
        setImageResource(icon)
    }

    fun configure(stroke: Float, shapeType: EraserShapeType) {
        this.stroke = stroke
        this.shapeType = shapeType
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke range of the eraser popup, 0.0037 to 0.168, maps to 2% to 12% of the view.
        val fraction = ((stroke - 0.0037433333f) / (0.16845f - 0.0037433333f)).coerceIn(0f, 1f)
        val size = minOf(width, height) * (0.02f + fraction * 0.1f)
        val cx = width * 0.8f
        val cy = height * 0.8f
        when (shapeType) {
            EraserShapeType.ROUND -> canvas.drawCircle(cx, cy, size, paint)
            EraserShapeType.SQUARE -> canvas.drawRect(cx - size, cy - size, cx + size, cy + size, paint)
        }
    }
}
