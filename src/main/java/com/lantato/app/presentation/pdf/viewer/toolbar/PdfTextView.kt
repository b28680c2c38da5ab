/*
 * Draws a centered letter T over a text-frame image, using the color, alpha and typeface from a
 * text annotation config and a size tied to the view's shorter side.
 */
package com.lantato.app.presentation.pdf.viewer.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lantato.app.R
import com.lantato.data.entity.annotation.TextAnnotationConfig

class PdfTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private val paint = TextPaint().apply {
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        hinting = Paint.HINTING_ON
        isElegantTextHeight = true
        isSubpixelText = true
    }

    init {
        setImageResource(R.drawable.viewer_ic_text_frame)
    }

    fun applyAnnotationConfig(config: TextAnnotationConfig) {
        paint.apply {
            color = config.color
            // Alpha is assigned after color because setting the color also replaces the paint's
            // alpha.
            alpha = config.alpha
            typeface = config.getTypeface(context)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The baseline is placed at 68% of the height, so a 100px-tall view draws at y 68.
        canvas.drawText("T", width / 2f, height * 0.68f, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Text size is half the shorter side, so a 120×80 view gets 40px text.
        paint.textSize = w.coerceAtMost(h) * 0.5f
    }

}
