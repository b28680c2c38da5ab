/*
 * Binds one row of the filter-type list: a title made from the type's string resource plus a count
 * suffix, the description, and click handlers. Both handlers receive the item's type and
 * indexInGroup, so the caller can address the exact entry to edit or delete.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.AdvancedFilterTypeItem

class AddAdvancedFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        typeItem: AdvancedFilterTypeItem,
        itemClickListener: (AdvancedFilterType, Int) -> Unit,
        itemDeleteListener: (AdvancedFilterType, Int) -> Unit
    ) {
        // For example, numberOfItem 3 gives "Title (3)", while 0 or 1 gives no suffix.
        val counterPostfix = if (typeItem.numberOfItem > 1) " (${typeItem.numberOfItem})" else ""

        val title = itemView.context.getString(typeItem.type.titleRes) + counterPostfix

        itemView.findViewById<TextView>(R.id.title).text = title
        itemView.findViewById<TextView>(R.id.description).text = typeItem.description

        // Listeners are reassigned on every bind, so a recycled row reports its current item.
        itemView.findViewById<ImageButton>(R.id.delete)
            .setOnClickListener { itemDeleteListener.invoke(typeItem.type, typeItem.indexInGroup) }

        itemView.setOnClickListener { itemClickListener.invoke(typeItem.type, typeItem.indexInGroup) }
    }

    companion object
}
