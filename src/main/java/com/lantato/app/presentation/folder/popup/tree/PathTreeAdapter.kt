package com.lantato.app.presentation.folder.popup.tree

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.core.ext.android.inflateView
import com.lantato.data.db.automaticfolder.util.FolderPath

import javax.inject.Inject

class PathTreeAdapter @Inject constructor() : RecyclerView.Adapter<PageTreeViewHolder>() {

    /**
     * All items, before the filter is applied.
     */
    private var items = emptyList<PathTreeNode>()
    /**
     * The list actually shown; adapter positions index into this list, not into items.
     */
    private var filteredItems = emptyList<PathTreeNode>()
    /**
     * Kept so that setItems can reapply the last filter to new items.
     */
    private var filterText = ""

    /**
     * A listener that is called when a path is clicked.
     */
    var onItemClickListener: (FolderPath) -> Unit = {}

    /**
     * Collapses the first item and all of its sub-items, then keeps only the items whose name
     * contains [filter], ignoring case. An empty filter keeps all items.
     */
    fun applyFilter(filter: String) {
        items.firstOrNull()?.expanded = false
        filterText = filter
        filteredItems = if (filter.isEmpty()) {
            items
        } else {
            // A node is kept only by its own name, whatever its parent or children match.
            items.filter {
                it.name.contains(filter, ignoreCase = true)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int): PageTreeViewHolder {
        val itemView = parent.inflateView(R.layout.item_tree_path)
        return PageTreeViewHolder(itemView)
    }

    override fun onBindViewHolder(
            viewHolder: PageTreeViewHolder,
            position: Int) {
        // The position comes from filteredItems, which matches getItemCount.
        val node = filteredItems[position]
        viewHolder.bind(node, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * Replaces all items and reapplies the current filter, so a filter entered before the items
     * arrive still applies.
     */
    fun setItems(items: List<PathTreeNode>) {
        this.items = items
        applyFilter(filterText)
        notifyDataSetChanged()
    }

}
