package com.lantato.app.presentation.pdf.additional

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.graphics.withSave
import com.lantato.data.entity.annotation.AnnotationType2
import com.lantato.data.entity.annotation.SymbolAnnotation

fun Canvas.drawSymbolAnnotation(
    annotation: SymbolAnnotation,
    paint: Paint
) {
    // Translation and scale are undone on exit, but the style, stroke width and xfermode set on
    // paint stay changed for the caller.
    withSave {
        val position = annotation.topLeft
        val size = annotation.size
        val offset = PointF(size.x / 2f, size.y / 2f)
        // Shifting back by half the size centres the symbol on annotation.topLeft.
        val startPos = PointF(position.x - offset.x, position.y - offset.y)
        translate(startPos.x, startPos.y)

        val scale = annotation.normalizedSize
        scale(scale.x, scale.y)

        if (!annotation.path.isEmpty) {
            val symbolPath = annotation.path
            paint.style = Paint.Style.FILL
            // Reset because the shared paint may still hold CLEAR from an earlier eraser subline.
            paint.xfermode = null
            drawPath(symbolPath, paint)
        }

        paint.style = Paint.Style.STROKE
        annotation.sublines.forEach {
            val line = it.path
            paint.strokeWidth = it.thickness
            paint.xfermode = when (it.config.typeId) {
                // CLEAR wipes pixels already drawn under the stroke instead of painting colour.
                AnnotationType2.Eraser.id -> PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                else -> null
            }
            drawPath(line, paint)
        }
    }
}
