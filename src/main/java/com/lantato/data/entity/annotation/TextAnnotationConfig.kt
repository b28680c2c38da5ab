/*
 * Holds serialized text style settings and turns them into TextPaint state: colour, an alpha
 * derived from opacity, size, underline and a typeface picked from the font's style variants.
 * createPaint builds a fresh paint through applyToPaint, which in turn calls getTypeface.
 */
package com.lantato.data.entity.annotation

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.google.gson.annotations.SerializedName
import com.lantato.core.ext.android.loadTypeface
import com.lantato.data.db.Font

/**
 * This class represents the type and configuration of [TextAnnotation]
 */
data class TextAnnotationConfig(
        @ColorInt
        @SerializedName("color")
        var color: Int,
        @SerializedName("size")
        var size: Float,
        @SerializedName("opacity")
        var opacity: Float,
        @SerializedName("font")
        var font: Font,
        @SerializedName("isUnderlined")
        var isUnderlined: Boolean,
        @SerializedName("isBold")
        var isBold: Boolean,
        @SerializedName("isItalic")
        var isItalic: Boolean
) : AnnotationConfig() {

    /**
     * Opacity is inverted, so 0 gives 255 (opaque) and 0.5 gives 127 after truncation; values
     * outside 0..1 fall outside 0..255.
     */
    val alpha get() = (255 * (1 - opacity)).toInt()
    val blendedColor get() = ColorUtils.setAlphaComponent(color, alpha)

    fun applyToPaint(textPaint: TextPaint, context: Context, textSize: Float) {
        // Assigning color also replaces the paint's alpha with the colour's own, so alpha must be
        // set afterwards.
        textPaint.color = color
        textPaint.alpha = alpha
        textPaint.textSize = textSize
        textPaint.isUnderlineText = isUnderlined
        textPaint.typeface = getTypeface(context)
    }

    fun createPaint(context: Context, textSize: Float): TextPaint {
        val textPaint = TextPaint()
        applyToPaint(textPaint, context, textSize)
        return textPaint
    }

    /**
     * Picks the bold-italic, bold or italic variant by flags; if that variant is null, regular is
     * used.
     */
    fun getTypeface(context: Context): Typeface? =
            context.loadTypeface(when {
                isBold && isItalic -> font.boldItalic
                isBold -> font.bold
                isItalic -> font.italic
                else -> null
            } ?: font.regular)

}
