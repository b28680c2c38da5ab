/*
 * Displays a list of string pairs as rows, one row per pair, all inflated from the same info item
 * layout. The whole list is swapped by setItems, and each row is filled by the view holder from
 * its pair.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import javax.inject.Inject

class CompositionInfoAdapter @Inject constructor() :
    RecyclerView.Adapter<InfoItemViewHolder>() {

    private var items: List<Pair<String, String>> = arrayListOf()

    /**
     * The list is replaced by reference, not copied, and notifyDataSetChanged redraws every row
     * because no diff is computed.
     */
    fun setItems(info: List<Pair<String, String>>) {
        items = info
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InfoItemViewHolder, position: Int) {
        holder.bindEntry(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The second parameter is really the view type; it is ignored, so every row uses the same
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): InfoItemViewHolder {
        return InfoItemViewHolder(parent, R.layout.item_dialog_info)
    }
}
