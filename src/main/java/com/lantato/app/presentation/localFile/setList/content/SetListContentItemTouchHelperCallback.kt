/*
 * Lets set-list rows be dragged up or down to reorder them, reporting each move to the caller's
 * onItemMoved callback. Long-press drag and swiping are both off, so a drag starts only when the
 * owning ItemTouchHelper's startDrag is called. The dragged row is dimmed to half opacity and
 * restored when released.
 */
package com.lantato.app.presentation.localFile.setList.content

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SetListContentItemTouchHelperCallback(
    private val onItemMoved: (fromPosition: Int, toPosition: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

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
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // May run many times during one drag as the row passes targets; returning true tells
        // ItemTouchHelper the move was applied.
        onItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        viewHolder ?: return
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Undoes the dimming from onSelectedChanged; without it a recycled row could stay half
        // transparent.
        viewHolder.itemView.alpha = 1.0f
    }
}
