/*
 * Base row holder for the edit-toolbar list: subclasses fill a row from an item and its position
 * and react to the deletable flag.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class EditToolbarDialogViewHolder(
        itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: EditToolbarDialogItem, position: Int)

    abstract fun updateDeletability(deletable: Boolean)
}
