/*
 * Base for the popup's list rows: each subclass fills its view from one item state in bind.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SetListForPdfViewerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: SetListForPdfViewerItemUiState)
}
