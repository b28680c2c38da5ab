/*
 * Sends a text annotation's id and a whole-pixel Point, built from the float location, to the
 * presenter's showAnnotationAt.
 */
package com.lantato.app.presentation.pdf.viewer

import android.graphics.Point
import android.graphics.PointF
import com.lantato.data.entity.annotation.TextAnnotation

/**
 * Passes a text annotation's id and location to the presenter.
 */
internal class TextAnnotationMoveHandler(
    private val activity: PdfActivity
) : Function2<PointF, TextAnnotation, Unit> {

    override fun invoke(location: PointF, textAnnotation: TextAnnotation) {
        // toInt truncates toward zero, so a location of (12.8, -3.6) becomes Point(12, -3).
        activity.presenter.showAnnotationAt(
            textAnnotation.id,
            Point(location.x.toInt(), location.y.toInt())
        )
    }
}
