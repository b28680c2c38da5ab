/*
 * Configures drag-to-reorder for the edit toolbar list: vertical drags only, no swipes, and drags
 * started only by the adapter's handle touch. Each step of a drag calls onMove, which forwards
 * positions to the adapter's moveItem unless the target is the first row. The dragged row is
 * dimmed while held.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class EditToolbarDialogItemTouchHelperCallback :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as EditToolbarDialogAdapter
        // Both positions are read at each step of the drag, after earlier moves have already been
        // applied to the adapter.
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition

        if (to == 0) return false // can't move into the first position

        adapter.moveItem(from, to)

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // Undoes the drag dimming; holders are reused, so a leftover 0.5 alpha would show on other
        // rows.
        viewHolder.itemView.alpha = 1f
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        // The holder is null when the drag ends; clearView then restores the row.
        viewHolder ?: return

        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> viewHolder.itemView.alpha = 0.5f
        }
    }
}
