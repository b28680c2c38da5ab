/*
 * Scales content uniformly to fit inside the view, by the smaller of the width and height ratios
 * times zoom; fitMatrix also centres the result.
 */
package com.lantato.core.docview.container.strategies

import android.graphics.Matrix
import android.util.SizeF
import kotlin.math.min

object LayoutStrategyHelper
{
    fun fitSize(contentSize: SizeF, viewSize: SizeF, zoom: Float): SizeF {
        val multiplier = min(
            viewSize.width / contentSize.width,
            viewSize.height / contentSize.height
        ) * zoom
        return SizeF(contentSize.width * multiplier, contentSize.height * multiplier)
    }

    fun fitMatrix(contentSize: SizeF, viewSize: SizeF, zoom: Float): Matrix {
        val totalMatrix = Matrix()
        val multiplier = min(
            viewSize.width / contentSize.width,
            viewSize.height / contentSize.height
        ) * zoom
        totalMatrix.postScale(multiplier, multiplier)
        val scaled = SizeF(contentSize.width * multiplier, contentSize.height * multiplier)
        // Example: content 100x200 in a 400x400 view at zoom 1 gives multiplier 2, size 200x400
        // and translation (100, 0).
        totalMatrix.postTranslate((viewSize.width - scaled.width) / 2f, (viewSize.height - scaled.height) / 2f)
        return totalMatrix
    }
}
