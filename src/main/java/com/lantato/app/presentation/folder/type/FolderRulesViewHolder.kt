/*
 * Shows one folder rule as a row with a title, a delete button and a drag handle, and passes
 * presses on those controls to the adapter's ItemListener. Each bind call sets the title from the
 * rule's value and installs new listeners. The delete listener keeps the position it was bound
 * with.
 */
package com.lantato.app.presentation.folder.type

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.data.db.automaticfolder.util.FolderRule
import kotlinx.android.synthetic.main.item_folder_add_type.view.*

class FolderRulesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object

    fun bind(
        position: Int,
        rule: FolderRule,
        itemListener: FolderRulesAdapter.ItemListener
    ) {
        with(itemView) {
            title.text = rule.value

            delete.setOnClickListener {
                notifyDeleteClicked(itemListener, position)
            }

            dragHandler.setOnTouchListener { view, event ->
                notifyDragStarted(itemListener, this@FolderRulesViewHolder, event)
                // Returning false leaves the touch unconsumed, so normal handling of the event
                // continues.
                return@setOnTouchListener false
            }
        }
    }

    private fun notifyDeleteClicked(
        itemListener: FolderRulesAdapter.ItemListener,
        position: Int
    ) {
        itemListener.onDeleteClick(position)
    }

    private fun notifyDragStarted(
        itemListener: FolderRulesAdapter.ItemListener,
        holder: FolderRulesViewHolder,
        event: MotionEvent,
    ): Boolean {
        // Only the finger-down event starts a drag. Move and up events are ignored here.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            itemListener.onDragStart(holder)
        }
        return false
    }
}
