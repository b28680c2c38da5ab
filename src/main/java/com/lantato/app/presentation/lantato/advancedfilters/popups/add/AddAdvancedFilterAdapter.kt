/*
 * Shows advanced filter type items in a RecyclerView and hands every bound view holder the current
 * click and long-click listeners. replaceItems swaps the whole list at once.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.AdvancedFilterTypeItem
import javax.inject.Inject

class AddAdvancedFilterAdapter @Inject constructor() :
    RecyclerView.Adapter<AddAdvancedFilterViewHolder>() {

    init {
        // Stable ids come from getItemId and let RecyclerView keep track of rows across full
        // refreshes.
        setHasStableIds(true)
    }

    private val items = mutableListOf<AdvancedFilterTypeItem>()

    /**
     * No-op defaults, replaced by the setters; each row receives whichever listener is current
     * when it is bound, so a listener set later only reaches rows bound after that.
     */
    private var clickListener: (AdvancedFilterType, Int) -> Unit = { _, _ -> }
    private var longClickListener: (AdvancedFilterType, Int) -> Unit = { _, _ -> }

    fun getItem(position: Int) = items[position]

    override fun onBindViewHolder(holder: AddAdvancedFilterViewHolder, position: Int) {
        holder.bind(items[position], clickListener, longClickListener)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return items[position].run {
            // Packs type and index into one id, e.g. ordinal 2 and indexInGroup 5 give 205; ids
            // stay distinct only while indexInGroup stays within 0 to 99.
            100L * type.ordinal + indexInGroup
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddAdvancedFilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_advanced_filter, parent, false)
        return AddAdvancedFilterViewHolder(view)
    }

    fun setClickListener(clickListener: (type: AdvancedFilterType, rid: Int) -> Unit) {
        this.clickListener = clickListener
    }

    fun setLongClickListener(clickListener: (type: AdvancedFilterType, rid: Int) -> Unit) {
        this.longClickListener = clickListener
    }

    fun replaceItems(items: List<AdvancedFilterTypeItem>) {
        // The caller's items are copied into this adapter's own list, so later changes to that
        // list's contents are not seen; notifyDataSetChanged then rebinds every row.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
