/*
 * Holds one row view and fills its title and match text views; each call looks both views up by id
 * again, with no cached references.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R

class AdvancedFilterAddChamberGroupViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun setTitleAndMatch(title: String, match: String) {
        itemView.findViewById<TextView>(R.id.titleTextView).text = title
        itemView.findViewById<TextView>(R.id.matchTextView).text = match
    }

    companion object
}
