/*
 * Places a symbol annotation by drag. DOWN creates it from the config given to setConfig, each
 * MOVE moves its centre to the touch point and reports it, and UP fixes the final centre and
 * reports it as finished. Every point is shifted upward by the config scale times 80, so the
 * symbol sits above the finger rather than under it. CANCEL or a second finger drop the symbol and
 * report cancellation.
 */
package com.lantato.app.presentation.pdf.additional.drawer

import android.graphics.PointF
import android.view.MotionEvent
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.ext.android.toPointF
import com.lantato.core.ext.android.toRawPointF
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig

public class SymbolInputHandler(
    private val onSymbolCreated: (PointF, SymbolAnnotation) -> Unit,
    private val onSymbolDrawing: (PointF, SymbolAnnotation) -> Unit,
    private val onSymbolDrawIsOver: (SymbolAnnotation) -> Unit,
    private val onSymbolDrawCancelled: () -> Unit,
    private val annotationFactory: (SymbolAnnotationConfig) -> SymbolAnnotation,
) : BaseInputHandler(1) {
    private var config: SymbolAnnotationConfig? = null
    private var currentSymbol: SymbolAnnotation? = null

    override fun handleTouch(
        event: MotionEvent,
        scaleFactor: Float,
    ): Boolean {
        // Every event, including CANCEL, throws if setConfig has not been called.
        val config = requireNotNull(config)
        // The symbol is placed above the finger, shifted by its scaled height
        val currentPoint =
            event.toPointF().apply {
                // Example: scale 1.5 moves the point up by 120. The same shift is applied to the
                // raw point so both points stay aligned.
                y -= config.scale * 80
            }
        val rawCurrentPoint =
            event.toRawPointF().apply {
                y -= config.scale * 80
            }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The new symbol gets no position here. viewCenter is set only on MOVE and UP.
                val currentSymbol = annotationFactory(config)
                // The callback receives the shifted raw point even though the symbol has no centre
                // yet.
                onSymbolCreated(rawCurrentPoint, currentSymbol)
                this.currentSymbol = currentSymbol
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentSymbol = currentSymbol ?: return false
                currentSymbol.viewCenter = currentPoint
                onSymbolDrawing(rawCurrentPoint, currentSymbol)
                return true
            }

            MotionEvent.ACTION_UP -> {
                val currentSymbol = currentSymbol ?: return false
                currentSymbol.viewCenter = currentPoint
                onSymbolDrawIsOver(currentSymbol)
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                currentSymbol = null
                onSymbolDrawCancelled()
            }
        }
        return false
    }

    public fun setConfig(config: SymbolAnnotationConfig) {
        this.config = config
    }
}
