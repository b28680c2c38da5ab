/*
 * Builds StaticLayout text layouts with extra line spacing on every API level and reports a
 * layout's size in pixels.
 */
package com.lantato.core.ext.android

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.SizeF
import androidx.annotation.FloatRange

fun createStaticLayout(
    text: String,
    paint: TextPaint,
    width: Int,
    @FloatRange spacingAdd: Float = 0f
): StaticLayout {
    // API 23 and later use the builder. Older versions use the deprecated constructor with normal
    // alignment, a spacing multiplier of 1, spacingAdd extra pixels and includePad false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(spacingAdd, 1f)
            .build()
    } else {
        StaticLayout(
            text,
            paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            spacingAdd,
            false
        )
    }
}

/**
 * Width and height in pixels as floats.
 */
val StaticLayout.size: SizeF
    get() = SizeF(width.toFloat(), height.toFloat())
