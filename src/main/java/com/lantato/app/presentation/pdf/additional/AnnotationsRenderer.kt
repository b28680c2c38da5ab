/*
 * Draws a page's annotations onto a canvas: pencil, highlighter, shape, symbol and eraser strokes,
 * text through a separate text renderer, then an eraser cursor and text markers on top.
 * drawContent walks visibleAnnotations in order, with the selected annotation moved last, and
 * drawAnnotation sends each one to a per-type helper. Most helpers set up the one shared paint
 * before drawing, so each sets the fields it relies on instead of trusting earlier state. Clearing
 * the selection is deferred: setSelectedAnnotation(null) only raises a flag, and the selection is
 * dropped the next time annotations is assigned. attachContext must run before applyTextConfig or
 * replaceText finds a match, because both read the lateinit context.
 */
package com.lantato.app.presentation.pdf.additional

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withSave
import com.lantato.app.presentation.pdf.additional.drawer.text.TextAnnotationsDimens
import com.lantato.app.presentation.pdf.additional.drawer.text.TextAnnotationsRenderer
import com.lantato.core.FeatureFlags
import com.lantato.core.docview.BaseRenderer
import com.lantato.core.ext.android.createPaint
import com.lantato.core.ext.android.pointScale
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.core.ext.android.geometry.buildPath
import com.lantato.data.entity.annotation.AnnotationType2
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.EraserAnnotation
import com.lantato.data.entity.annotation.EraserShapeType
import com.lantato.data.entity.annotation.HighlighterAnnotation
import com.lantato.data.entity.annotation.PencilAnnotation
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.TextAnnotationConfig
import kotlin.math.sqrt

/**
 * coordinates is read only when a text config is applied. textAnnotationsDimens is used only to
 * build the text renderer.
 */
class AnnotationsRenderer(
    private val textAnnotationsDimens: TextAnnotationsDimens,
    private val coordinates: Coordinates
) : BaseRenderer() {
    /**
     * Set by attachContext. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Assigning a new list is when a pending clear takes effect. Until then, a selection cleared
     * by setSelectedAnnotation(null) is still drawn last.
     */
    var annotations: List<BaseAnnotation> = listOf()
        set(value) {
            field = value
            if (selectionClearPending) {
                selectionClearPending = false
                selectedAnnotation = null
            }
        }

    // The selected annotation is moved to the end so it is drawn on top
    private val visibleAnnotations: List<BaseAnnotation>
        get() {
            // With no selection the list is returned unchanged. Otherwise every item with the
            // selected itemId is removed and the selected instance is appended. For example, [A,
            // B, C] with B selected gives [A, C, B]. A selection whose itemId is not in the list
            // is still appended.
            val selected = selectedAnnotation ?: return annotations
            return annotations
                .filter { it.itemId != selected.itemId }
                .plus(selected)
        }
    private var selectedAnnotation: BaseAnnotation? = null
    /**
     * Raised by setSelectedAnnotation(null) and consumed by the annotations setter.
     */
    private var selectionClearPending = false
    /**
     * Set by setEraserCursor and cleared by resetEraser. While it is null, drawContent draws no
     * cursor.
     */
    private var eraserPoint: PointF? = null
    private var eraserSize = 0f
    /**
     * Stored and forwarded to the text renderer.
     */
    private var selfUserIds: Set<String> = emptySet()

    private val textRenderer = TextAnnotationsRenderer(textAnnotationsDimens)

    private var eraserShapeType: EraserShapeType = EraserShapeType.DEFAULT

    /**
     * Adds anti-aliasing to every paint drawn on the canvas during drawContent.
     */
    private val drawFilter = PaintFlagsDrawFilter(
        0,
        Paint.ANTI_ALIAS_FLAG
    )
    /**
     * Shared by the draw helpers, which change its style, colour, width and xfermode before each
     * draw.
     */
    private val paint = createPaint(Paint.ANTI_ALIAS_FLAG) {
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Translucent cyan (alpha 77 of 255), used to fill debug bounds.
     */
    private val fillPaint: Paint by lazy {
        createPaint(Paint.ANTI_ALIAS_FLAG) {
            style = Paint.Style.FILL
            color = Color.CYAN
            alpha = 77
        }
    }
    /**
     * Dashed cyan outline used to show an eraser's covered area in debug rendering.
     */
    private val dashedPaint: Paint by lazy {
        createPaint(Paint.ANTI_ALIAS_FLAG) {
            style = Paint.Style.STROKE
            strokeWidth = 2.dpToPx()
            pathEffect = DashPathEffect(floatArrayOf(4.dpToPx(), 4.dpToPx()), 0f)
            color = Color.CYAN
            alpha = 77
        }
    }
    /**
     * Default paint given to saveLayer, so the layer is composited back normally on restore.
     */
    private val layerPaint = Paint()

    /**
     * The xfermode is reset so the dot paints translucent gray instead of clearing pixels.
     */
    private fun drawEraserDot(canvas: Canvas, point: PointF, radius: Float) {
        paint.style = Paint.Style.FILL
        paint.color = Color.GRAY
        paint.alpha = 128
        paint.xfermode = null
        canvas.drawCircle(point.x, point.y, radius, paint)
    }

    /**
     * With fewer than three points it draws an axis-aligned square. With three or more it draws a
     * square turned along the last move. drawContent passes one point and drawEraser passes up to
     * three.
     */
    private fun drawEraserTrail(canvas: Canvas, points: List<PointF>, width: Float) {
        if (points.isEmpty()) return
        // The square of side width is centred on the last point. For example, width 20 at (50,50)
        // fills (40,40) to (60,60).
        if (points.size <= 2) {
            paint.style = Paint.Style.FILL
            paint.color = Color.GRAY
            paint.alpha = 128
            paint.xfermode = null
            val point = points.last()
            val half = width / 2f
            canvas.drawRect(
                point.x - half,
                point.y - half,
                point.x + half,
                point.y + half,
                paint
            )
            return
        }
        paint.style = Paint.Style.STROKE
        // SQUARE cap and join are used regardless of the current shape type, because this method
        // only draws the square cursor.
        paint.strokeCap = EraserShapeType.SQUARE.strokeCap
        paint.strokeJoin = EraserShapeType.SQUARE.strokeJoin
        paint.strokeWidth = width
        paint.color = Color.GRAY
        paint.alpha = 128
        paint.xfermode = null
        // Only the last two points are read, so the square sits on the current end. A one-pixel
        // segment ending there with a square cap draws a square turned along the stroke. For
        // example, prev (0,0) and last (3,4) give distance 5, direction (0.6,0.8) and a segment
        // from (2.4,3.2) to (3,4). Equal points give no direction, so the square stays axis-aligned.
        val last = points[points.lastIndex]
        val prev = points[points.lastIndex - 1]
        val delta = PointF(last.x - prev.x, last.y - prev.y)
        val distance = sqrt(delta.x * delta.x + delta.y * delta.y)
        val direction = if (distance == 0f) {
            PointF(1f, 0f)
        } else {
            PointF(delta.x / distance, delta.y / distance)
        }
        canvas.drawPath(
            buildPath {
                moveTo(last.x - direction.x, last.y - direction.y)
                lineTo(last.x, last.y)
            },
            paint
        )
    }

    /**
     * The pencil, highlighter and shape helpers all run the caller's paintMode on the shared paint
     * and then draw the stored path.
     */
    private fun drawPencilAnnotation(canvas: Canvas, annotation: PencilAnnotation, paintMode: Paint.() -> Unit) {
        paint.paintMode()
        canvas.drawPath(annotation.path, paint)
    }

    private fun drawHighlighterAnnotation(canvas: Canvas, annotation: HighlighterAnnotation, paintMode: Paint.() -> Unit) {
        paint.paintMode()
        canvas.drawPath(annotation.path, paint)
    }

    private fun drawShapeAnnotation(canvas: Canvas, annotation: ShapeAnnotation, paintMode: Paint.() -> Unit) {
        paint.paintMode()
        canvas.drawPath(annotation.path, paint)
    }

    /**
     * Delegates to Canvas.drawSymbolAnnotation, which sets its own style and xfermode for each
     * part.
     */
    private fun drawSymbolAnnotation(canvas: Canvas, annotation: SymbolAnnotation, paintMode: Paint.() -> Unit) {
        paint.paintMode()
        canvas.drawSymbolAnnotation(annotation, paint)
    }

    /**
     * Erasers draw in view units without the pointScale scaling used for pencil and highlighter.
     */
    private fun drawEraser(canvas: Canvas, annotation: EraserAnnotation) {
        val shapeType = annotation.config.shapeType
        if (annotation.smoothPoints.size == 1) {
            val point = annotation.smoothPoints.first().pos
            paint.style = Paint.Style.FILL
            // CLEAR wipes pixels in the current layer instead of painting, which is how erasing
            // shows. One point is drawn as a filled circle or square with a diameter or side of
            // viewStroke.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            when (shapeType) {
                EraserShapeType.ROUND -> canvas.drawCircle(
                    point.x,
                    point.y,
                    annotation.viewStroke / 2,
                    paint
                )
                EraserShapeType.SQUARE -> canvas.drawRect(
                    point.x - annotation.viewStroke / 2,
                    point.y - annotation.viewStroke / 2,
                    point.x + annotation.viewStroke / 2,
                    point.y + annotation.viewStroke / 2,
                    paint
                )
            }
        } else {
            // Any count other than one, including zero, strokes the path with CLEAR. The shape
            // type's cap and join give round or square ends.
            paint.style = Paint.Style.STROKE
            paint.strokeCap = shapeType.strokeCap
            paint.strokeJoin = shapeType.strokeJoin
            paint.strokeWidth = annotation.viewStroke
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawPath(annotation.path, paint)
        }
        // getFillPath turns the stroke into its outline, which dashedPaint then traces. Without
        // this, the cleared area would show only as missing pixels.
        if (FeatureFlags.Pdf.debugAnnotationRendering) {
            paint.style = Paint.Style.STROKE
            paint.strokeCap = shapeType.strokeCap
            paint.strokeJoin = shapeType.strokeJoin
            paint.strokeWidth = annotation.viewStroke
            val shape = Path()
            paint.getFillPath(annotation.path, shape)
            canvas.drawPath(shape, dashedPaint)
        }
        // A selected eraser shows its cursor at its last smoothed point: a dot of radius
        // viewStroke/2, or a square turned along the direction of the last three points.
        if (annotation.itemId == selectedAnnotation?.itemId) {
            when (shapeType) {
                EraserShapeType.ROUND -> {
                    annotation.smoothPoints.lastOrNull()?.pos?.let { point ->
                        drawEraserDot(canvas, point, annotation.viewStroke / 2f)
                    }
                }
                EraserShapeType.SQUARE -> {
                    drawEraserTrail(
                        canvas,
                        annotation.smoothPoints.takeLast(3).map { it.pos },
                        annotation.viewStroke
                    )
                }
            }
        }
    }

    /**
     * Each branch except text runs inside withSave, so the scale and translate calls end with that
     * annotation.
     */
    private fun drawAnnotation(canvas: Canvas, annotation: BaseAnnotation) {
        when (annotation) {
            is PencilAnnotation -> canvas.withSave {
                // Path coordinates lie in a space pointScale times larger than the view, and the
                // canvas scale brings them back. For example, pointScale 4 gives factor 0.25, so a
                // 400-unit path draws 100 units long.
                val factor = 1 / pointScale
                scale(factor, factor)
                drawPencilAnnotation(this, annotation) {
                    // FILL ignores strokeWidth. Setting it and xfermode to defaults stops values
                    // left by an earlier annotation from carrying over.
                    style = Paint.Style.FILL
                    color = annotation.config.color
                    alpha = annotation.config.alpha
                    strokeWidth = 0f
                    xfermode = null
                }
                // The debug outline is the colour blended 70% toward black. Its width of 1dp times
                // pointScale comes out as 1dp after the 1/pointScale scale.
                if (FeatureFlags.Pdf.debugAnnotationRendering) {
                    drawPencilAnnotation(this, annotation) {
                        style = Paint.Style.STROKE
                        color = ColorUtils.blendARGB(
                            annotation.config.color,
                            Color.BLACK,
                            0.7f
                        )
                        alpha = annotation.config.alpha
                        strokeWidth = 1.dpToPx() * pointScale
                    }
                }
            }
            is HighlighterAnnotation -> canvas.withSave {
                val factor = 1 / pointScale
                scale(factor, factor)
                drawHighlighterAnnotation(this, annotation) {
                    style = Paint.Style.FILL
                    color = annotation.config.color
                    alpha = annotation.config.alpha
                    strokeWidth = 0f
                    xfermode = null
                }
                if (FeatureFlags.Pdf.debugAnnotationRendering) {
                    drawHighlighterAnnotation(this, annotation) {
                        style = Paint.Style.STROKE
                        color = ColorUtils.blendARGB(
                            annotation.config.color,
                            Color.BLACK,
                            0.7f
                        )
                        alpha = annotation.config.alpha
                        strokeWidth = 1.dpToPx() * pointScale
                    }
                }
            }
            is EraserAnnotation -> canvas.withSave {
                drawEraser(this, annotation)
            }
            is ShapeAnnotation -> canvas.withSave {
                val factor = 1 / pointScale
                scale(factor, factor)
                drawShapeAnnotation(this, annotation) {
                    // The shape type's paintStyle decides whether the path is filled or stroked.
                    style = annotation.shapeType.paintStyle
                    color = annotation.config.color
                    alpha = annotation.config.getAlpha()
                    // viewStroke is multiplied by pointScale for the same reason as the other
                    // scaled paths.
                    strokeWidth = annotation.viewStroke * pointScale
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    xfermode = null
                }
                if (FeatureFlags.Pdf.debugAnnotationRendering) {
                    // Drawn after the scale, so the bounds use the same units as the path.
                    drawRect(annotation.bounds, fillPaint)
                }
            }
            is SymbolAnnotation -> canvas.withSave {
                // Not scaled by pointScale. Placement and sizing happen inside
                // drawSymbolAnnotation.
                drawSymbolAnnotation(this, annotation) {
                    style = Paint.Style.FILL
                    color = annotation.config.color
                    alpha = annotation.config.getAlpha()
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    xfermode = null
                }
                if (FeatureFlags.Pdf.debugAnnotationRendering) {
                    val viewCenter = annotation.viewCenter
                    val size = annotation.size
                    val center = PointF(size.x / 2f, size.y / 2f)
                    // Moves from viewCenter back by half the size, then applies normalizedSize, so
                    // the debug bounds use the symbol's own drawing space.
                    val offset = PointF(viewCenter.x - center.x, viewCenter.y - center.y)
                    translate(offset.x, offset.y)
                    val normalizedSize = annotation.normalizedSize
                    scale(normalizedSize.x, normalizedSize.y)
                    drawRect(annotation.bounds, fillPaint)
                }
            }
            is TextAnnotation -> textRenderer.drawAnnotation(canvas, annotation)
        }
    }

    /**
     * Drops the selection at once, unlike setSelectedAnnotation(null).
     */
    fun clearSelection() {
        selectedAnnotation = null
    }

    fun attachContext(context: Context) {
        this.context = context
        textRenderer.initialize(context)
    }

    /**
     * A non-null annotation takes effect immediately and cancels any pending clear. Null waits for
     * the next annotations assignment.
     */
    fun setSelectedAnnotation(annotation: BaseAnnotation?) {
        if (annotation == null) {
            selectionClearPending = true
        } else {
            selectionClearPending = false
            selectedAnnotation = annotation
        }
    }

    /**
     * Takes effect on the next drawContent. size is the dot's diameter for ROUND and the square's
     * side for SQUARE.
     */
    fun setEraserCursor(point: PointF, size: Float, shapeType: EraserShapeType) {
        eraserPoint = point
        eraserSize = size
        eraserShapeType = shapeType
    }

    fun setSelfUserIds(selfUserIds: Set<String>) {
        this.selfUserIds = selfUserIds
        textRenderer.setSelfUserIds(selfUserIds)
    }

    fun setTextFlag(state: Boolean) {
        textRenderer.setEditing(state)
    }

    /**
     * Finds the match by id and changes that object in place, copying only position and size
     * fields. While a selection exists, the selected instance is the one found for its id. No
     * match does nothing.
     */
    fun updateTextAnnotation(textAnnotation: TextAnnotation) {
        visibleAnnotations.filterIsInstance<TextAnnotation>().find {
            it.id == textAnnotation.id
        }?.apply {
            textCenter = textAnnotation.textCenter
            textBoxSize = textAnnotation.textBoxSize
            layoutCenter = textAnnotation.layoutCenter
            layoutSize = textAnnotation.layoutSize
        }
    }

    /**
     * With no match nothing happens. With a match, context must already be attached.
     */
    fun applyTextConfig(id: Long, config: TextAnnotationConfig) {
        visibleAnnotations.filterIsInstance<TextAnnotation>().find { it.id == id }
            ?.applyTextConfig(config, coordinates, context)
    }

    fun replaceText(id: Long, text: String) {
        visibleAnnotations.filterIsInstance<TextAnnotation>().find { it.id == id }
            ?.replaceText(text, context)
    }

    /**
     * Drawing order is annotations, then the eraser cursor, then text markers, so markers sit
     * above everything else.
     */
    override fun drawContent(canvas: Canvas) {
        canvas.drawFilter = drawFilter
        // Nothing drawn after this line reaches outside the viewport.
        canvas.clipRect(viewport)
        visibleAnnotations.forEach { annotation ->
            // Symbols with eraser sublines get their own layer so clearing stays inside the symbol
            val needSetLayer = annotation is SymbolAnnotation && annotation.sublines
                .any { it.config.sublineType == AnnotationType2.Eraser.syncValue }
            // Restore composites the layer back with layerPaint, so CLEAR sublines leave holes
            // only in this symbol.
            if (needSetLayer) {
                canvas.saveLayer(viewport, layerPaint)
            }
            drawAnnotation(canvas, annotation)
            if (needSetLayer) {
                canvas.restore()
            }
        }
        // Read into a local so the null check holds for the whole when branch.
        val cursorPoint = eraserPoint
        when (eraserShapeType) {
            EraserShapeType.ROUND -> {
                if (cursorPoint != null) {
                    drawEraserDot(canvas, cursorPoint, eraserSize / 2f)
                }
            }
            EraserShapeType.SQUARE -> {
                if (cursorPoint != null) {
                    // A single point always gives the axis-aligned square.
                    drawEraserTrail(
                        canvas,
                        listOf(cursorPoint),
                        eraserSize
                    )
                }
            }
        }
        // A second pass, so every marker is drawn after all annotations and the cursor.
        visibleAnnotations.filterIsInstance<TextAnnotation>().forEach { annotation ->
            textRenderer.drawMarkers(canvas, annotation)
        }
    }

    /**
     * Hides the cursor and returns the shape to its default.
     */
    fun resetEraser() {
        eraserPoint = null
        eraserSize = 0f
        eraserShapeType = EraserShapeType.DEFAULT
    }
}

/**
 * Colour and alpha come from the caller's paint. This method sets only style, stroke width and
 * xfermode.
 */
fun Canvas.drawSymbolAnnotation(
    annotation: SymbolAnnotation,
    paint: Paint
) {
    withSave {
        val position = annotation.viewCenter
        val size = annotation.size
        val offset = PointF(size.x / 2f, size.y / 2f)
        // Shifting back by half the size centres the symbol on annotation.viewCenter.
        val startPos = PointF(position.x - offset.x, position.y - offset.y)
        translate(startPos.x, startPos.y)

        // Applied after the translate, so the path and subline widths are in the symbol's own
        // units, scaled by normalizedSize.
        val scale = annotation.normalizedSize
        scale(scale.x, scale.y)

        // An empty path is skipped, and only the sublines are drawn.
        if (!annotation.path.isEmpty) {
            val symbolPath = annotation.path
            paint.style = Paint.Style.FILL
            paint.xfermode = null
            drawPath(symbolPath, paint)
        }

        // Subline thickness is scaled by normalizedSize like the path.
        paint.style = Paint.Style.STROKE
        annotation.sublines.forEach {
            val line = it.path
            paint.strokeWidth = it.thickness
            // Non-eraser sublines reset the xfermode to null, so a CLEAR from an earlier eraser
            // subline does not carry over.
            paint.xfermode = when (it.config.sublineType) {
                AnnotationType2.Eraser.syncValue -> PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                else -> null
            }
            drawPath(line, paint)
        }
    }
}
