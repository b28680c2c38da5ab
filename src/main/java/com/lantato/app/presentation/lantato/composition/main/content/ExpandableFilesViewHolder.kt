/*
 * Shows a "more entries" row whose text is the more_entries string formatted with the number of
 * files in the model.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.lantato.app.R
import com.lantato.data.entity.composition.ExpandableFilesModel

internal class ExpandableFilesViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    ContentViewHolder<ExpandableFilesModel>(parent, layoutId) {

    fun bindMoreEntries(
        expandableFilesModel: ExpandableFilesModel
    ) {
        // The count is files.size, so an empty list formats as 0.
        itemView.findViewById<TextView>(
            R.id.moreEntriesTextView
        ).text = context.getString(R.string.more_entries, expandableFilesModel.files.size)
    }
}
