/*
 * Renders one key/value row whose layout must contain keyTextView and valueTextView; either an
 * InfoPairModel or a plain string pair fills the two labels.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.lantato.app.R
import com.lantato.app.presentation.view.ViewHolder
import com.lantato.data.entity.composition.InfoPairModel

/**
 * The row layout is chosen by the caller and passed to ViewHolder unchanged.
 */
class InfoItemViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int) :
    ViewHolder(
        parent = parent,
        layoutRes = layoutRes
    ) {

    /**
     * Both TextViews are looked up again on every bind rather than cached.
     */
    fun bindInfoPair(infoPairModel: InfoPairModel) {
        itemView.findViewById<TextView>(R.id.keyTextView).text = infoPairModel.title
        itemView.findViewById<TextView>(R.id.valueTextView).text = infoPairModel.information
    }

    fun bindEntry(entry: Pair<String, String>) {
        itemView.findViewById<TextView>(R.id.keyTextView).text = entry.first
        itemView.findViewById<TextView>(R.id.valueTextView).text = entry.second
    }
}
