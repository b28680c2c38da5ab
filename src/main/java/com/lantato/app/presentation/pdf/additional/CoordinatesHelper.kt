package com.lantato.app.presentation.pdf.additional

import android.graphics.RectF
import android.util.SizeF

/**
 * Stateless utility for normalized ↔ pixel coordinate conversions.
 */
object CoordinatesHelper {

    /**
     * Converts a normalized rect array `[left, top, width, height]`
     * to a RectF in pixel space.
     */
    fun toPageRect(array: FloatArray, pageSize: SizeF): RectF {
        // Right and bottom edges are start plus extent. For example, [0.1,0.2,0.5,0.25] on a
        // 1000x800 page gives (100,160,600,360).
        return RectF(
            array[0] * pageSize.width,
            array[1] * pageSize.height,
            (array[0] + array[2]) * pageSize.width,
            (array[1] + array[3]) * pageSize.height,
        )
    }

    /**
     * Converts a pixel-space RectF to a normalized array `[left, top, width, height]`.
     */
    fun toNormalizedArray(rect: RectF, pageSize: SizeF): FloatArray {
        // The inverse of toPageRect; a zero page dimension yields infinity or NaN.
        return floatArrayOf(
            rect.left / pageSize.width, rect.top / pageSize.height,
            rect.width() / pageSize.width, rect.height() / pageSize.height,
        )
    }
}
