/*
 * Fills one row of the set-list picker from a SetList: its name, info text, a mark shown when
 * selected, and a shared-by subtitle with a people icon.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds
import com.lantato.data.db.SetList

class AddSetListToListViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(setList: SetList) {
        with(itemView) {
            findViewById<TextView>(R.id.tvSetListName).text = setList.name
            findViewById<TextView>(R.id.infoTextView).text = setList.buildInfo(context)
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // as selection changes.
            findViewById<ImageView>(R.id.ivAdded).visibility = if (setList.isSelected) View.VISIBLE else View.INVISIBLE
            if (setList.isShared) {
                findViewById<TextView>(R.id.subtitleTextView).text = "(${setList.sharedBy})"
                findViewById<TextView>(R.id.subtitleTextView).setDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_people_blue)
            } else {
                // Rows are recycled, so this branch clears any text and icon left over from a
                // shared list bound to this row earlier.
                findViewById<TextView>(R.id.subtitleTextView).text = ""
                findViewById<TextView>(R.id.subtitleTextView).setDrawablesRelativeWithIntrinsicBounds()
            }
        }
    }

}
