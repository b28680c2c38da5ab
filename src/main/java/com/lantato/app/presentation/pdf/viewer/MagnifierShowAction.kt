/*
 * Wraps the activity as a four-argument callback that passes location, annotation, zoom and
 * coordinates unchanged to showMagnifier.
 */
package com.lantato.app.presentation.pdf.viewer

import android.graphics.PointF
import com.lantato.app.presentation.pdf.additional.Coordinates
import com.lantato.data.entity.annotation.BaseAnnotation

/**
 * Sets up and shows the magnifier at a screen point.
 */
internal class MagnifierShowAction(
    private val activity: PdfActivity
) : Function4<PointF, BaseAnnotation, Float, Coordinates, Unit> {

    /**
     * Callers invoke this by position, so arguments arrive in the Function4 order: PointF,
     * BaseAnnotation, Float, Coordinates.
     */
    override fun invoke(location: PointF, annotation: BaseAnnotation, zoom: Float, coordinates: Coordinates) {
        activity.showMagnifier(location, annotation, zoom, coordinates)
    }
}
