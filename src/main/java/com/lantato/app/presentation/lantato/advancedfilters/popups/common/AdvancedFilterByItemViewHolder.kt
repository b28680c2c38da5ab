/*
 * Binds one multi-select row: sets its title and shows the check image only when the row is
 * selected, using INVISIBLE so the row keeps its layout space.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R

class AdvancedFilterByItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(title: String, selected: Boolean) {
        itemView.findViewById<TextView>(R.id.titleTextView).text = title
        itemView.findViewById<ImageView>(R.id.checkImageView).visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    companion object
}
