/*
 * Binds one time-period row by setting its title and choosing its background: a solid selected
 * colour, or a ripple drawable when not selected.
 */
package com.lantato.app.presentation.lantato.bytimeperiod

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadDrawable

class TimePeriodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(timePeriodTitle: String, selected: Boolean) {
        itemView.findViewById<TextView>(R.id.timePeriodTextView)
            .text = timePeriodTitle
        // Both branches replace the background, so a recycled row that was selected loses its
        // colour when rebound as unselected.
        if(selected){
            itemView.setBackgroundColor(itemView.context.contextColor(R.color.color_background_selected))
        } else {
            itemView.background = itemView.context.loadDrawable(R.drawable.ripple_effect_rectangle)
        }
    }

    companion object
}
