package com.lantato.app.presentation.pdf.viewer.adapter

import android.util.SizeF

import com.lantato.core.docview.Doc
import com.lantato.core.docview.pdf.PdfDoc
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.db.getWorkTitleOrTitle

/**
 * Wraps a PdfDoc and exposes its pages in the reordered layout. Every public page index is a
 * reordered index and is translated before the wrapped doc is asked.
 */
class ScoreDoc(
	val localFile: LocalFile,

	/**
	 * The Doc that this instance wraps, or null if it has to be opened from path.
	 */
	private var pdfDoc: PdfDoc?,

	path: String?,

	/**
	 * The pages in their reordered layout.
	 */
	private val pages: List<PdfPageDTO>,

	/**
	 * Maps a page index of the reordered layout to its original page number.
	 */
	val reorderedToOriginalPageNumber: (Int) -> Int
): Doc<ScorePage> {
	init {
		/**
		 * pdfDoc and path shouldn't both be null.
		 */
		check(pdfDoc != null || path != null) {
			"ScoreDoc: Must have one of doc or path in initialization."
		}

		/**
		 * If pdfDoc is null, open it from the path.
		 */
		if (pdfDoc == null && path != null)
			// With both given, the passed doc wins and the path is ignored.
			this.pdfDoc = PdfDoc.open(path)
	}

	override fun getPageSize(index: Int): SizeF {
		checkPageIndex(index)
		// Bounds are checked against the reordered page count, not the wrapped doc's own page
		// count.
		return requireDoc().getPageSize(reorderedToOriginalPageNumber(index))
	}

	/**
	 * With no doc this reports broken instead of throwing.
	 */
	override val isBroken: Boolean
		get() = if (pdfDoc != null) pdfDoc!!.isBroken else true

	override val pageCount: Int
		get() = pages.size

	fun release() {
		// Instances made by withPages share this same PdfDoc, so releasing either closes it for
		// both.
		pdfDoc?.closeAll()
	}

	override fun toString() = "${localFile.getWorkTitleOrTitle()} ($pageCount pages)"

	override fun getPage(index: Int): ScorePage {
		checkPageIndex(index)
		val page = requireDoc().getPage(reorderedToOriginalPageNumber(index))
		val dto = pages[index]

		return ScorePage(page, dto, index)
	}

	private fun requireDoc() = pdfDoc ?: throw Exception("Panic: Bad initialization of object lacking doc and path.")
	private fun checkPageIndex(currentPage: Int) {
		require(currentPage >= 0 && currentPage < pageCount) {
			"Invalid page number: $currentPage (total: $pageCount) (isClose: ${isBroken})"
		}
	}

	companion object {
		fun fromScore(score: ScoreLike, dirForSaving: String): ScoreDoc {
			val localFile = score.localFile
			val pdfPages = score.sortedDownloadedPages
			return ScoreDoc(
				localFile,
				null,
				localFile.getFileIn(dirForSaving).absolutePath,
				pdfPages) { pdfPages[it].originalPosition }
		}

		fun withPages(doc: ScoreDoc, pages: List<Pair<PdfPageDTO, Int>>): ScoreDoc {
			val localFile = doc.localFile
			val pdfDoc = doc.pdfDoc
			// Each pair is a page and its original page number. Index i maps to pages[i].second.
			return ScoreDoc(localFile, pdfDoc, null, pages.map { it.first }) { pages[it].second }
		}
	}
}
