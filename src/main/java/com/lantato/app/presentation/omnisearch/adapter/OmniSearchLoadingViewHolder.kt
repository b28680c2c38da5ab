/*
 * Row holder whose bind does nothing, so its inflated layout is shown unchanged.
 */
package com.lantato.app.presentation.omnisearch.adapter

import android.view.View

class OmniSearchLoadingViewHolder(itemView: View) : OmniSearchViewHolder(itemView) {

    override fun bind(item: Any, position: Int) {
        // Nothing to bind
    }
}
