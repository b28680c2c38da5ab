/*
 * Holds one set-list row and writes its name into the row's title view.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.SetList

class SimpleSetListViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(setList: SetList) {
        // The view lookup is repeated on every bind, and the inflated layout must contain
        // titleTextView.
        itemView.findViewById<TextView>(R.id.titleTextView).text = setList.name
    }

}
