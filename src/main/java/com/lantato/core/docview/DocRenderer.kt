/*
 * Draws one document page onto a Canvas from bitmap parts supplied by a DocPartSource. setPage,
 * setClipEnabled and setZoomLevel store state that drawContent reads on each draw, and nothing is
 * drawn while no page is set. Each part's fractional bounds are scaled to the page size and
 * snapped to whole pixels. When the source returns no parts at all, a grey-and-white checkerboard
 * fills the page instead.
 */
package com.lantato.core.docview

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.graphics.Shader
import android.util.Log
import android.util.SizeF
import androidx.core.graphics.withSave
import com.lantato.core.docview.parts.DocPart
import com.lantato.core.docview.parts.DocPartSource
import com.lantato.core.docview.parts.PartZoomLevel
import com.lantato.core.logging.logWithException
import com.radaee.pdf.Global

class DocRenderer(private val partSource: DocPartSource) : BaseRenderer() {

    /**
     * -1 marks "no page"; drawContent checks only pageIndex, while pageKey is the key used to look
     * up parts.
     */
    private var pageIndex: Int = -1
    private var pageKey: Int = -1

    private var clipEnabled = true
    private var zoomLevel = PartZoomLevel.DEFAULT

    private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    init {
        Global.s = 2
    }

    /**
     * Built once per renderer: a 20px tile with grey top-left and bottom-right 10px squares and
     * white in the other two, repeated in both directions by the shader.
     */
    private val checkerPaint: Paint = run {
        // Repeating tile of 2x2 squares, 10px each
        val tileSize = 10f * 2
        val checkerHalf = tileSize / 2f

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bitmap = Bitmap.createBitmap(tileSize.toInt(), tileSize.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val evenPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = 0xffe0e0e0.toInt()
        }
        val oddPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = 0xffffffff.toInt()
        }
        canvas.drawRect(0f, 0f, checkerHalf, checkerHalf, evenPaint)
        canvas.drawRect(checkerHalf, checkerHalf, tileSize, tileSize, evenPaint)
        canvas.drawRect(0f, checkerHalf, checkerHalf, tileSize, oddPaint)
        canvas.drawRect(checkerHalf, 0f, tileSize, checkerHalf, oddPaint)

        paint.apply {
            val tileMode = Shader.TileMode.REPEAT
            shader = BitmapShader(bitmap, tileMode, tileMode)
        }
    }

    fun setPage(page: Page?) {
        if (page != null) {
            pageIndex = page.index
            pageKey = page.pageHash
        } else {
            pageIndex = -1
            pageKey = -1
        }
    }

    fun setClipEnabled(enabled: Boolean) {
        clipEnabled = enabled
    }

    fun setZoomLevel(level: PartZoomLevel) {
        zoomLevel = level
    }

    override fun drawContent(canvas: Canvas) {
        val pageIndex = this.pageIndex
        if (pageIndex < 0) {
            return
        }

        // Turns on anti-aliasing and bitmap filtering for bitmaps scaled into their destination
        // rects.
        canvas.drawFilter = drawFilter

        canvas.withSave {
            // Both clips are applied before the translate, so they are in untranslated
            // coordinates; the translate then maps the viewport's top-left corner to the origin.
            if (clipEnabled) {
                canvas.clipRect(bounds)
                canvas.clipRect(RectF(0f, 0f, viewport.width(), viewport.height()))
                canvas.translate(-viewport.left, -viewport.top)
            }

            // Rotates about the page centre, after any viewport translation.
            canvas.rotate(rotation, size.width / 2f, size.height / 2f)

            // Parts available for the page
            val immediateParts = partSource.partsForPage(pageKey)

            // Parts for the current zoom level
            val futureParts = partSource.partsForRegion(pageKey, zoomLevel)

            // Immediate parts are drawn first so that parts for the current zoom level paint over
            // them where they overlap.
            immediateParts.forEach { (part, bitmap) -> drawPart(canvas, size, part, bitmap) }
            futureParts.forEach { (part, bitmap) -> drawPart(canvas, size, part, bitmap) }

            // The checkerboard appears only when neither lookup returned anything.
            if (futureParts.isEmpty() && immediateParts.isEmpty()) {
                drawCheckerboard(canvas, size)
            }
        }
    }

    private fun drawCheckerboard(canvas: Canvas, size: SizeF) {
        try {
            canvas.drawRect(0f, 0f, size.width, size.height, checkerPaint)
        } catch (e: Exception) {
            logWithException(Log.ERROR, "pdf", "Cannot render checkerboard", e)
        }
    }

    private fun drawPart(canvas: Canvas, size: SizeF, part: DocPart, bitmap: Bitmap) {
        // A part without bounds covers the whole page.
        val partBounds = part.bounds ?: RectF(0f, 0f, 1f, 1f)
        canvas.withSave {
            val left = partBounds.left * size.width
            val top = partBounds.top * size.height
            val width = partBounds.width() * size.width
            val height = partBounds.height() * size.height
            // The right edge truncates left + width instead of adding truncated values, so
            // neighbours meet: with width 101, a half-page part gives 0..50 and the next gives
            // 50..101.
            val dst = RectF(
                // Align parts to whole pixels
                left.toInt().toFloat(),
                top.toInt().toFloat(),
                (left + width).toInt().toFloat(),
                (top + height).toInt().toFloat()
            )
            try {
                // Recycled bitmaps are skipped without logging.
                if (!bitmap.isRecycled) {
                    canvas.drawBitmap(bitmap, null, dst, null)
                }
            } catch (e: Exception) {
                // A failed part is logged and the remaining parts are still drawn.
                logWithException(Log.ERROR, "pdf", "Cannot render part #${pageIndex} $part", e)
            }
        }
    }
}
