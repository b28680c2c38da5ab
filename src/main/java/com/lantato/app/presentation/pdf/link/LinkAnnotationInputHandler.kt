/*
 * Finds taps on the current page's link annotations and reports each one through
 * onLinkAnnotationClick. loadAnnotations builds LinkAnnotation objects from the page and passes
 * each through transformLink with coordinates. handleTouch then tests touch points against their
 * paths. A gesture is claimed only when its DOWN lands on an annotation inside the viewport. A
 * click fires on UP only if the same annotation is under the finger and the press lasted less than
 * the system tap timeout.
 */
package com.lantato.app.presentation.pdf.link

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.transformLink
import com.lantato.core.docview.BaseInputHandler
import com.lantato.core.docview.Page
import com.lantato.core.ext.android.toPointF
import com.lantato.data.entity.annotation.LinkAnnotation

class LinkAnnotationInputHandler(
    private val coordinates: Coordinates,
    private val onLinkAnnotationClick: (LinkAnnotation) -> Unit
) : BaseInputHandler() {

    private var annotations: List<LinkAnnotation> = emptyList()
    /**
     * The system tap timeout in milliseconds, compared on UP with eventTime minus downTime.
     */
    private val tapTimeout = ViewConfiguration.getTapTimeout()
    /**
     * The annotation found on DOWN; while it is non-null, this handler consumes the gesture's
     * events.
     */
    private var pressedAnnotation: LinkAnnotation? = null

    override fun handleTouch(event: MotionEvent, scale: Float): Boolean {
        // With nothing loaded, no event is consumed, so touches reach other handlers.
        if (annotations.isEmpty()) return false

        val point = event.toPointF()
        val action = event.actionMasked
        val viewportRect = RectF(0f, 0f, viewport.width(), viewport.height())

        // 1. Если кликнули ВНЕ экрана — не обрабатываем
        if (action == MotionEvent.ACTION_DOWN && !viewportRect.contains(point.x, point.y)) {
            return false
        }

        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                pressedAnnotation = findAnnotationAt(point)
                // Если аннотация есть - мы перехватываем событие (true).
                // Если нет - отдаем его дальше (false).
                pressedAnnotation != null
            }
            MotionEvent.ACTION_MOVE -> {
                pressedAnnotation != null
            }
            MotionEvent.ACTION_UP -> {
                // An UP from a gesture this handler did not claim is passed on.
                if (pressedAnnotation == null) return false

                val clickedAfterRelease = findAnnotationAt(point)

                // Логика клика
                if (clickedAfterRelease != null &&
                    clickedAfterRelease == pressedAnnotation &&
                    (event.eventTime - event.downTime < tapTimeout)) {
                    pressedAnnotation = null
                    onLinkAnnotationClick.invoke(clickedAfterRelease)
                }
                // UP is consumed even when no click fires; in that case pressedAnnotation stays
                // set until the next DOWN replaces it.
                true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger or a cancel drops the press, so later MOVE and UP events are not
                // consumed.
                pressedAnnotation = null
                false
            }
            else -> false
        }
    }

    private fun findAnnotationAt(point: PointF): LinkAnnotation? {
        // Reversed order checks the last loaded annotation first, so where links overlap the later
        // one wins.
        return annotations.asReversed().firstOrNull { annotation ->
            val radius = 2f
            // A circle of radius 2 around the point is intersected in place with the annotation
            // path. A non-empty result counts as a hit, so taps just outside a link's edge still
            // match.
            val circlePath = Path().apply {
                addCircle(point.x, point.y, radius, Path.Direction.CW)
            }
            circlePath.op(annotation.path, Path.Op.INTERSECT)
            !circlePath.isEmpty
        }
    }

    fun loadAnnotations(page: Page?) {
        if (page == null) {
            annotations = emptyList()
            return
        }

        // Annotations for which fromPdfAnnotation returns null are dropped.
        val createdAnnotations = page.getAnnotations()
            .mapNotNull { LinkAnnotation.fromPdfAnnotation(it, page.size) }
            .toList()

        // Every path is transformed before the list is published, because handleTouch compares raw
        // touch points directly with annotation.path.
        createdAnnotations.forEach {
            it.transformLink(coordinates)
        }

        // The whole list is swapped in one assignment.
        annotations = createdAnnotations
    }

}
