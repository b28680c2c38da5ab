@file:JvmName("PdfViewKt")

package com.lantato.app.presentation.pdf.viewer

import android.widget.TextView
import com.lantato.core.docview.container.DocContainerView
import kotlin.sequences.Sequence
import kotlin.sequences.filterIsInstance

// The text holds a 1-based page number; returns the 0-based index or null if it is not a number
private fun TextView.parseTextPageIndex(): Int? {
    val text = text.toString()
    return text.toIntOrNull()?.let { it - 1 }
}

/**
 * "3" gives 2. "0" gives -1, which is not rejected. " 3" gives null because toIntOrNull does not
 * trim.
 */
fun TextView.textToPageIndex() = parseTextPageIndex()

internal fun DocContainerView.forEachPageKeeper(
    index: Int, tag: Tags, action: (PageKeeper) -> Unit
) {
    // The tag's ordinal is the int key passed on. Items that are not PageKeeper are skipped.
    addPageAction(index, tag.ordinal) {
        (it as? PageKeeper)?.also(action)
    }
}

/**
 * Lazy, and filtered again on every access.
 */
internal val DocContainerView.allPdfPageKeepers: Sequence<PageKeeper>
    get() = allPageKeepers.filterIsInstance<PageKeeper>()

internal val DocContainerView.visiblePdfPageKeepers: Sequence<PageKeeper>
    get() = visiblePageKeepers.filterIsInstance<PageKeeper>()
