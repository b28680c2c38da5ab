/*
 * Adapts the bound PdfActivity's onMainItemLongClick to a two-argument function taking the pressed
 * view and its toolbar item.
 */
package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.data.entity.viewer.EditToolbarItem

private class ToolbarItemLongClickReference(
    private val receiver: PdfActivity
) : Function2<View, EditToolbarItem, Unit> {
    override fun invoke(p1: View, p2: EditToolbarItem) = receiver.onMainItemLongClick(p1, p2)
}
