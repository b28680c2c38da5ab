/*
 * Draws a bitmap decoded from a file, scaled to the page size, inside the transforms set up by
 * BaseRenderer. Clipping and rotation are applied before drawing, and loadBitmap swaps the image.
 */
package com.lantato.core.docview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.roundToInt

class DocFileRenderer : BaseRenderer() {
    private var bitmap: Bitmap? = null

    override fun drawContent(canvas: Canvas) {
        // The canvas is clipped to bounds and to a viewport-sized rect at the origin, then shifted
        // so the viewport's top-left corner draws at that origin.
        if (clipToPage) {
            canvas.clipRect(bounds)
            val viewportClip = RectF(0f, 0f, viewport.width(), viewport.height())
            canvas.clipRect(viewportClip)
            canvas.translate(-viewport.left, -viewport.top)
        }
        if (rotateEnabled) {
            // Rotates around the centre of the page size.
            canvas.rotate(rotation, size.width / 2, size.height / 2)
        }

        // The bitmap is stretched to size, rounded to whole pixels. Until a bitmap loads, nothing
        // is drawn.
        bitmap?.let { bm ->
            canvas.drawBitmap(
                bm, Rect(0, 0, bm.width, bm.height),
                Rect(
                    0, 0, size.width.roundToInt(),
                    size.height.roundToInt()
                ), null
            )
        }
    }

    fun loadBitmap(filePath: String) {
        // The previous bitmap is recycled first. If decoding fails, decodeFile returns null, so
        // later draws show nothing.
        bitmap?.recycle()
        bitmap = BitmapFactory.decodeFile(filePath)
    }

    private var clipToPage = true

    private var rotateEnabled = true
}
