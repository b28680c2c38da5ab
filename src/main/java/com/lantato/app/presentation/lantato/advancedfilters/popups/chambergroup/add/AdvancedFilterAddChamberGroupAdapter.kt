/*
 * List adapter for instruments that can be added, holding the full list and a filtered view of it.
 * The RecyclerView counts and binds only the filtered list. Tapping a row hands that NewInstrument
 * to itemClickListener.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.advancedfilter.NewInstrument
import javax.inject.Inject

class AdvancedFilterAddChamberGroupAdapter @Inject constructor() : RecyclerView.Adapter<AdvancedFilterAddChamberGroupViewHolder>() {

    var itemClickListener: (NewInstrument) -> Unit = {}

    private var allItems: List<NewInstrument> = emptyList()
    private var filteredItems: List<NewInstrument> = emptyList()

    override fun getItemCount(): Int {
        return filteredItems.count()
    }

    override fun onBindViewHolder(holder: AdvancedFilterAddChamberGroupViewHolder, position: Int) {
        val item = filteredItems[position]
        holder.setTitleAndMatch(item.name, item.match)
        // The lambda reads itemClickListener only when tapped, so a listener assigned later also
        // applies to rows already bound.
        holder.itemView.setOnClickListener {
            itemClickListener(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvancedFilterAddChamberGroupViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_advanced_filter_new_instrument, parent, false)
        return AdvancedFilterAddChamberGroupViewHolder(view)
    }

    fun setItems(items: List<NewInstrument>) {
        allItems = items
        // New items clear any earlier filter and show the whole list.
        filteredItems = allItems
        notifyDataSetChanged()
    }

    fun filter(filter: String) {
        // Each filter starts again from allItems, so filters do not stack. It keeps names that
        // contain the text, ignoring case: "vio" keeps "Viola", and an empty string keeps every
        // item.
        filteredItems = allItems.filter {
            it.name.contains(filter, ignoreCase = true)
        }
        notifyDataSetChanged()
    }
}
