/*
 * Draws one nationality row by setting its title text and its background: the selected color when
 * selected, otherwise the ripple drawable. Both branches set the background because a recycled row
 * would otherwise keep the previous row's highlight.
 */
package com.lantato.app.presentation.lantato.bynationality

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.db.Nationality

class NationalityViewHolder constructor(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object

    fun bind(nationality: Nationality, selected: Boolean) {
        itemView.findViewById<TextView>(R.id.nationalityTextView).text = nationality.title
        if (selected) {
            itemView.setBackgroundColor(itemView.context.contextColor(R.color.color_background_selected))
        } else {
            itemView.background = itemView.context.loadDrawable(R.drawable.ripple_effect_rectangle)
        }
    }
}
