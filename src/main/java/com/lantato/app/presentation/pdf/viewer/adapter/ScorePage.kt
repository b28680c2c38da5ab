/*
 * Wraps a document page so that drawing, size, annotations and closing come from the wrapped page,
 * while rotation, crop bounds and scale come from the stored page settings in the DTO.
 */
package com.lantato.app.presentation.pdf.viewer.adapter

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.SizeF

import com.lantato.app.presentation.pdf.additional.CoordinatesHelper
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.data.db.PdfPageDTO

class ScorePage(private val pdfPage: Page, val dto: PdfPageDTO, private val pageIndex: Int): Page {
	override val rotation: Float
		get() = dto.rotation.toFloat()

	override val size: SizeF
		get() = pdfPage.size

	/**
	 * The DTO's crop rectangle is turned into a page rectangle using the wrapped page's size.
	 */
	override val bounds: RectF
		get() = CoordinatesHelper.toPageRect(dto.cropRect, size)

	override fun close() {
		pdfPage.close()
	}

	override val document: Doc<Page>
		get() = pdfPage.document

	/**
	 * Returns the index given to the constructor, not the wrapped page's own index, while document
	 * still comes from the wrapped page.
	 */
	override val index: Int
		get() = pageIndex

	/**
	 * The scale is the reciprocal of the zoom level, so a zoom of 2 gives a scale of 0.5.
	 */
	override val scale: Float
		get() = 1f / dto.zoomLevel.value

	override fun renderTo(bitmap: Bitmap, bounds: RectF, scale: SizeF) {
		pdfPage.renderTo(bitmap, bounds, scale)
	}

	override fun getAnnotations(): List<com.radaee.pdf.Page.Annotation> {
		return pdfPage.getAnnotations()
	}
}
