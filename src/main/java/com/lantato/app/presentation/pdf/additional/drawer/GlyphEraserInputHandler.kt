/*
 * Erases the user's own annotations wherever a round or square eraser passes as a finger or stylus
 * drags across the page. Before touches arrive, applyConfig must set the eraser size and shape,
 * and setAnnotations and setSelfUserIds must supply what may be erased; with an empty user-id set
 * nothing is ever erased. On each DOWN or MOVE, the eraser outline is built at the touch point,
 * every newly hit annotation goes to onAnnotationRemoved, and the caller learns where the eraser
 * is. UP, CANCEL or a second finger end the drag through onStopMove.
 */
package com.lantato.app.presentation.pdf.additional.drawer

import android.graphics.Path
import android.graphics.PointF
import android.view.MotionEvent
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.ext.android.toPointF
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.EraserShapeType
import com.lantato.data.entity.annotation.GlyphEraserAnnotationConfig
import com.lantato.data.sync.SyncConstants

class GlyphEraserInputHandler(
    private val coordinates: Coordinates,
    private val onStopMove: () -> Unit,
    private val onStartMove: (PointF, size: Float, EraserShapeType) -> Unit,
    private val onAnnotationRemoved: (BaseAnnotation) -> Unit,
) : BaseInputHandler(1) {
    private var annotations: List<BaseAnnotation> = emptyList()
    private var eraserConfig: GlyphEraserAnnotationConfig? = null
    private var eraserSize: Float = 0f
    private var shapeType: EraserShapeType = EraserShapeType.DEFAULT

    /**
     * True from DOWN until the drag ends. MOVE and UP are ignored while it is false, so after a
     * second finger stops erasing, nothing more is erased until a new DOWN.
     */
    private var drawing = false

    // Ids of annotations already erased during the current drag
    private val erasedIds = mutableSetOf<Long>()

    // Only annotations owned by these users can be erased
    private var selfUserIds: Set<String> = emptySet()

    fun setSelfUserIds(selfUserIds: Set<String>) { this.selfUserIds = selfUserIds }

    override fun handleTouch(
        event: MotionEvent,
        scaleFactor: Float,
    ): Boolean {
        val currentPoint = event.toPointF()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                drawing = true
                erasedIds.clear() // clear local deletion tracks on start of a touching session
                eraseAt(currentPoint)
                onStartMove(currentPoint, eraserSize, shapeType)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!drawing) return false
                eraseAt(currentPoint)
                // Called on every DOWN and MOVE with the current point and the eraser size and
                // shape, so the caller can follow the eraser as it moves.
                onStartMove(currentPoint, eraserSize, shapeType)
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (!drawing) return false
                drawing = false
                erasedIds.clear()
                onStopMove()
                return true
            }

            // Ends the drag without erasing, and the event still returns false.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> {
                drawing = false
                erasedIds.clear()
                onStopMove()
            }
        }
        return false
    }

    fun applyConfig(config: GlyphEraserAnnotationConfig) {
        eraserConfig = config
        // The size is the config stroke times the default-version width. For example, stroke 0.02
        // at width 1000 gives 20, so a round eraser has radius 10 and a square one reaches 10 on
        // each side of the point.
        eraserSize = config.stroke * coordinates.getVersionWidth(SyncConstants.defaultVersion)
        shapeType = config.shapeType
    }

    fun setAnnotations(annotations: List<BaseAnnotation>) {
        this.annotations = annotations
    }

    private fun eraseAt(point: PointF) {
        val shape = eraserConfig?.shapeType ?: EraserShapeType.DEFAULT
        val eraserPath = Path().apply {
            moveTo(point.x, point.y)
            when (shape) {
                EraserShapeType.ROUND -> addCircle(point.x, point.y, eraserSize / 2f, Path.Direction.CW)
                EraserShapeType.SQUARE -> {
                    addRect(
                        point.x - eraserSize / 2f, point.y - eraserSize / 2f,
                        point.x + eraserSize / 2f, point.y + eraserSize / 2f,
                        Path.Direction.CW,
                    )
                }
            }
        }

        for (anno in annotations) {
            // use copy to test hitTest
            val testPath = Path().apply { set(eraserPath) }
            // Later MOVE events still hit an erased annotation, because the annotations list stays
            // as last set; erasedIds keeps a drag from reporting that annotation twice.
            if (anno.id !in erasedIds && anno.userId in selfUserIds && anno.hitTest(testPath)) {
                erasedIds.add(anno.id)
                onAnnotationRemoved(anno)
            }
        }
    }
}
