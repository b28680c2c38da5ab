/*
 * Holds the floating bar's bounding rect and its first-touch offset; FloatingBarInputHandler
 * writes the offset's fields in place and clamps the dragged view to bounds.
 */
package com.lantato.app.presentation.pdf.floatingbar.coordinates

import android.graphics.PointF
import android.graphics.Rect

class FloatingBarCoordinates {
    private var rect: Rect = Rect()

    var bounds: Rect = Rect()
        private set
    private val fixedRect: Rect = Rect()

    /** Точка смещения первого соприкосновения.  */
    var touchOffset: PointF = PointF()
        private set
}
