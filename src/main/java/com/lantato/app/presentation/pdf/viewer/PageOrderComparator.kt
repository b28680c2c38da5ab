/*
 * Sorts PdfPageDTO pages in ascending order of reorderedPosition. For positions 2 and 5, compare
 * returns a negative value, so p1 comes first.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.data.db.PdfPageDTO

/**
 * Compares pages by their reordered position.
 */
internal class PageOrderComparator : Comparator<PdfPageDTO> {
    override fun compare(p1: PdfPageDTO, p2: PdfPageDTO): Int {
        return compareValues(p1.reorderedPosition, p2.reorderedPosition)
    }
}
