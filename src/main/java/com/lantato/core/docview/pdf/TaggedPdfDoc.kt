/*
 * A PdfDoc that keeps its file path only for toString.
 */
package com.lantato.core.docview.pdf

import com.radaee.pdf.Document

class TaggedPdfDoc(private val path: String, doc: Document) : PdfDoc(doc) {
    override fun toString() = "Doc $path"
}
