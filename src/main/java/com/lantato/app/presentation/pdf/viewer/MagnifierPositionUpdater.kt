/*
 * Wraps the activity as a two-argument callback. It forwards a screen point and its Coordinates,
 * in that order and unchanged, to updateMagnifier.
 */
package com.lantato.app.presentation.pdf.viewer

import android.graphics.PointF
import com.lantato.app.presentation.pdf.additional.Coordinates

/**
 * Updates the magnifier position.
 */
internal class MagnifierPositionUpdater(
    private val activity: PdfActivity
) : Function2<PointF, Coordinates, Unit> {

    override fun invoke(location: PointF, coordinates: Coordinates) {
        activity.updateMagnifier(location, coordinates)
    }
}
