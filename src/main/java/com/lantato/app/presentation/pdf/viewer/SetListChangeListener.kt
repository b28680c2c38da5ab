/*
 * Compares the flat-items hash of the captured set list with the hash of each incoming one, and
 * shows a reload message only when the two differ.
 */
package com.lantato.app.presentation.pdf.viewer

import com.lantato.app.R
import com.lantato.data.db.SetList

/** Named listener for SetList data changes. */
internal class SetListChangeListener(
    private val setList: SetList,
    private val presenter: PdfPresenter
) : (SetList) -> Unit {
    override fun invoke(newSetList: SetList) {
        if (setList.computeFlatItemsHash() != newSetList.computeFlatItemsHash()) {
            (presenter.viewState as PdfView).showMessageRes(R.string.setlist_changed_please_reload)
        }
    }
}
