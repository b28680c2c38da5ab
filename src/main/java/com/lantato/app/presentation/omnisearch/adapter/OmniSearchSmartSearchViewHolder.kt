/*
 * Row holder whose bind sets nothing, so every bound item displays its inflated layout as is.
 */
package com.lantato.app.presentation.omnisearch.adapter

import android.view.View

class OmniSearchSmartSearchViewHolder(itemView: View) : OmniSearchViewHolder(itemView) {

    override fun bind(item: Any, position: Int) {
        // Nothing to bind
    }
}
