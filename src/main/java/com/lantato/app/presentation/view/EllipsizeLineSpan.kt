/*
 * A replacement span that draws its text on one line and truncates it with "…" when it would reach
 * the canvas clip's right edge minus room kept for additionalText and padding. The methods share
 * state across calls: drawBackground stores the clip edge in clipRight, getSize sets ellipsisWidth
 * and caps the reported width once clipRight is non-zero, and draw reads both. While clipRight is
 * still 0, getSize reports the full width of the text's first line.
 */
package com.lantato.app.presentation.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineBackgroundSpan
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.roundToInt

class EllipsizeLineSpan(
    private val additionalText: String = "",
    private val padding: Int = 0,
) : ReplacementSpan(), LineBackgroundSpan {
    private var ellipsisWidth = 0
    private var clipRight = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // Text that ends before the reserved area is drawn whole, without measuring the ellipsis.
        if (x + ceil(paint.measureText(text, start, end).toDouble()).toInt() < clipRight - ellipsisWidth) {
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            return
        }
        val ellipsisLeft = "…"
        val ellipsisLeftWidth = paint.measureText(ellipsisLeft)

        // Width left for the text in front of the ellipsis
        val maxWidth = clipRight - ellipsisWidth + padding / 2 - x - ellipsisLeftWidth
        val breakEnd = start + paint.breakText(text, start, end, true, maxWidth, null)

        // Text
        canvas.drawText(text, start, breakEnd, x, y.toFloat(), paint)

        // ellipsis
        val ellipsisLeftXPos = x + paint.measureText(text, start, breakEnd)
        canvas.drawText(ellipsisLeft, ellipsisLeftXPos, y.toFloat(), paint)
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNumber: Int,
    ) {
        val r = Rect()
        canvas.getClipBounds(r)

        clipRight = r.right
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // Every case-insensitive match of additionalText is removed, and only the first line is
        // measured. For example, "Anna\n(you)" with additionalText "(you)" measures "Anna".
        val cleanedText = text.toString().replace(additionalText, "", true)
        val userName = cleanedText.split("\n").first()
        val ellipsisLeft = additionalText
        ellipsisWidth = paint.measureText(ellipsisLeft, 0, ellipsisLeft.length).roundToInt() + padding

        val textOrgWidth = paint.measureText(userName, 0, userName.length).roundToInt()

        // Once clipRight is known, the width is capped so additionalText plus padding still fits before clipRight.
        if (clipRight > 0 && clipRight - ellipsisWidth <= textOrgWidth) {
            return clipRight - ellipsisWidth
        } else {
            return textOrgWidth
        }
    }
}
