package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.data.entity.viewer.EditToolbarItem

/**
 * Delegates more-popup item clicks to the activity handler.
 */
internal class MorePopupClickHandler(
    private val activity: PdfActivity
) : Function2<View, EditToolbarItem, Unit> {

    /**
     * Passes the clicked view along with the item so the activity knows which popup row was
     * clicked.
     */
    override fun invoke(view: View, item: EditToolbarItem) {
        activity.handleToolbarItemClick(view, item)
    }
}
