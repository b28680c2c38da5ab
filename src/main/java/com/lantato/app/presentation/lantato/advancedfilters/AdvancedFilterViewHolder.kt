/*
 * Binds one AdvancedFilter row: it sets the title, routes clicks on the row, the edit button and
 * the delete button to the adapter's ItemListener, and shows or hides edit-only controls by mode.
 * A touch on the drag handle in EDIT mode passes this holder to onDragStart. All listeners are
 * reassigned on every bind, so a recycled row always reports its current position and filter.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.db.advancedfilter.AdvancedFilter
import kotlinx.android.synthetic.main.item_advanced_filter.view.*

class AdvancedFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // The position captured in the click lambda is the one at bind time. It stays correct because
    // the adapter rebinds every row after each change.
    fun bind(
        position: Int,
        filter: AdvancedFilter,
        mode: LantatoAdvancedFiltersView.Mode,
        selected: Boolean,
        itemListener: LantatoAdvancedFiltersAdapter.ItemListener
    ) {
        itemView.title.text = filter.name

        itemView.setOnClickListener {
            onItemClick(itemListener, position, filter, it)
        }

        // The arrow shows only in VIEW mode, while edit, delete and the drag handle show only in
        // EDIT mode.
        itemView.arrowImageView.isGone = mode == LantatoAdvancedFiltersView.Mode.EDIT

        itemView.edit.setOnClickListener {
            onEditClick(itemListener, filter, it)
        }

        itemView.edit.isVisible = mode == LantatoAdvancedFiltersView.Mode.EDIT

        itemView.delete.setOnClickListener {
            onDeleteClick(itemListener, filter, it)
        }

        itemView.delete.isVisible = mode == LantatoAdvancedFiltersView.Mode.EDIT

        itemView.dragHandler.isVisible = mode == LantatoAdvancedFiltersView.Mode.EDIT

        // The listener is attached in both modes, and onDragHandleTouch checks the mode itself.
        itemView.dragHandler.setOnTouchListener { _, event ->
            onDragHandleTouch(mode, itemListener, this, event)
        }

        // The ripple background is restored on every unselected bind, because a recycled holder
        // may still carry the selected colour.
        if (selected) {
            itemView.foregroundLayout.setBackgroundColor(itemView.context.contextColor(R.color.color_background_selected))
        } else {
            itemView.foregroundLayout.background =
                itemView.context.loadDrawable(R.drawable.ripple_effect_rectangle_white_background)
        }
    }

    private fun onItemClick(
        itemListener: LantatoAdvancedFiltersAdapter.ItemListener,
        position: Int,
        filter: AdvancedFilter,
        view: View
    ) {
        itemListener.onItemClick(position, filter)
    }

    private fun onEditClick(
        itemListener: LantatoAdvancedFiltersAdapter.ItemListener,
        filter: AdvancedFilter,
        view: View
    ) {
        itemListener.onEdit(filter)
    }

    private fun onDeleteClick(
        itemListener: LantatoAdvancedFiltersAdapter.ItemListener,
        filter: AdvancedFilter,
        view: View
    ) {
        itemListener.onDelete(filter)
    }

    // Starts a drag only in edit mode, without consuming the touch event
    private fun onDragHandleTouch(
        mode: LantatoAdvancedFiltersView.Mode,
        itemListener: LantatoAdvancedFiltersAdapter.ItemListener,
        viewHolder: AdvancedFilterViewHolder,
        event: MotionEvent
    ): Boolean {
        // Only ACTION_DOWN triggers the drag, so one gesture calls onDragStart once rather than on
        // every MOVE event.
        if (mode == LantatoAdvancedFiltersView.Mode.EDIT && event.actionMasked == MotionEvent.ACTION_DOWN) {
            itemListener.onDragStart.invoke(viewHolder)
        }
        return false
    }

    companion object
}
