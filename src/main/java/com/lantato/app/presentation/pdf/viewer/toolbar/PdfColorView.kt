/*
 * Shows a colour-picker icon with a dot of the selected colour on top. applyColorConfig stores the
 * colour in the paint and invalidates. The paint starts transparent, so no dot shows before the
 * first call.
 */
package com.lantato.app.presentation.pdf.viewer.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lantato.app.R
import com.lantato.data.entity.annotation.ColorAnnotationConfig

class PdfColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.TRANSPARENT
    }

    init {
        setImageResource(R.drawable.viewer_ic_color)
    }

    fun applyColorConfig(config: ColorAnnotationConfig) {
        paint.color = config.color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The icon is drawn first so the dot covers it. A 48 by 40 view gets a dot of radius 6 at
        // (24, 20).
        super.onDraw(canvas)
        // A dot of the chosen colour in the middle of the icon.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) * 0.15f, paint)
    }
}
