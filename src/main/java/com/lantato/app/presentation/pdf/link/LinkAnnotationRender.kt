/*
 * Paints translucent cyan fills over the current page's link annotation areas, but only while
 * FeatureFlags.Pdf.debugAnnotationRendering is on. loadAnnotations builds its list the same way as
 * LinkAnnotationInputHandler: it converts the page's annotations and transforms them with
 * coordinates. drawContent then fills each path, clipped to the viewport.
 */
package com.lantato.app.presentation.pdf.link

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.app.presentation.pdf.additional.transformLink
import com.lantato.core.FeatureFlags
import com.lantato.core.docview.BaseRenderer
import com.lantato.core.docview.Page
import com.lantato.core.ext.android.createPaint
import com.lantato.data.entity.annotation.LinkAnnotation

class LinkAnnotationRender(private val coordinates: Coordinates): BaseRenderer() {

    private var annotations: List<LinkAnnotation> = emptyList()
    /**
     * Created lazily on the first draw; the FILL style shades each link's whole area, not just its
     * outline.
     */
    private val highlightPaint: Paint by lazy {
        createPaint(Paint.ANTI_ALIAS_FLAG) {
            this.style = Paint.Style.FILL
            this.color = Color.CYAN
            this.alpha = 77 // ~30% непрозрачности
        }
    }

    override fun drawContent(canvas: Canvas) {
        // The canvas is saved before clipping and restored in finally, so the clip never leaks to
        // later drawing, even after the early returns.
        val checkpoint = canvas.save()
        try {
            // Отладка аннотаций
            if (!FeatureFlags.Pdf.debugAnnotationRendering) return

            if (annotations.isEmpty()) return

            // Ограничиваем отрисовку областью просмотра
            canvas.clipRect(RectF(0f, 0f, viewport.width(), viewport.height()))

            // Paths are drawn in list order, so later annotations cover earlier ones.
            for (annotation in annotations) {
                canvas.drawPath(annotation.path, highlightPaint)
            }
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    fun loadAnnotations(page: Page?) {
        // 1. Если страницы нет, очищаемся и выходим
        if (page == null) {
            this.annotations = emptyList()
            return
        }

        // 2. Загружаем новые аннотации
        val createdAnnotations = page.getAnnotations()
            .mapNotNull { LinkAnnotation.fromPdfAnnotation(it, page.size) }
            .toList()

        // The same transformation the input handler applies, so the highlighted areas line up with
        // the tap areas.
        createdAnnotations.forEach {
            it.transformLink(coordinates)
        }

        // 3. Обновляем состояние
        this.annotations = createdAnnotations
    }

}
