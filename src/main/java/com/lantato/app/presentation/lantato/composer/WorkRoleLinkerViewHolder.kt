/*
 * Binds one row to a section label, the number of pages in its list, and a background chosen by
 * the selected flag.
 */
package com.lantato.app.presentation.lantato.composer

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.PersonSection

class WorkRoleLinkerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: Pair<PersonSection, List<LantatoPage>>, isSelected: Boolean) {
        itemView.findViewById<TextView>(R.id.personRoleTextView).text =
            item.first.toSectionLabel(itemView.context)
        itemView.findViewById<TextView>(R.id.workCountTextView).text =
            item.second.size.toString()
        // Both branches set the background because holders are reused: without the else, a row
        // once selected would keep the highlight after rebinding to another section.
        if (isSelected) {
            itemView.setBackgroundColor(itemView.context.contextColor(R.color.color_background_selected))
        } else {
            itemView.background = itemView.context.loadDrawable(R.drawable.ripple_effect_rectangle)
        }
    }

    companion object {

    }
}
