/*
 * Draws the crop overlay: the whole canvas is dimmed, blue corner braces are stroked at the
 * viewport's corners, and the viewport is then erased so the page shows through. Optional 3x3 and
 * 9x9 grids are drawn over the cleared area, and while either is on the dim is lighter. Grid
 * visibility is set through the two setters and takes effect on the next drawContent.
 */
package com.lantato.app.presentation.pdf.edit.io

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.lantato.app.R
import com.lantato.core.FeatureFlags
import com.lantato.core.docview.BaseRenderer
import com.lantato.core.ext.android.createPaint

class CropRectRenderer(
    context: Context
) : BaseRenderer() {

    private var showNineGrid = false

    private var showThreeGrid = false

    /**
     * Sets the anti-alias flag on every paint drawn through the canvas once drawContent installs
     * it.
     */
    private val drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG)
    private val dimColor = ContextCompat.getColor(context, R.color.black_80_alpha)
    private val lightDimColor = ContextCompat.getColor(context, R.color.black_50_alpha)
    private fun currentBackgroundColor(): Int = if (showNineGrid || showThreeGrid) lightDimColor else dimColor
    private val cornerBraceLength =
        context.resources.getDimension(R.dimen.pdf_edit_corner_brace_length)
    /**
     * The stroke is centred on the line, so after drawContent clears the viewport only the half
     * lying outside the rect stays visible. Square caps extend each arm past the corner so the two
     * arms meet.
     */
    private val braceStrokePaint = createPaint(Paint.ANTI_ALIAS_FLAG) {
        strokeWidth = context.resources.getDimension(R.dimen.pdf_edit_corner_brace_double_width)
        color = ContextCompat.getColor(context, R.color.lantato_blue)
        strokeCap = Paint.Cap.SQUARE
        strokeJoin = Paint.Join.MITER
        style = Paint.Style.STROKE
    }
    /**
     * CLEAR erases destination pixels to transparent, punching the crop area out of the dim fill.
     */
    private val clearPaint = createPaint(Paint.ANTI_ALIAS_FLAG) {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val gridPaint = createPaint(Paint.ANTI_ALIAS_FLAG) {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.pdf_edit_grid_line_width)
        color = ContextCompat.getColor(context, R.color.lantato_grey)
    }
    private val debugPaint = createPaint(Paint.ANTI_ALIAS_FLAG) {
        style = Paint.Style.FILL
        color = Color.RED
        alpha = 128
    }

    /**
     * The corner is moved to the origin and arms point down for top corners and right for left
     * corners, i.e. into the rect. E.g. TOP_RIGHT draws one arm to (0, length) and one to
     * (-length, 0).
     */
    private fun drawCornerBrace(canvas: Canvas, x: Float, y: Float, area: CropRectControlArea) {
        // Save the current matrix and work in local space.
        val saveCount = canvas.save()
        canvas.translate(x, y)
        try {
            val verticalEndY = if (
                area == CropRectControlArea.TOP_LEFT || area == CropRectControlArea.TOP_RIGHT
            ) cornerBraceLength else -cornerBraceLength
            canvas.drawLine(
                /* startX */ 0f,
                /* startY */ 0f,
                /* stopX */ 0f,
                verticalEndY,
                braceStrokePaint
            )
            val horizontalEndX: Float = if (
                area == CropRectControlArea.TOP_LEFT || area == CropRectControlArea.BOTTOM_LEFT
            ) {
                cornerBraceLength
            } else {
                -cornerBraceLength
            }
            canvas.drawLine(
                /* startX */ 0f,
                /* startY */ 0f,
                /* stopX */ horizontalEndX,
                /* stopY */ 0f,
                braceStrokePaint
            )
        } finally {
            // Restore the matrix.
            canvas.restoreToCount(saveCount)
        }
    }

    private fun drawGridLines(canvas: Canvas, rect: RectF, divisionCount: Int) {
        // Ensure the rect width and height are not negative.
        rect.sort()

        // Save the current matrix and work in local space.
        val saveCount = canvas.save()
        val left = rect.left
        val top = rect.top
        canvas.translate(left, top)

        try {
            val width = rect.width()
            val height = rect.height()
            val xIncrement = width / divisionCount.toFloat()
            val yIncrement = height / divisionCount.toFloat()

            // Draw the horizontal and vertical divider lines.
            for (i in 1 until divisionCount) {
                val x = i * xIncrement
                canvas.drawLine(x, 0f, x, height, gridPaint)

                val y = i * yIncrement
                canvas.drawLine(0f, y, width, y, gridPaint)
            }
        } finally {
            // Restore the matrix.
            canvas.restoreToCount(saveCount)
        }
    }

    fun setShowThreeGrid(show: Boolean) {
        showThreeGrid = show
    }

    fun setShowNineGrid(show: Boolean) {
        showNineGrid = show
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawFilter = drawFilter
        // Background first, then braces, then the clear; the clear must come last so it removes
        // the dim and the inner half of each brace stroke.
        canvas.drawColor(currentBackgroundColor())
        drawCornerBrace(canvas, viewport.left, viewport.top, CropRectControlArea.TOP_LEFT)
        drawCornerBrace(canvas, viewport.right, viewport.top, CropRectControlArea.TOP_RIGHT)
        drawCornerBrace(canvas, viewport.left, viewport.bottom, CropRectControlArea.BOTTOM_LEFT)
        drawCornerBrace(canvas, viewport.right, viewport.bottom, CropRectControlArea.BOTTOM_RIGHT)
        canvas.drawRect(viewport, clearPaint)
        // Grids come after the clear so they stay visible, and both may be drawn together.
        if (showNineGrid) {
            drawGridLines(canvas, viewport, divisionCount = 9)
        }
        if (showThreeGrid) {
            drawGridLines(canvas, viewport, divisionCount = 3)
        }
        // Marks the canvas origin with a translucent red circle of radius 22.
        if (FeatureFlags.Pdf.editPagesDebugEnabled) {
            canvas.drawCircle(0f, 0f, 22f, debugPaint)
        }
    }
}
