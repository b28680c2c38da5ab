/*
 * Adapts PdfActivity.onToolbarItemClick into a two-argument function object, so a caller holding a
 * View and an EditToolbarItem can invoke it.
 */
package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.data.entity.viewer.EditToolbarItem

internal class MorePopupSwitchRef(private val receiver: PdfActivity) : Function2<View,
        EditToolbarItem, Unit> {
    fun onMorePopupSwitchChange(p0: View, p1: EditToolbarItem) {
        receiver.onToolbarItemClick(p0, p1)
    }

    /**
     * Both invoke and onMorePopupSwitchChange reach the activity with the arguments unchanged.
     */
    override fun invoke(p1: View, p2: EditToolbarItem): Unit {
        onMorePopupSwitchChange(p1, p2)
    }
}
