/*
 * Draws a translucent overlay of page geometry, but only when the debug layer feature flag is on.
 * It first logs the page size and offset. It then fills the full rect in red and a crop-sized rect
 * from the origin in green, each crossed by two diagonals. Finally it shifts the canvas by the
 * viewport, rotates it about the page center, and draws a blue page border with a grid. The six
 * paints are built once when the renderer is constructed and reused on every draw.
 */
package com.lantato.app.presentation.pdf.additional

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import com.lantato.core.FeatureFlags
import com.lantato.core.docview.BaseRenderer
import com.lantato.core.ext.android.createPaint
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import kotlin.math.roundToInt

internal class DebugRenderer(
    private val coordinates: Coordinates,
) : BaseRenderer() {

    var pageIndex: Int? = null

    /**
     * Debug colors
     */
    private val redFillPaint: Paint = makeFillPaint(Color.RED)
    private val greenFillPaint: Paint = makeFillPaint(Color.GREEN)
    private val blueFillPaint: Paint = makeFillPaint(Color.BLUE)
    private val redStrokePaint: Paint = makeStrokePaint(Color.RED)
    private val greenStrokePaint: Paint = makeStrokePaint(Color.GREEN)
    private val blueStrokePaint: Paint = makeStrokePaint(Color.BLUE)

    /**
     * Alpha 64 of 255 (about 25%) with a 4 px stroke keeps the outlines visible without hiding the
     * page underneath.
     */
    private fun makeStrokePaint(color: Int): Paint {
        return createPaint { style = Paint.Style.STROKE
            this.color = color
            alpha = 64
            strokeWidth = 4f }
    }

    /**
     * Fills use alpha 32 (about 12.5%), fainter than the outlines, so overlapping areas stay
     * readable.
     */
    private fun makeFillPaint(color: Int): Paint {
        return createPaint { style = Paint.Style.FILL
            this.color = color
            alpha = 32 }
    }

    override fun drawContent(canvas: Canvas) {
        // Drawn only when the debug layer flag is enabled
        if (!FeatureFlags.Pdf.enableDebugLayer) return

        // The log level is checked first so the formatted string is built only when INFO logging
        // is enabled.
        if (isLoggable(Log.INFO, "DebugRenderer")) {
            logMultiline(
                Log.INFO,
                "DebugRenderer",
                "render() pageSize  : " +
                    (coordinates.pageSize?.let { "(%7.2f x %7.2f)".format(it.width, it.height) } ?: "(null)"),
            )
        }
        if (isLoggable(Log.INFO, "DebugRenderer")) {
            logMultiline(
                Log.INFO,
                "DebugRenderer",
                "render() pageOffset: " +
                    (coordinates.offset?.let { "(%7.2f, %7.2f)".format(it.x, it.y) } ?: "(null)"),
            )
        }

        val pageWidth = coordinates.pageSize.width
        val pageHeight = coordinates.pageSize.height

        // Red = full rect
        canvas.drawRect(coordinates.fullRect, redFillPaint)
        canvas.drawLine(coordinates.fullRect.left, coordinates.fullRect.top, coordinates.fullRect.right, coordinates.fullRect.bottom, redStrokePaint)
        canvas.drawLine(coordinates.fullRect.right, coordinates.fullRect.top, coordinates.fullRect.left, coordinates.fullRect.bottom, redStrokePaint)

        // Green = crop rect
        val cropRectWidth = coordinates.cropRect.width()
        val cropRectHeight = coordinates.cropRect.height()
        // The green rect uses only the crop rect's size and is placed at the canvas origin, not at
        // the crop rect's position.
        canvas.drawRect(cropRectWidth, 0f, 0f, cropRectHeight, greenFillPaint)
        canvas.drawLine(0f, 0f, cropRectWidth, cropRectHeight, greenStrokePaint)
        canvas.drawLine(cropRectWidth, 0f, 0f, cropRectHeight, greenStrokePaint)

        // Blue = page border + grid lines every 100 px
        canvas.translate(-viewport.left, -viewport.top)
        // Red and green are drawn before this translate and rotate, so only the blue layer follows
        // the viewport and the page rotation.
        canvas.rotate(rotation, pageWidth/2f, pageHeight/2f)
        canvas.drawRect(0f, 0f, pageWidth, pageHeight, blueStrokePaint)
        // Lines are drawn at 0, 100, 200 and so on, up to the rounded width inclusive. Example: a
        // width of 612 gives seven vertical lines, from 0 to 600.
        for (i in 0..pageWidth.roundToInt() step 100) {
            val x = i.toFloat()
            canvas.drawLine(x, 0f, x, pageHeight, blueStrokePaint)
        }
        for (i in 0..pageHeight.roundToInt() step 100) {
            val y = i.toFloat()
            canvas.drawLine(0f, y, pageWidth, y, blueStrokePaint)
        }
    }

    companion object
}
