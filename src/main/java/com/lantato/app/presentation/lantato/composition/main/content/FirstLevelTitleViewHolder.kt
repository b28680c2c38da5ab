/*
 * Shows a first-level category title. Tapping the row lifts the title's line cap so the full text
 * shows.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.ViewGroup
import android.widget.TextView
import com.lantato.app.R
import com.lantato.data.entity.composition.FirstLevelTitleModel

class FirstLevelTitleViewHolder(parent: ViewGroup, viewType: Int)
    : ContentViewHolder<FirstLevelTitleModel>(parent, viewType) {

    fun bind(model: FirstLevelTitleModel) {
        with(itemView) {
            findViewById<TextView>(R.id.firstCategoryTitleTextView).text = model.title
            setOnClickListener {
                // Integer.MAX_VALUE removes the line limit. Until the first tap, the cap from the
                // layout stays in force.
                findViewById<TextView>(R.id.firstCategoryTitleTextView).maxLines = Integer.MAX_VALUE
            }
        }
    }
}
