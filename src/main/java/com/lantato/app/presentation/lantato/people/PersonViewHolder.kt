/*
 * Binds one person row. Under a Simplified Chinese locale the title comes from getDisplayTitle,
 * and otherwise the raw title is used. The section letter is shown only when a non-empty label is
 * passed in.
 */
package com.lantato.app.presentation.lantato.people

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.currentLocale
import com.lantato.core.ext.android.isSimplifiedChinese
import com.lantato.data.db.Person

class PersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(person: Person, groupLabel: String) {
        val context = itemView.context
        itemView.findViewById<TextView>(R.id.personTitle).text =
            if (currentLocale().isSimplifiedChinese()) {
                person.getDisplayTitle(context)
            } else {
                person.title
            }
        if (groupLabel.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.partitionLetter).text = groupLabel
            itemView.findViewById<TextView>(R.id.partitionLetter).visibility = View.VISIBLE
        } else {
            // Hidden explicitly because a recycled view may still be visible from an earlier bind.
            itemView.findViewById<TextView>(R.id.partitionLetter).visibility = View.GONE
        }
    }
}
