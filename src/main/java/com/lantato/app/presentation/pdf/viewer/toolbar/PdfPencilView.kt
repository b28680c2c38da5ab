/*
 * Both apply methods reduce a pencil or highlighter config to a colour and an alpha and pass them
 * to applyColor, which updates the one shared paint and invalidates. onDraw then paints the bar
 * over the drawable. Before any config is applied the paint is transparent, so no bar shows.
 */
package com.lantato.app.presentation.pdf.viewer.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lantato.app.R
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig

/**
 * The brush icon with a bar underneath in the tool's colour and opacity.
 */
class PdfPencilView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }

    init {
        setImageResource(R.drawable.viewer_ic_brush)
    }

    fun applyPencilConfig(config: PencilAnnotationConfig) = applyColor(config.color, config.alpha)

    fun applyHighlighterConfig(config: HighlighterAnnotationConfig) = applyColor(config.color, config.alpha)

    private fun applyColor(color: Int, alpha: Int) {
        paint.color = color
        // Assigning color also overwrites alpha, so alpha has to be set after it.
        paint.alpha = alpha
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In a 100 by 100 view the bar is the rect from (25, 82) to (75, 90). That is the middle
        // half of the width, 8% of the height tall.
        canvas.drawRect(width * 0.25f, height * 0.82f, width * 0.75f, height * 0.9f, paint)
    }
}
