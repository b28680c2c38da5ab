/*
 * Base input handler that maps screen touches into content coordinates before calling handleTouch.
 * It undoes the same chain that BaseRenderer.draw applies, in reverse order: input matrix, then
 * center offset, then render matrix. When no scale is given, it derives one from both matrices, so
 * subclasses see local coordinates and an effective scale.
 */
package com.lantato.core.docview

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import android.view.MotionEvent
import com.lantato.core.ext.android.logTouchResult
import com.lantato.core.ext.android.logTouchStart
import com.lantato.core.ext.android.offsetEvent
import com.lantato.core.ext.android.useCopy

abstract class BaseInputHandler(
    private val mode: Int = 0
) : InputHandler {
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

    override fun handleInput(event: MotionEvent, scale: Float?): Boolean {
        // The steps run on a copy of the event, so the caller's MotionEvent is not transformed by
        // these calls.
        return event.useCopy { ev ->
            ev.transform(inputInverseMatrix)
            // Subtracting center undoes the translate(center) step that happens between the two
            // matrices when drawing.
            ev.offsetEvent(center.let { PointF(-it.x, -it.y) })
            ev.transform(renderInverseMatrix)
            // The logging depth passed to the helpers is mode + 4, so mode 0 logs at offset 4.
            val logModeOffset = mode + 3 + 1
            val tag = this::class.java.simpleName
            logTouchStart(tag, "onTouchEvent", ev, logModeOffset)

            // Without an explicit scale, combine the x-scale of the input and render matrices
            val curScale = scale ?: run {
                // Index 0 of Matrix.getValues is MSCALE_X. With an input scale of 2 and a render
                // scale of 1.5, curScale is 3.
                val inputScale = FloatArray(9).also { inputMatrix.getValues(it) }[0]
                val renderScale = FloatArray(9).also { renderMatrix.getValues(it) }[0]
                renderScale * inputScale
            }
            val value = handleTouch(ev, curScale)
            logTouchResult(tag, "onTouchEvent", ev, logModeOffset, value)
        }
    }

    abstract fun handleTouch(event: MotionEvent, scale: Float): Boolean
}
