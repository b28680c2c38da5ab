/*
 * Base renderer that holds the same matrix, center and geometry state as BaseInputHandler and
 * composes it onto the canvas before the subclass draws. Setters only store values, so callers
 * must set them before draw.
 */
package com.lantato.core.docview

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF

abstract class BaseRenderer : Renderer {
    override val inputMatrix: Matrix = Matrix()
    override val inputInverseMatrix: Matrix = Matrix()

    override var center: PointF = PointF()

    override val renderMatrix: Matrix = Matrix()
    override val renderInverseMatrix: Matrix = Matrix()

    var size: SizeF = SizeF(0f, 0f)
        private set
    var bounds: RectF = RectF()
        private set
    var viewport: RectF = RectF()
        private set

    override var isEnabled: Boolean = true
    override var isVisible: Boolean = true
    var rotation: Float = 1f
        private set
    var zoom: Float = 0f
        private set

    override fun setSize(size: SizeF) { this.size = size }
    override fun setBounds(newBounds: RectF) { bounds = newBounds }
    override fun setViewport(newViewport: RectF) { viewport = newViewport }
    override fun setRotation(degrees: Float) { rotation = degrees }
    override fun setZoom(zoom: Float) { this.zoom = zoom }

    abstract fun drawContent(canvas: Canvas)

    override fun draw(canvas: Canvas) {
        // restoreToCount in finally drops every transform and clip added here or by drawContent,
        // even if drawing throws.
        val bottom = canvas.save()
        try {
            // The order is input matrix, then center translation, then render matrix.
            // BaseInputHandler inverts exactly this chain for touches.
            canvas.concat(inputMatrix)
            canvas.translate(center.x, center.y)
            canvas.concat(renderMatrix)
            drawContent(canvas)
        } finally {
            canvas.restoreToCount(bottom)
        }
    }
}
