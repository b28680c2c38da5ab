package com.lantato.app.presentation.pdf.jump.io

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import com.lantato.core.docview.BaseInputHandler

abstract class JumpButtonsEditInputHandler: BaseInputHandler() {
    // The page zoom arrives through setZoom and the crop rect through setViewport.
    private val pageZoom get() = zoom
    private val pageCropRect get() = viewport
    override fun setZoom(zoom: Float) { super.setZoom(zoom); fitPageToView() }
    override fun setViewport(newViewport: RectF) { super.setViewport(newViewport); fitPageToView() }

    var selfUserIds: Set<String> = emptySet()
        private set

    val pageRect = RectF()
    private val scaleMatrix = Matrix()
    private val viewRect = RectF()
    private val scaledRect = RectF()

    private fun fitPageToView() {
        pageRect.set(0f, 0f, pageCropRect.width(), (pageCropRect.height()))
        if (pageZoom < 1) {
            // zoomed out: expand the page rect around its center by 1 / zoom
            val scale = 1f / pageZoom
            scaleMatrix.setScale(scale, scale,
                pageRect.centerX(), pageRect.centerY())
            scaleMatrix.mapRect(pageRect)
        } else if (pageZoom > 1) {
            // zoomed in: scale the view rect to cover the page, shrink it by the zoom and clip the page rect to it
            scaledRect.set(viewRect)
            // Factor that makes the view rect cover the page in both axes, e.g. page 100×200, view
            // 50×50 gives max(2, 4) = 4. A zero-size viewRect makes it non-finite.
            val fitScale = Math.max(
                pageRect.width() / scaledRect.width(),
                pageRect.height() / scaledRect.height()
            )
            // Scaling only right and bottom is enough because viewRect always starts at (0, 0).
            scaledRect.right *= fitScale
            scaledRect.bottom *= fitScale
            // Centered on the page before shrinking by the zoom.
            scaledRect.offset(pageRect.centerX() - scaledRect.centerX(),
                pageRect.centerY() - scaledRect.centerY())
            val scale = 1f / pageZoom
            scaleMatrix.setScale(scale, scale,
                pageRect.centerX(), pageRect.centerY())
            scaleMatrix.mapRect(scaledRect)
            pageRect.setIntersect(scaledRect, pageRect)
        }
    }

    fun updateSelfUserIds(selfUserIds: Set<String>) {
        this.selfUserIds = selfUserIds
    }

    fun updateViewRect(view: View) {
        // Not observed: pageRect is only recomputed on the next zoom or crop change.
        viewRect.set(0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat())
    }
}
