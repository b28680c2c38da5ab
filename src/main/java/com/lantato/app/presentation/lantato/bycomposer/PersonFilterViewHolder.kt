/*
 * Binds one filter row: it sets the row text and gives the row either a solid selected color or a
 * ripple drawable as its background.
 */
package com.lantato.app.presentation.lantato.bycomposer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadDrawable

class PersonFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {}

    fun bindTitle(title: String, selected: Boolean) {
        itemView.findViewById<TextView>(R.id.personFilterTextView).apply {
            text = title
            // The background is replaced on every bind, so a recycled row never keeps the selected
            // color of the item it showed before.
            if (selected) {
                itemView.setBackgroundColor(itemView.context.contextColor(R.color.color_background_selected))
            } else {
                itemView.background = itemView.context.loadDrawable(R.drawable.ripple_effect_rectangle)
            }
        }
    }

}
