/*
 * Keeps an ordered list of filters, the current mode and the selected id. Each setter and moveItem
 * calls notifyDataSetChanged, so every row is rebound with the current state. Row ids come from
 * filter ids. Holders report user actions through the replaceable ItemListener lambdas.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.common.collections.moveElement
import com.lantato.data.db.advancedfilter.AdvancedFilter

class LantatoAdvancedFiltersAdapter : RecyclerView.Adapter<AdvancedFilterViewHolder>() {

    /**
     * Every callback defaults to a no-op, so actions nobody has subscribed to are ignored. reset()
     * puts back these no-ops and drops any lambdas the host assigned.
     */
    class ItemListener {
        var onItemClick: (position: Int, item: AdvancedFilter) -> Unit = { _, _ -> }
        var onEdit: (filter: AdvancedFilter) -> Unit = {}
        var onDelete: (filter: AdvancedFilter) -> Unit = {}
        var onDragStart: (viewHolder: AdvancedFilterViewHolder) -> Unit = {}

        fun reset() {
            onItemClick = { _, _ -> }
            onEdit = {}
            onDelete = {}
            onDragStart = {}
        }
    }

    private val filters: MutableList<AdvancedFilter> = mutableListOf()

    var itemListener = ItemListener()

    private var selectedId: Long? = null

    private var mode = LantatoAdvancedFiltersView.Mode.VIEW

    /**
     * Stable ids come from getItemId, which returns filter.id, so ids should be unique within the
     * list.
     */
    init {
        setHasStableIds(true)
    }

    fun getItem(position: Int): AdvancedFilter {
        return filters[position]
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun getItemId(position: Int): Long {
        return filters[position].id
    }

    /**
     * Returns null for positions outside 0 until size, such as -1 or size, where getItem would
     * throw.
     */
    fun getItemOrNull(position: Int): AdvancedFilter? {
        return if (position in filters.indices) {
            filters[position]
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: AdvancedFilterViewHolder, position: Int) {
        val filter = filters[position]
        // Selection is matched by id, so it follows the filter after a move. While selectedId is
        // null, no row is selected.
        holder.bind(position, filter, mode, filter.id == selectedId, itemListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvancedFilterViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_advanced_filter, parent, false)
        return AdvancedFilterViewHolder(view)
    }

    /**
     * A full rebind refreshes the positions captured in every holder's click listeners.
     */
    fun moveItem(from: Int, to: Int) {
        filters.moveElement(from, to)
        notifyDataSetChanged()
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * do not affect it.
     */
    fun setItems(items: List<AdvancedFilter>) {
        filters.clear()
        filters.addAll(items)
        notifyDataSetChanged()
    }

    fun setMode(mode: LantatoAdvancedFiltersView.Mode) {
        this.mode = mode
        notifyDataSetChanged()
    }

    fun setSelectedId(id: Long) {
        this.selectedId = id
        notifyDataSetChanged()
    }
}
