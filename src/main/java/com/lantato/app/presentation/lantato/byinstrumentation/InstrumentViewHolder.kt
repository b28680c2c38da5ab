/*
 * Puts one instrument name into a list row and gives the row either the selected colour or the tap
 * ripple, depending on the flag.
 */
package com.lantato.app.presentation.lantato.byinstrumentation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadDrawable

class InstrumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(instrument: String, isSelected: Boolean) {
        itemView.findViewById<TextView>(R.id.instrumentTextView).text = instrument
        // Both branches replace the background, so a recycled row never keeps the highlight of the
        // row it showed before.
        if (isSelected) {
            itemView.setBackgroundColor(itemView.context.contextColor(R.color.color_background_selected))
        } else {
            itemView.background = itemView.context.loadDrawable(R.drawable.ripple_effect_rectangle)
        }
    }

}
