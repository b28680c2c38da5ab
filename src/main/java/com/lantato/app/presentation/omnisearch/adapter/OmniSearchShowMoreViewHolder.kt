/*
 * Binds a ShowMoreItem into the single title line, using the show_more format string with the
 * item's number and the localized section name. Any other item leaves the view untouched.
 */
package com.lantato.app.presentation.omnisearch.adapter

import android.view.View
import android.widget.TextView
import com.lantato.app.R

class OmniSearchShowMoreViewHolder(itemView: View) : OmniSearchViewHolder(itemView) {

    override fun bind(item: Any, position: Int) {
        if (item !is ShowMoreItem) {
            return
        }

        with(itemView) {
            val context = itemView.context
            findViewById<TextView>(R.id.title).text =
                context.getString(R.string.show_more, item.number,context.getString(item.sectionStringRes))
        }
    }
}
