/*
 * Draws one PDF page into a bitmap at a given scale and offset, and lists its annotations.
 * renderTo turns the fractional top-left corner of the bounds into pixel offsets for
 * renderWithMatrix.
 */
package com.lantato.core.docview.pdf

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import com.lantato.core.ZoomLevel
import com.lantato.core.docview.Page
import com.lantato.core.ext.android.geometry.topLeft
import com.radaee.pdf.Matrix

class PdfPage(
    private val page: com.radaee.pdf.Page,
    override val document: PdfDoc,
    override val index: Int,
    override val size: SizeF,
    override var scale: Float = ZoomLevel.min.value,
    override var rotation: Float = 0f,
    override var bounds: RectF = RectF(0f, 0f, size.width, size.height)
) : Page {

    override fun close() {
        page.l()
    }

    override fun renderTo(bitmap: Bitmap, bounds: RectF, scale: SizeF) {
        val topLeft = bounds.topLeft()
        // Bounds are fractions of the page: for a 600×800 page with top-left (0.25, 0.5) and scale
        // 2, x = -300 and y = 800. The vertical scale is negated in the matrix, so y counts from 1
        // - top.
        val x = -size.width * topLeft.x * scale.width
        val y = size.height * (1 - topLeft.y) * scale.height
        renderWithMatrix(bitmap, PointF(x, y), scale)
    }

    override fun getAnnotations(): List<com.radaee.pdf.Page.Annotation> = buildList {
        page.w()
        repeat(page.p()) {
            add(page.GetAnnot(it))
        }
    }

    fun renderWithMatrix(bitmap: Bitmap, offset: PointF, scale: SizeF) {
        val matrix = Matrix(scale.width, -scale.height, offset.x, offset.y)
        try {
            page.D(bitmap)
            page.H(bitmap, matrix)
        } finally {
            matrix.a()
        }
    }
}
