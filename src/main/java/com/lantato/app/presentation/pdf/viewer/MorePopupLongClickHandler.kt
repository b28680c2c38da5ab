package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.data.entity.viewer.EditToolbarItem

/**
 * Delegates more-popup item long clicks to the activity handler.
 */
internal class MorePopupLongClickHandler(
    private val activity: PdfActivity
) : Function2<View, EditToolbarItem, Unit> {

    /**
     * Long clicks are kept apart from plain clicks so the activity can handle them differently.
     */
    override fun invoke(view: View, item: EditToolbarItem) {
        activity.handleAnnotationItemClick(view, item)
    }
}
