/*
 * Multi-select list adapter that keeps a master list with the selected items moved to the front,
 * and shows a subset of it filtered by text. Tapping a row toggles it through the base class and
 * then runs updateItems. updateItems rebuilds the master list and reapplies the stored filter
 * text, so allItems, filterText and filteredItems stay in step.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.lantato.app.R

open class AdvancedFilterByItemAdapter
<T : Comparable<T>> :
    MultiSelectAdapter<T, AdvancedFilterByItemViewHolder>() {

    protected var context: Context? = null
        private set
    private var allItems: List<T> = listOf()
    private var filteredItems: List<T> = listOf()
    private var filterText = ""

    override fun clearSelection() {
        super.clearSelection()
        updateItems(allItems.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvancedFilterByItemViewHolder {
        if (context == null)
            context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_advanced_filter_multiselect, parent, false)
        return AdvancedFilterByItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdvancedFilterByItemViewHolder, position: Int) {
        val item = filteredItems[position]
        holder.bind(labelOf(item), selectedItems.contains(item))
        holder.itemView.setOnClickListener {
            onItemToggled(item)
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    fun filterItems(filter: String) {
        filterText = filter
        filteredItems = if (filter.isEmpty()) {
            allItems
        } else {
            // Selected items stay visible even when their label does not match; for example, the
            // filter "ab" still shows a selected "xyz".
            allItems.filter { selectedItems.contains(it) || labelOf(it).contains(filter, ignoreCase = true) }
        }
        notifyDataSetChanged()
    }

    open fun onItemToggled(item: T) {
        super.toggleSelection(item)
        updateItems(allItems)
    }

    protected open fun labelOf(item: T): String {
        return item.toString()
    }

    // Selected items come first, in set insertion order, followed by the given items that are not
    // selected, in their given order. For example, selected {C} with items [A, C, B] gives [C, A,
    // B].
    fun updateItems(items: List<T>) {
        val mergedList = mutableListOf<T>()
        mergedList.addAll(selectedItems.toList())
        val newItems = mutableListOf<T>()
        for (name in items.toList())
            if (!selectedItems.contains(name))
                newItems.add(name)
        mergedList.addAll(newItems)

        allItems = mergedList.toList()
        filterItems(filterText)
        notifyDataSetChanged()
    }
}
