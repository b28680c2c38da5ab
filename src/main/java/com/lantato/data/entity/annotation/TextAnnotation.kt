/*
 * Holds a text annotation's box and the measured extent of its text, and turns that extent into a
 * rectangle path for eraser hit testing. textCenter and textBoxSize describe the box.
 * measureLayoutSize derives layoutSize from the text, or from a placeholder string when the text
 * is empty, and updateLayoutCenter pins that rectangle to the box's top-left corner. replaceText
 * runs these steps but does not call buildPath, so the hit-test rectangle keeps its old shape
 * until buildPath runs again.
 */
package com.lantato.data.entity.annotation

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import android.util.SizeF

import com.lantato.core.ext.android.createStaticLayout
import com.lantato.data.R

import io.objectbox.annotation.Transient

import kotlin.math.min

data class TextAnnotation(
    override var config: TextAnnotationConfig = DefaultAnnotationConfig.defaultText,
    var textCenterPoint: PointF = PointF(),
    var boxCenterPoint: PointF = PointF(),
    var boxSize: SizeF = SizeF(0f, 0f),
    var text: String = ""
) : BaseAnnotation() {
    override var annotationType = AnnotationType.TEXT

    override var annotationType2: AnnotationType2 = AnnotationType2.Text

    @Transient
    var textSize: Float = 0f
    var storedTextSize: Float = 0f

    @Transient
    var textCenter: PointF = PointF()

    val textTopLeft: PointF
        get() {
            val halfSize = SizeF(textBoxSize.width / 2f, textBoxSize.height / 2f)
            return PointF(textCenter.x - halfSize.width, textCenter.y - halfSize.height)
        }

    @Transient
    var textBoxSize: SizeF = SizeF(0f, 0f)

    @Transient
    var layoutCenter: PointF = PointF()

    val layoutBottomRight: PointF
        get() {
            val halfSize = SizeF(layoutSize.width / 2f, layoutSize.height / 2f)
            return PointF(layoutCenter.x + halfSize.width, layoutCenter.y + halfSize.height)
        }

    val layoutTopLeft: PointF
        get() {
            val halfSize = SizeF(layoutSize.width / 2f, layoutSize.height / 2f)
            return PointF(layoutCenter.x - halfSize.width, layoutCenter.y - halfSize.height)
        }


    @Transient
    var layoutSize: SizeF = SizeF(0f, 0f)

    private var path = Path()

    /**
     * Width is the placeholder's bounds width times 1.15 minus its left offset, and height is the
     * font's ascent-to-descent span times 1.15. For example, bounds width 200 with left 4 and a
     * span of 40 give 226 by 46.
     */
    fun measurePlaceholder(context: Context): SizeF {
        val rectF = Rect()
        val text = context.getString(R.string.start_writing)
        val textPaint = createPaint(context)
        val textHeight = textPaint.descent() - textPaint.ascent()
        textPaint.getTextBounds(text, 0, text.length, rectF)

        return SizeF(
            rectF.width() * 1.15f - rectF.left, textHeight * 1.15f
        )
    }

    /**
     * Snapshots the current layout corners, so later layout changes are not reflected until this
     * is called again.
     */
    fun buildPath() {
        val newPath = Path()
        newPath.addRect(
            layoutTopLeft.x,
            layoutTopLeft.y,
            layoutBottomRight.x,
            layoutBottomRight.y,
            Path.Direction.CW
        )
        path = newPath
    }

    /**
     * The caller's eraser path is overwritten with the intersection. Before buildPath has run the
     * path is empty, so this returns false.
     */
    override fun hitTest(eraserPath: Path): Boolean {
        eraserPath.op(
            path, Path.Op.INTERSECT
        )
        return !eraserPath.isEmpty
    }

    fun applyStyle(textPaint: TextPaint, context: Context) {
        config.applyToPaint(textPaint, context, textSize)
    }

    fun createLayout(textPaint: TextPaint): StaticLayout {
        return createStaticLayout(
            text, textPaint, textBoxSize.width.toInt()
        )
    }

    fun createPaint(context: Context): TextPaint {
        return config.createPaint(context, textSize)
    }

    /**
     * Sets the box height to the measured layout height and moves the centre down by half the
     * difference, which keeps the top edge fixed. For example, a height of 100 at centre y 300
     * grown to 140 moves the centre to 320, with the top still at 250.
     */
    fun fitTextBoxHeight(context: Context) {
        measureLayoutSize(context)
        val diff = layoutSize.height - textBoxSize.height
        textBoxSize = SizeF(
            textBoxSize.width, layoutSize.height
        )
        textCenter.y += diff / 2
    }

    /**
     * Empty text measures the placeholder, clamped to the box. Otherwise the width is the smaller
     * of the getTextBounds width and the widest wrapped line, and the height is the full wrapped
     * layout height.
     */
    fun measureLayoutSize(context: Context) {
        if (text.isEmpty()) {
            measurePlaceholder(context).let {
                layoutSize = SizeF(
                    min(
                        it.width, textBoxSize.width
                    ), min(
                        it.height, textBoxSize.height
                    )
                )
            }
        } else {
            val textPaint = createPaint(context)
            val textLayout = createStaticLayout(
                this.text, textPaint, this.textBoxSize.width.toInt()
            )

            var maxLineWidth = 0f
            for (line in 0 until textLayout.lineCount) {
                val lineWidth = textLayout.getLineWidth(line)
                if (lineWidth > maxLineWidth) {
                    maxLineWidth = lineWidth
                }
            }

            val textTrueSize = SizeF(
                maxLineWidth,
                textLayout.height.toFloat()
            )

            Rect().let { rect ->
                textPaint.getTextBounds(text, 0, text.length, rect)
                layoutSize = SizeF(
                    min(
                        rect.width().toFloat(), textTrueSize.width
                    ), textTrueSize.height
                )
            }
        }
    }

    /**
     * The layout rectangle shares the box's top-left corner, so its centre sits half the layout
     * size right of and below that corner.
     */
    fun updateLayoutCenter(context: Context) {
        measureLayoutSize(context)
        val topLeft = textTopLeft
        val halfSize = SizeF(layoutSize.width / 2f, layoutSize.height / 2f)
        layoutCenter = PointF(topLeft.x + halfSize.width, topLeft.y + halfSize.height)
    }

    /**
     * Box fitting must come first because updateLayoutCenter reads textTopLeft, which depends on
     * the fitted textCenter and textBoxSize.
     */
    fun replaceText(newText: String, context: Context) {
        this.text = newText
        fitTextBoxHeight(context)
        updateLayoutCenter(context)
    }
}
