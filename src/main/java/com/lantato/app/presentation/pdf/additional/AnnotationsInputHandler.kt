/*
 * Routes touch events for drawing on a PDF page to one of six tool handlers, picked by the type of
 * the current config, and relays their callbacks to the host. The pencil, highlighter, freehand
 * eraser, shape and symbol handlers report the path being drawn through updateCurrentPath. When a
 * path is finished, it is sent as an update, then as done, and then the current path is cleared.
 * Shape and symbol also drive the magnifier: prepare it on creation, show it while drawing, and
 * hide it on finish or cancel. The glyph eraser draws no path; it reports moves and removals
 * instead. handleTouch handles nothing until setAnnotationConfig has supplied a config with a
 * matching handler.
 */
package com.lantato.app.presentation.pdf.additional

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import com.lantato.app.presentation.pdf.additional.drawer.GlyphEraserInputHandler
import com.lantato.app.presentation.pdf.additional.drawer.LineInputHandler
import com.lantato.app.presentation.pdf.additional.drawer.ShapeInputHandler
import com.lantato.app.presentation.pdf.additional.drawer.SymbolInputHandler
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.ext.android.logInfo
import com.lantato.core.ext.android.toPointF
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.BasePathAnnotation
import com.lantato.data.entity.annotation.EraserAnnotation
import com.lantato.data.entity.annotation.EraserShapeType
import com.lantato.data.entity.annotation.FreehandEraserAnnotationConfig
import com.lantato.data.entity.annotation.GlyphEraserAnnotationConfig
import com.lantato.data.entity.annotation.HighlighterAnnotation
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotation
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import com.lantato.data.entity.annotation.ShapeAnnotationConfig
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig

/**
 * All host interaction goes through these callbacks. isAnnotationCreatable is asked again on every
 * touch event that gets past the viewport check, so the host can block drawing at any moment.
 */
class AnnotationsInputHandler(
    private val coordinates: Coordinates,
    private val isAnnotationCreatable: () -> Boolean,
    private val createSymbolAnnotation: (SymbolAnnotationConfig) -> SymbolAnnotation,
    private val onAnnotationCreated: (BaseAnnotation) -> Unit,
    private val onAnnotationUpdated: (BasePathAnnotation?) -> Unit,
    private val onAnnotationDone: (BasePathAnnotation) -> Unit,
    private val onAnnotationRemoved: (BaseAnnotation) -> Unit,
    private val onPrepareMagnifier: (rawPoint: PointF, annotation: BaseAnnotation) -> Unit,
    private val onShowMagnifier: (rawPoint: PointF) -> Unit,
    private val onHideMagnifier: () -> Unit,
    private val onGlyphEraserStartMove: (screenPoint: PointF, size: Float, type: EraserShapeType) -> Unit,
    private val onGlyphEraserStopMove: () -> Unit,
) : BaseInputHandler() {

    // Turning this off while the other flag is still on drops the path in progress
    override var isEnabled: Boolean = false
        set(value) {
            if (!value && field && isVisible) {
                updateCurrentPath(null)
            }
            field = value
        }

    /**
     * This works like isEnabled. updateCurrentPath(null) runs before the field changes, so
     * listeners get the null update while both flags still read true.
     */
    override var isVisible: Boolean = true
        set(value) {
            if (!value && field && isEnabled) {
                updateCurrentPath(null)
            }
            field = value
        }

    /**
     * This is the path the active handler is drawing, or null between gestures. It is written only
     * through updateCurrentPath, so every change reaches onAnnotationUpdated.
     */
    private var currentPath: BasePathAnnotation? = null

    /**
     * Selects the handler in handleTouch. While it is null, every touch is reported as unhandled.
     */
    private var currentConfig: AnnotationConfig? = null


    /**
     * The finished path goes out as an update before done, so listeners hold its final state
     * before completion. Every caller then clears the current path.
     */
    private fun notifyUpdateAndDone(path: BasePathAnnotation) {
        onAnnotationUpdated(path)
        onAnnotationDone(path)
    }

    private fun updateCurrentPath(path: BasePathAnnotation?) {
        currentPath = path
        onAnnotationUpdated(currentPath)
    }

    /**
     * The pencil, highlighter and freehand eraser handlers all use LineInputHandler and differ
     * only in the factory and log tag. Each gesture streams updates while drawing, then update,
     * done and null at the end.
     */
    private val pencilHandler: LineInputHandler<PencilAnnotation, PencilAnnotationConfig> = LineInputHandler(
        onAnnotationCreated = onAnnotationCreated,
        onLineDrawIsOver = {
            logInfo(javaClass.simpleName, "pencilHandler.onLineDrawIsOver", 0, "last: ${it.points.lastOrNull()?.toString()}")
            notifyUpdateAndDone(it)
            updateCurrentPath(null)
        },
        onLineDrawing = {
            updateCurrentPath(it)
        },
        annotationFactory = PencilAnnotationFactory,
    )

    private val highlighterHandler: LineInputHandler<HighlighterAnnotation, HighlighterAnnotationConfig> = LineInputHandler(
        onAnnotationCreated = onAnnotationCreated,
        onLineDrawIsOver = {
            logInfo(javaClass.simpleName, "highlighterHandler.onLineDrawIsOver", 0, "last: ${it.points.lastOrNull()?.toString()}")
            notifyUpdateAndDone(it)
            updateCurrentPath(null)
        },
        onLineDrawing = {
            updateCurrentPath(it)
        },
        annotationFactory = HighlighterAnnotationFactory,
    )

    private val freehandEraserHandler: LineInputHandler<EraserAnnotation, FreehandEraserAnnotationConfig> = LineInputHandler(
        onAnnotationCreated = onAnnotationCreated,
        onLineDrawIsOver = {
            notifyUpdateAndDone(it)
            updateCurrentPath(null)
        },
        onLineDrawing = {
            updateCurrentPath(it)
        },
        annotationFactory = EraserAnnotationFactory,
    )

    /**
     * This handler never touches currentPath. It only forwards the start and stop of the eraser's
     * movement and any annotations it removes.
     */
    private val glyphEraserHandler = GlyphEraserInputHandler(
        coordinates = coordinates,
        onStopMove = { onGlyphEraserStopMove() },
        onStartMove = { screenPoint, size, type ->
            onGlyphEraserStartMove(
                screenPoint,
                size,
                type
            )
        },
        onAnnotationRemoved = onAnnotationRemoved
    )

    /**
     * On creation the magnifier gets a copyWith() copy, while the original shape goes to
     * onAnnotationCreated and keeps being drawn. A cancel hides the magnifier and clears the path
     * but never calls onAnnotationDone.
     */
    private val shapeHandler = ShapeInputHandler(
        onLineCreated = { rp, shape ->
            onPrepareMagnifier(rp, shape.copyWith())
            onAnnotationCreated(shape)
        },
        onLineDrawing = { rp, shape ->
            onShowMagnifier(rp)
            updateCurrentPath(shape)
        },
        onLineDrawIsOver = {
            onHideMagnifier()
            notifyUpdateAndDone(it)
            updateCurrentPath(null)
        },
        onLineDrawCancelled = {
            onHideMagnifier()
            updateCurrentPath(null)
        }
    )

    /**
     * This follows the same magnifier and path flow as shapes, but the magnifier gets
     * symbol.copy(). The factory passes a copy of the config to the host's createSymbolAnnotation.
     */
    private val symbolHandler = SymbolInputHandler(
        onSymbolCreated = { rp, symbol ->
            onPrepareMagnifier(rp, symbol.copy())
            onAnnotationCreated(symbol)
        },
        onSymbolDrawing = { rp, symbol ->
            onShowMagnifier(rp)
            updateCurrentPath(symbol)
        },
        onSymbolDrawIsOver = {
            onHideMagnifier()
            notifyUpdateAndDone(it)
            updateCurrentPath(null)
        },
        onSymbolDrawCancelled = {
            onHideMagnifier()
            updateCurrentPath(null)
        },
        annotationFactory = { config ->
        createSymbolAnnotation(config.copy())
       }
    )


    /**
     * Only ACTION_DOWN is tested against the viewport, so later events of an accepted gesture
     * still reach the handler even outside it. For example, a down event outside the viewport
     * returns false before isAnnotationCreatable is asked.
     */
    override fun handleTouch(event: MotionEvent, scaleFactor: Float): Boolean {

        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val point = event.toPointF()
            if (!viewport.contains(point.x, point.y)) {
                return false
            }
        }

        if (!isAnnotationCreatable()){
            return false
        }

        // If currentConfig is null, the inner return false exits early. A config type with no
        // handler maps to null, and the outer elvis then also returns false.
        val handled = when (currentConfig ?: return false) {
            is PencilAnnotationConfig -> pencilHandler
            is HighlighterAnnotationConfig -> highlighterHandler
            is GlyphEraserAnnotationConfig -> glyphEraserHandler
            is FreehandEraserAnnotationConfig -> freehandEraserHandler
            is ShapeAnnotationConfig -> shapeHandler
            is SymbolAnnotationConfig -> symbolHandler
            else -> null
        }?.handleInput(event, scaleFactor) ?: return false

        return handled
    }

    /**
     * The config is stored for routing whatever its type. The glyph eraser takes it through
     * applyConfig, and the other handlers through setConfig. A null or unrecognised config
     * configures no handler. Switching config does not clear currentPath.
     */
    fun setAnnotationConfig(config: AnnotationConfig?) {
        currentConfig = config
        when (config) {
            is PencilAnnotationConfig -> pencilHandler.setConfig(config)
            is HighlighterAnnotationConfig -> highlighterHandler.setConfig(config)
            is FreehandEraserAnnotationConfig -> freehandEraserHandler.setConfig(config)
            is ShapeAnnotationConfig -> shapeHandler.setConfig(config)
            is SymbolAnnotationConfig -> symbolHandler.setConfig(config)
            is GlyphEraserAnnotationConfig -> glyphEraserHandler.applyConfig(config)
            else -> {}
        }
    }

    /**
     * Only the glyph eraser receives the annotation list; no other handler is given it.
     */
    fun setAnnotations(annotations: List<BaseAnnotation>) {
        glyphEraserHandler.setAnnotations(annotations)
    }

    /**
     * Only the shape handler uses the Context, to set its touch slop.
     */
    fun attachContext(context: Context) {
        shapeHandler.setTouchSlop(context)
    }

    /**
     * Only the glyph eraser receives these ids.
     */
    fun setSelfUserIds(selfUserIds: Set<String>) {
        glyphEraserHandler.setSelfUserIds(selfUserIds)
    }

}
