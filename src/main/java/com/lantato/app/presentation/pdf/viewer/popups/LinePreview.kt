/*
 * Draws a sample stroke preview: a fixed five-point wave over a checkered tile background, painted
 * with the colour, alpha and thickness taken from a highlighter, pencil or subline config. Each
 * apply*Config method maps its config onto applyStyle, which updates the paint and rebuilds the
 * path only when thickness or hollow width changes. onSizeChanged derives inset and radius from
 * the view size and rebuilds too, so a style applied before layout is redrawn at the right size
 * once the view is measured.
 */
package com.lantato.app.presentation.pdf.viewer.popups

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.lantato.app.R
import com.lantato.core.ext.android.LinePoint
import com.lantato.core.ext.android.createPaint
import com.lantato.core.ext.android.pointScale
import com.lantato.core.ext.android.toHollowPath
import com.lantato.core.ext.common.lerp
import com.lantato.core.ext.common.inverseLerp
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import com.lantato.data.entity.annotation.SublineAnnotationConfig
import kotlin.math.min

class LinePreview : View {
    constructor(context: Context) : super(context) {
        setBackgroundResource(R.drawable.bg_transparent_tile_repeat)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundResource(R.drawable.bg_transparent_tile_repeat)
    }

    /**
     * Filled with no stroke width, so the visible shape is exactly the area the built path
     * encloses.
     */
    private val paint = createPaint(Paint.ANTI_ALIAS_FLAG) {
        style = Paint.Style.FILL
        strokeWidth = 0f
    }
    private var thickness: Float = 0f
    private var inset: Float = 0f
    private var radius: Float = 0f
    private var points: List<LinePoint> = listOf()
    private var hollowWidth: Float = 0f
    private var path = Path()

    /**
     * Lays five points on an 8-by-4 grid of the measured size, one wave through the vertical
     * centre; a 160x80 view gives 20x20 cells and points (20,40), (50,20), (80,40), (110,60),
     * (140,40). All points share one style value built from thickness, inset and radius.
     */
    private fun buildPath() {
        val width = measuredWidth / 8f
        val height = measuredHeight / 4f
        val style = lerp(thickness, inset, radius)
        points = buildList {
            add(LinePoint(PointF(1f * width, 2f * height), style))
            add(LinePoint(PointF(2.5f * width, 1f * height), style))
            add(LinePoint(PointF(4f * width, 2f * height), style))
            add(LinePoint(PointF(5.5f * width, 3f * height), style))
            add(LinePoint(PointF(7f * width, 2f * height), style))
        }
        path = points.toHollowPath(hollowWidth)
    }

    fun applyStyle(
        thickness: Float,
        hollowWidth: Float,
        color: Int,
        alpha: Int,
    ) {
        // Alpha is set after color because setting the colour also overwrites the paint's alpha.
        paint.color = color
        paint.alpha = alpha
        // Colour-only changes skip the path rebuild; invalidate below still runs so they appear.
        if (this.thickness != thickness || this.hollowWidth != hollowWidth) {
            this.thickness = thickness
            this.hollowWidth = hollowWidth
            buildPath()
        }
        invalidate()
    }

    fun applyHighlighterConfig(config: HighlighterAnnotationConfig) {
        // Highlighter and pencil pass stroke through inverseLerp over the same 0.000650 to 0.065
        // range and differ only in hollow width.
        applyStyle(
            thickness = config.stroke.inverseLerp(0.000650f, 0.065f),
            hollowWidth = 64f,
            color = config.color,
            alpha = config.alpha,
        )
    }

    fun applyPencilConfig(config: PencilAnnotationConfig) {
        applyStyle(
            thickness = config.stroke.inverseLerp(0.000650f, 0.065f),
            hollowWidth = 4f,
            color = config.color,
            alpha = config.alpha,
        )
    }

    fun applySublineConfig(config: SublineAnnotationConfig) {
        applyStyle(
            thickness = config.size.inverseLerp(1f, 20f),
            hollowWidth = 4f,
            color = Color.BLACK,
            alpha = 255,
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val checkpoint = canvas.save()
        try {
            // The path is drawn scaled by 1/pointScale; save and restoreToCount in finally keep
            // that scale from reaching later drawing on the same canvas.
            val scale = 1 / pointScale
            canvas.scale(scale, scale)
            canvas.drawPath(path, paint)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the shorter side: a 160x80 view gives size 40, inset 2 and radius 32.
        val size = min(w, h) / 2f
        inset = size * 0.05f
        radius = size * 0.8f
        buildPath()
    }

}
