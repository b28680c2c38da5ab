/*
 * Base adapter that holds the set of selected items and signals a full data change after every
 * selection edit. toggleSelection flips the item's membership, then calls onSelectionChanged
 * before the redraw; the default callback does nothing.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.common

import androidx.recyclerview.widget.RecyclerView

abstract class MultiSelectAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val selectedItems = mutableSetOf<T>()
    var onSelectionChanged: (T) -> Unit = {}

    fun setSelectedItems(items: Collection<T>) {
        selectedItems.clear()
        selectedItems.addAll(items)
        notifyDataSetChanged()
    }

    open fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    open fun toggleSelection(item: T) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        onSelectionChanged(item)
        notifyDataSetChanged()
    }
}
