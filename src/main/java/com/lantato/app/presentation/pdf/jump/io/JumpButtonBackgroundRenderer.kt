/*
 * Fills a white rectangle sized to the page crop rect and enlarges it around its center when
 * zoomed out. The zoom and viewport setters each recompute the rect right after the base class
 * stores the new value, so drawContent only reads the cached rect.
 */
package com.lantato.app.presentation.pdf.jump.io

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import com.lantato.core.docview.BaseRenderer

class JumpButtonBackgroundRenderer : BaseRenderer() {
    /**
     * Changing zoom (setZoom) or crop (setViewport) recomputes pageRect at once.
     */
    private val pageZoom get() = zoom
    private val pageCropRect get() = viewport
    override fun setZoom(zoom: Float) { super.setZoom(zoom); updateFitRect() }
    override fun setViewport(newViewport: RectF) { super.setViewport(newViewport); updateFitRect() }

    private val scaleMatrix = Matrix()
    private val pageRect = RectF()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private fun updateFitRect() {
        pageRect.set(0f, 0f, pageCropRect.width(), (pageCropRect.height()))
        // At zoom 0.5 the scale is 2, so a 100x200 crop becomes (-50,-100,150,300), a 200x400 rect
        // with the same center; zoom 1 or above keeps the crop size.
        if (pageZoom < 1) {
            val scale = 1f / pageZoom
            scaleMatrix.setScale(scale, scale,
                pageRect.centerX(), pageRect.centerY())
            scaleMatrix.mapRect(pageRect)
        }
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawRect(pageRect, fillPaint)
    }
}
