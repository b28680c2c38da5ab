/*
 * Draws the 1-based page number as a translucent label inside a stroked circle or pill, near a
 * chosen corner of the view. update stores the text, view size and corner, and drawing only reads
 * that state, so nothing appears until update has run with a page and a view.
 */
package com.lantato.core.docview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.SizeF
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.core.ext.android.dimens.spToPx
import com.lantato.core.ext.android.sizeF

class PageNumberRenderer(context: Context) : BaseRenderer() {

    companion object {
        private val verticalMargin = 96.dpToPx()
        private val horizontalMargin = 48.dpToPx()
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 18.spToPx()
        textAlign = Paint.Align.CENTER
        strokeWidth = 2.spToPx()
        color = ContextCompat.getColor(context, R.color.page_number)
        alpha = 128
    }

    private val textBounds = Rect()

    private var pageNumberText = ""

    private var viewSize = SizeF(0f, 0f)

    private var alignRight: Boolean = true

    private var alignBottom: Boolean = true

    override fun draw(canvas: Canvas) {
        drawContent(canvas)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.withSave {
            // This return leaves drawContent, but withSave still restores the canvas on the way
            // out.
            if (pageNumberText.isBlank()) return
            // A run of eights as long as the text gives the same box for "12" and "47", so the
            // outline depends only on digit count.
            textPaint.getTextBounds("8".repeat(pageNumberText.length), 0, pageNumberText.length, textBounds)
            // A 144 px margin and a 40 px box width give x = 164; right-aligned on a 1080 px wide
            // view, the text centers at 916.
            val x = horizontalMargin + textBounds.width() / 2f
            val y = verticalMargin + textBounds.height() / 2f
            canvas.translate(
                if (alignRight) {
                    viewSize.width - x
                } else {
                    x
                },
                if (alignBottom) {
                    viewSize.height - y
                } else {
                    y
                },
            )
            textPaint.style = Paint.Style.FILL
            canvas.drawText(pageNumberText, 0f, 0f, textPaint)
            textPaint.style = Paint.Style.STROKE
            // The box top lies above the baseline, so centerY is negative, and this moves the
            // origin up to the middle of the text.
            canvas.translate(0f, textBounds.centerY().toFloat())
            if (pageNumberText.length <= 1) {
                canvas.drawCircle(0f, 0f, maxOf(textBounds.width(), textBounds.height()).toFloat(), textPaint)
            } else {
                // The pill spans twice the text box each way, with corner radius equal to its
                // height.
                canvas.drawRoundRect(-textBounds.width().toFloat(), -textBounds.height().toFloat(), textBounds.width().toFloat(), textBounds.height().toFloat(), textBounds.height().toFloat(), textBounds.height().toFloat(), textPaint)
            }
        }
    }

    fun update(page: Page?, view: DocView? = null, alignRight: Boolean = true, alignBottom: Boolean = true) {
        if (page != null && view != null) {
            pageNumberText = (page.index + 1).toString()
            viewSize = view.sizeF
            this.alignRight = alignRight
            this.alignBottom = alignBottom
        } else {
            // A null page or view blanks the text, which hides the label; the size and alignment
            // keep their last values.
            pageNumberText = ""
        }
    }
}
