/*
 * Wraps a PDF document, creates its pages on demand and keeps a small cache of them, which
 * closeAll releases together with the document. open builds a TaggedPdfDoc from a file path, and
 * openSuspend does the same on the IO dispatcher.
 */
package com.lantato.core.docview.pdf

import android.util.SizeF
import com.lantato.core.FeatureFlags
import com.lantato.core.docview.Doc
import com.lantato.core.docview.Page
import com.lantato.core.docview.checkPageIndex
import com.lantato.core.docview.debug.DebugPage
import com.radaee.pdf.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PdfDoc(private val doc: Document = Document()) : Doc<Page> {
    override val pageCount get() = doc.i()
    override val isBroken get() = !doc.m()
    private val pages = mutableMapOf<Int, Page>()
    override fun getPage(number: Int): Page {
        checkPageIndex(number)
        val pageLimit = 12
        // The map keeps insertion order, so the oldest page created is closed and dropped. This
        // runs before the lookup, so with 13 pages cached even a request for a cached page evicts
        // one, and the cache stays at 13 pages or fewer.
        if (pages.size > pageLimit) {
            pages.toList()[0].let { (index, page) ->
                pages.remove(index)
                page.close()
            }
        }
        return pages[number] ?: (if (FeatureFlags.Pdf.debugPdfRendering) {
            DebugPage(this, number, getPageSize(number))
        } else {
            PdfPage(doc.GetPage(number), this, number, getPageSize(number))
        }.also {
            pages[number] = it
        })
    }

    override fun getPageSize(index: Int): SizeF {
        checkPageIndex(index)
        return SizeF(doc.k(index), doc.j(index))
    }

    open fun closeAll() {
        pages.values.forEach { it.close() }
        doc.d()
    }

    companion object {
        suspend fun openSuspend(
            path: String,
            password: String? = null
        ): PdfDoc = withContext(Dispatchers.IO) { open(path, password) }

        fun open(path: String, password: String? = null): PdfDoc = Document().let {
            it.p(path, password)
            TaggedPdfDoc(path, it)
        }
    }
}
