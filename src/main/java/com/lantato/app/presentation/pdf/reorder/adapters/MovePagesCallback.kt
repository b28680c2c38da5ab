/*
 * Lets the user drag pages in any direction after a long press, with swiping turned off. Each step
 * of a drag is reported to pageMovedListener as adapter from and to positions. While a
 * VisiblePageViewHolder is being dragged it is dimmed through setDragging, and clearView restores
 * it when the drag ends.
 */
package com.lantato.app.presentation.pdf.reorder.adapters

import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

class MovePagesCallback(
    private val pageMovedListener: (from: Int, to: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // Returning true tells ItemTouchHelper that the move happened. The rows only swap on
        // screen if the listener updates the data and notifies the adapter, because nothing in
        // this method does.
        pageMovedListener.invoke(fromPosition, toPosition)

        if (isLoggable(Log.INFO, "MovePagesCallback")) {
            logMultiline(Log.INFO, "MovePagesCallback", "fromPosition $fromPosition, toPosition: $toPosition")
        }

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // do nothing
    }

    /**
     * Replaces the directions given to the constructor: drag is allowed up, down, left and right,
     * and no swipe directions are returned.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragDirections = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragDirections)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
        // ItemTouchHelper calls this with a null holder when a drag ends, so nothing is dimmed at
        // that point; clearView undoes the dimming instead.
        when (holder) {
            is VisiblePageViewHolder -> {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    holder.setDragging(true)
                }
            }
        }

        super.onSelectedChanged(holder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        when (viewHolder) {
            is VisiblePageViewHolder -> viewHolder.setDragging(false)
        }
    }
}
