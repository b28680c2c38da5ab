/*
 * Row holder for the Visibility item: bind reads its flag and sets the title text to one of two
 * string resources.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import android.view.View
import android.widget.TextView
import com.lantato.app.R

class EditToolbarDialogVisibilityViewHolder(itemView: View) : EditToolbarDialogViewHolder(itemView) {

    override fun bind(item: EditToolbarDialogItem, position: Int) {
        // The cast throws ClassCastException for any other item kind, so this holder must be bound
        // only to Visibility items.
        val isVisible = (item as EditToolbarDialogItem.Visibility).isVisible
        // For example, isVisible true shows R.string.visible and false shows R.string.hidden.
        val textRes = if (isVisible) {
            R.string.visible
        } else {
            R.string.hidden
        }
        itemView.findViewById<TextView>(R.id.title).setText(textRes)
    }

    /**
     * This row has no delete button, so the call does nothing.
     */
    override fun updateDeletability(deletable: Boolean) {}
}
