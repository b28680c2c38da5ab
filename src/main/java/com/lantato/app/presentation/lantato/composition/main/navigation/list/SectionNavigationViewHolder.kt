/*
 * Binds one section row of the navigation list: indents its title by nesting level, shows its item
 * count and highlights the row when selected.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list

import android.view.ViewGroup
import android.widget.TextView
import com.lantato.app.R
import com.lantato.app.presentation.view.ViewHolder
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.getDimenPixelSize
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.entity.composition.SectionDetailsModel

class SectionNavigationViewHolder(
    parent: ViewGroup,
    layoutId: Int
) : ViewHolder(parent, layoutId) {

    fun bindSectionDetails(sectionDetailsModel: SectionDetailsModel, selected: Boolean) {
        // Indent grows linearly with level: if offset_normal resolves to 16px, level 2 gives 32px
        // of left padding and level 0 none.
        val categoryLevelOffset = sectionDetailsModel.categoryLevel
            .times(itemView.context.getDimenPixelSize(R.dimen.offset_normal))

        itemView.findViewById<TextView>(R.id.workCategoryTextView).setPadding(categoryLevelOffset, 0, 0, 0)
        itemView.findViewById<TextView>(R.id.workCategoryTextView).text = sectionDetailsModel.categoryTitle
        itemView.findViewById<TextView>(R.id.workCountTextView).text = sectionDetailsModel.itemsInCategory.toString()

        // Both branches set the background because holders are recycled, so a reused row would
        // otherwise keep the selected colour of its previous section.
        if (selected) {
            itemView.setBackgroundColor(itemView.context.contextColor(R.color.color_background_selected))
        } else {
            itemView.background = itemView.context.loadDrawable(R.drawable.ripple_effect_rectangle)
        }
    }
}
