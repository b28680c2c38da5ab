/*
 * Previews a symbol or shape annotation on a toolbar icon. setAnnotation stores the annotation and
 * invalidates. onDraw then sets up the shared paint for that type and draws the preview over the
 * drawable. With no annotation, or any other annotation type, only the drawable is drawn.
 */
package com.lantato.app.presentation.pdf.viewer.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lantato.app.R
import com.lantato.app.presentation.pdf.additional.drawSymbolAnnotation
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.DefaultAnnotationConfig
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.ShapeType
import com.lantato.data.entity.annotation.SymbolAnnotation

/**
 * Shows the symbol or shape the tool will draw, like the previews of the symbol and shape popups.
 */
class PdfSymbolShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * The shape preview is built this much smaller than the view, and half of each offset is added
     * back as a shift, which leaves equal margins.
     */
    private val offsetWidth = resources.getDimensionPixelSize(R.dimen.pdf_toolbar_shape_view_offset_width)
    private val offsetHeight = resources.getDimensionPixelSize(R.dimen.pdf_toolbar_shape_view_offset_height)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private var annotation: BaseAnnotation? = null

    fun setAnnotation(annotation: BaseAnnotation) {
        this.annotation = annotation
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (val it = annotation) {
            is SymbolAnnotation -> {
                paint.style = Paint.Style.FILL
                paint.color = it.config.color
                paint.alpha = it.config.getAlpha()
                // onDraw changes the stored annotation itself. Its centre and size are rewritten
                // to fit this view, so buildCombinedPath has to run after these assignments.
                it.viewCenter.x = width / 2f
                it.viewCenter.y = height / 2f
                // At scale 1 the symbol is 0.6 times defaultSize on each side.
                val size = it.config.scale * DefaultAnnotationConfig.defaultSize * 0.6f
                it.size = PointF(size, size)
                it.buildCombinedPath()
                canvas.drawSymbolAnnotation(it, paint)
            }
            is ShapeAnnotation -> {
                val config = it.config
                paint.strokeWidth = config.stroke * DefaultAnnotationConfig.defaultSize * 0.6f
                paint.style = it.shapeType.paintStyle
                // A white box always draws in white whatever its configured colour, but it still
                // takes the config's alpha.
                paint.color = if (it.shapeType == ShapeType.WHITE_BOX) Color.WHITE else config.color
                paint.alpha = config.getAlpha()
                // For a 100 by 80 view with offsets 20 and 10, the path is built for 80 by 70 and
                // shifted by (10, 5).
                val path = it.shapeType.createPreviewPath(width - offsetWidth, height - offsetHeight)
                path.offset(offsetWidth / 2f, offsetHeight / 2f)
                canvas.drawPath(path, paint)
            }
        }
    }
}
