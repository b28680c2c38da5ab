/*
 * Shows ChamberInstrument rows in a RecyclerView, inflating one layout per row and handing each
 * row its item along with the five callbacks. Callbacks default to no-ops and are read at bind
 * time, so reassigning one affects only rows bound afterwards. replaceItems swaps the whole list
 * and redraws every row.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.advancedfilter.ChamberInstrument
import javax.inject.Inject

class AdvancedFilterByChamberGroupAdapter @Inject constructor() : RecyclerView.Adapter<AdvancedFilterByChamberGroupViewHolder>() {

    private val items = mutableListOf<ChamberInstrument>()
    var onItemClick: (ChamberInstrument) -> Unit = {}
    var onItemLongClick: (ChamberInstrument) -> Unit = {}
    var onPinClick: (ChamberInstrument) -> Unit = {}
    var onInfoClick: (ChamberInstrument) -> Unit = {}
    var onSelectionChange: (ChamberInstrument) -> Unit = {}

    init {
        // Ids are not declared stable, so the position-based ids below are not used to track items
        // across changes.
        setHasStableIds(false)
    }

    fun getItem(position: Int): ChamberInstrument = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvancedFilterByChamberGroupViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_advanced_filter_chamber, parent, false)
        return AdvancedFilterByChamberGroupViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AdvancedFilterByChamberGroupViewHolder, position: Int) {
        holder.bind(
            items[position],
            onItemClick,
            onItemLongClick,
            onPinClick,
            onInfoClick,
            onSelectionChange,
        )
    }

    fun replaceItems(newItems: List<ChamberInstrument>) {
        items.clear()
        // Elements are copied into the adapter's own list, so later edits to the caller's list do
        // not show until the next replace.
        items += newItems
        notifyDataSetChanged()
    }
}
