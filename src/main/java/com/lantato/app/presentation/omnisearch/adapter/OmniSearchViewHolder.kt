/*
 * Base for every search row: bind does a full rebind, and bindPayload ignores partial updates
 * unless overridden.
 */
package com.lantato.app.presentation.omnisearch.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class OmniSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: Any, position: Int)
    open fun bindPayload(payload: Any, position: Int) {
    }

}
