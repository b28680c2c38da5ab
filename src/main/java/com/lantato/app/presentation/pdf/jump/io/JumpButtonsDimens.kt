/*
 * Computes the jump button geometry from a base size of 72 dp on tablets or 48 dp otherwise,
 * multiplied by a caller scale. One updateDimens pass derives the frame, radii, stroke widths,
 * centering offsets and delete icon metrics from the button size. Until it runs, every value stays
 * at its zero or one default.
 */
package com.lantato.app.presentation.pdf.jump.io

import android.content.Context
import android.graphics.PointF
import android.util.SizeF
import androidx.annotation.DrawableRes
import com.lantato.app.R
import com.lantato.core.ext.android.isTablet
import com.lantato.core.ext.android.loadDrawableWithBounds
import com.lantato.core.ext.android.dimens.dpToPx

class JumpButtonsDimens {
    private var baseSize: Float = 0f

    var padding: Float = 0f
        private set
    var radius: Float = 0f
        private set
    var innerRadius = 0f
        private set
    var buttonSize: SizeF = SizeF(0f, 0f)
        private set
    var frameSize: SizeF = SizeF(0f, 0f)
        private set
    var strokeWidth = 1f
        private set
    var frameStrokeWidth = 1f
        private set
    var buttonOffset: PointF = PointF(0f, 0f)
        private set
    var frameOffset: PointF = PointF(0f, 0f)
        private set
    var deleteIconPosition: PointF = PointF(0f, 0f)
        private set
    var deleteIconSize: SizeF = SizeF(0f, 0f)
        private set
    var deleteIconScale = 1f
        private set

    /**
     * The scale is the target width over the drawable's intrinsic width; a missing resource throws
     * IllegalArgumentException.
     */
    private fun computeIconScale(
        context: Context, @DrawableRes drawableId: Int, size: SizeF
    ): Float {
        val drawable = context.loadDrawableWithBounds(drawableId)
                ?: throw IllegalArgumentException("Could not find resource")
        return size.width / drawable.intrinsicWidth
    }
    fun updateDimens(context: Context, scale: Float) {
        baseSize = (if (context.isTablet()) 72 else 48).dpToPx()
        buttonSize = SizeF(baseSize * scale, baseSize * scale)
        // Multiplying by 0.19 and dividing by 0.2 makes the frame 0.95 of the button, so a 48 px
        // button gives a 45.6 px frame.
        frameSize = SizeF(buttonSize.width * 0.19f, buttonSize.height * 0.19f)
            .let { SizeF(it.width / 0.2f, it.height / 0.2f) }
        padding = buttonSize.width * 0.1f
        strokeWidth = buttonSize.width * 0.02f
        frameStrokeWidth = frameSize.width * 0.02f
        // The radius comes out as 0.38 of the button width (0.076 / 0.2), and innerRadius as 0.95
        // of that radius.
        radius = (buttonSize.width * 0.076f) / 0.2f
        innerRadius = (radius * 0.19f) / 0.2f
        // The offsets are negative half sizes, so adding one to a center point gives the top-left
        // corner.
        buttonOffset = SizeF(-buttonSize.width, -buttonSize.height)
            .let { SizeF(it.width / 2, it.height / 2) }
            .let { PointF(it.width, it.height) }
        frameOffset = SizeF(-frameSize.width, -frameSize.height)
            .let { SizeF(it.width / 2, it.height / 2) }
            .let { PointF(it.width, it.height) }
        deleteIconSize = SizeF(buttonSize.width * 0.5f, buttonSize.height * 0.5f)
        deleteIconScale = computeIconScale(context, R.drawable.jumps_ic_delete, deleteIconSize)
        // icon centered on the top-right corner of the button
        deleteIconPosition = SizeF(buttonSize.width, 0f)
            .let { s -> PointF(s.width, s.height) }
            .let { p ->
                val halfIconSize =  SizeF(deleteIconSize.width / 2f, deleteIconSize.height / 2f)
                // For a 48 px button the 24 px icon is placed at (36, -12), half outside the
                // top-right corner.
                PointF(p.x - halfIconSize.width, p.y - halfIconSize.height)
            }
    }

    companion object
}
