/*
 * A Page that draws diagnostic output instead of document content. Each render fills the bitmap
 * with a color drawn from a Random seeded by the bitmap's hash code. It marks the top-left and
 * bottom-right corners with circles and prints the requested bounds and the bitmap size as text.
 * Scale and rotation return the constructor's zoom and degrees, there are no annotations, and
 * close does nothing.
 */
package com.lantato.core.docview.debug

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import com.lantato.core.ZoomLevel
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.core.ext.android.drawRandomColor
import com.lantato.core.ext.android.geometry.bottomRight
import com.lantato.core.ext.android.geometry.size as rectSize
import com.lantato.core.ext.android.geometry.topLeft
import com.lantato.core.ext.android.getSize
import com.radaee.pdf.Page.Annotation
import kotlin.random.Random

open class DebugPage(
    private val doc: Doc<Page>,
    override val index: Int,
    override val size: SizeF,
    private var zoom: Float = ZoomLevel.min.value,
    private var degrees: Float = 0F,
    override var bounds: RectF = RectF(0F, 0F, size.width, size.height),
) : Page {
    override val document get() = this@DebugPage.doc

    override val scale: Float get() = this@DebugPage.zoom

    override val rotation: Float get() = this@DebugPage.degrees

    override fun getAnnotations(): List<Annotation> = emptyList()

    override fun close() {
        // No-op
    }

    @SuppressLint("DefaultLocale")
    override fun renderTo(bitmap: Bitmap, bounds: RectF, scale: SizeF) {
        val canvas = Canvas(bitmap)

        val size = bitmap.getSize()
        val topLeft = PointF(0F,0F)
        // The corner lies exactly on the bitmap edge, so both corner circles are clipped to a
        // quarter disc inside the bitmap.
        val bottomRight = PointF(topLeft.x + size.width, topLeft.y + size.height)
        canvas.drawRandomColor(Random(bitmap.hashCode()))
        canvas.drawCircle(topLeft.x, topLeft.y, 8F, bluePaint)
        canvas.drawCircle(bottomRight.x, bottomRight.y, 8F, greenPaint)

        // The bounds parameter shadows the bounds property, so these lines print the render
        // request's rectangle. Each line falls back to "(null)" when the helper yields null. Text
        // rows sit at baselines 16, 32, 48 and 64.
        canvas.drawText(bounds.topLeft()?.let {
            String.format("(%7.2f, %7.2f)", it.x, it.y)
        } ?: "(null)", 4F, 16F, blackPaint)
        canvas.drawText(bounds.bottomRight()?.let {
            String.format("(%7.2f, %7.2f)", it.x, it.y)
        } ?: "(null)", 4F, 32F, blackPaint)
        canvas.drawText(bounds.rectSize()?.let {
            String.format("(%7.2f x %7.2f)", it.width, it.height)
        } ?: "(null)", 4F, 48F, blackPaint)
        canvas.drawText(String.format("(%5d x %5d)", size.width, size.height), 4F, 64F, blackPaint)
    }
}
