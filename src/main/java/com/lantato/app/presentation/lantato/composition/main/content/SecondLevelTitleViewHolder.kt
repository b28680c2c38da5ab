/*
 * Shows a second-level category title. Tapping the row lifts the title's line cap so the full text
 * shows.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.ViewGroup
import android.widget.TextView
import com.lantato.app.R
import com.lantato.data.entity.composition.SecondLevelTitleModel

class SecondLevelTitleViewHolder(parent: ViewGroup, viewType: Int)
    : ContentViewHolder<SecondLevelTitleModel>(parent, viewType) {

    fun bind(model: SecondLevelTitleModel) {
        with(itemView) {
            findViewById<TextView>(R.id.secondCategoryTitleTextView).text = model.title
            setOnClickListener {
                // Integer.MAX_VALUE removes the line limit. Until the first tap, the cap from the
                // layout stays in force.
                findViewById<TextView>(R.id.secondCategoryTitleTextView).maxLines = Integer.MAX_VALUE
            }
        }
    }
}
