/*
 * Base for set list row holders; each subclass renders one item according to the current UI mode.
 */
package com.lantato.app.presentation.localFile.setList.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SetListContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(uiMode: SetListContentUiMode, item: SetListContentItemUiState)

}
