/*
 * Drag-to-reorder for annotation layer rows. Only vertical drags are allowed, and swiping and
 * long-press start are off, so a drag begins only when a caller starts it on the ItemTouchHelper.
 * Each move goes to the AnnotationLayerPopupAdapter inside the ConcatAdapter, and the dragged row
 * is faded until the drag ends.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class AnnotationLayerPopupItemTouchHelperCallback :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0,
    ) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // The RecyclerView's adapter must be a ConcatAdapter. The first
        // AnnotationLayerPopupAdapter in it is used, and if there is none the move is refused.
        val popupAdapter =
            (recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<AnnotationLayerPopupAdapter>().firstOrNull()
                ?: return false

        // bindingAdapterPosition counts within the popup adapter only, not across the whole
        // concatenated list.
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // Nothing may be moved onto the first position.
        if (toPosition == 0) return false

        popupAdapter.moveItem(fromPosition, toPosition)

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swiping is disabled.
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Undoes the 0.5 alpha set when the drag started, so a recycled row is not left faded.
        viewHolder.itemView.alpha = 1.0f
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        if (viewHolder == null) return

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.alpha = 0.5f
        }
    }
}
