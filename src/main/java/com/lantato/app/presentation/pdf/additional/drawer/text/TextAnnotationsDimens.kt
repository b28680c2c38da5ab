/*
 * Holds the pixel measures used to draw and hit-test text annotation markers. Values start as zero
 * sizes, scale 1 and offset 0, and only loadResources changes them, since the setters are private.
 */
package com.lantato.app.presentation.pdf.additional.drawer.text

import android.content.Context
import android.util.DisplayMetrics
import android.util.SizeF
import com.lantato.app.R
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.ext.android.sizeF
import com.lantato.core.ext.android.loadDrawableWithBounds
import com.lantato.core.ext.android.getScreenMinSize

class TextAnnotationsDimens {
    var markerSize = SizeF(0f, 0f)
        private set
    var touchArea = SizeF(0f, 0f)
        private set
    var scale = 1f
        private set
    var offset = 0f
        private set

    fun loadResources(context: Context) {
        // If the loader returns null, requireNotNull throws IllegalArgumentException with this
        // message before any field is updated.
        val markerDrawable = requireNotNull(context.loadDrawableWithBounds(R.drawable.text_annotation_marker)) {
            "Could not find resource"
        }
        markerSize = markerDrawable.sizeF
        // The touch area is square, both sides taken from one dimension resource.
        context.resources.getDimension(R.dimen.text_annotation_marker_touch_area).let {
            touchArea = SizeF(it, it)
        }
        // Density factor scaled to a 600dp reference against the screen's smaller side.
        scale = (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()) *
            600f / context.getScreenMinSize()
        offset = context.getDimenPixelSize(R.dimen.offset_small).toFloat()
    }
}
