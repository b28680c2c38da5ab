/*
 * Builds a page label from the original position, a slash, then the reordered position, for
 * example 3/5.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.PdfPageDTO

internal object PageLabelFormatter : (PdfPageDTO) -> CharSequence {
    override fun invoke(it: PdfPageDTO): CharSequence = "${it.originalPosition}/${it.reorderedPosition}"
}
