/*
 * Shows one title row in the files popup list by writing an InfoTitleModel's title into the row's
 * firstCategoryTitleTextView.
 */
package com.lantato.app.presentation.lantato.composition.popup.files

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.lantato.app.R
import com.lantato.app.presentation.view.ViewHolder
import com.lantato.data.entity.composition.InfoTitleModel

class FileTitleViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutResId: Int
) : ViewHolder(parent, layoutResId) {

    fun bind(firstLevelTitleModel: InfoTitleModel) {
        // The text view is looked up again on every bind rather than kept in a field.
        itemView
            .findViewById<TextView>(R.id.firstCategoryTitleTextView)
            .text = firstLevelTitleModel.title
    }
}
