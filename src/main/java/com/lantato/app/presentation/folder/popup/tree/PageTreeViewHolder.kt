/*
 * Renders one node of a flattened folder tree as a list row and passes the node's folder path to a
 * callback when the row is clicked. Each call to bind looks up the row's views and styles them
 * from the node's depth and selection. It also replaces the click listener, so a reused holder
 * always reports its latest node.
 */
package com.lantato.app.presentation.folder.popup.tree

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.db.automaticfolder.util.FolderPath

class PageTreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private fun handleItemClick(
            onItemClickListener: (FolderPath) -> Unit,
            node: PathTreeNode,
            view: View) {
        onItemClickListener(node.folderPath)
    }

    fun bind(node: PathTreeNode,
             onItemClickListener: (FolderPath) -> Unit) {
        val indentationTextView = itemView.findViewById<TextView>(R.id.indentationTextView)
        // Indents by four spaces per depth level, so a node at depth 2 gets eight spaces and a
        // root node at depth 0 gets none.
        indentationTextView.text = "    ".repeat(node.depth)

        // Set a fallback name from the path's item type if the node has no name.
        val nameTextView = itemView.findViewById<TextView>(R.id.nameTextView)
        nameTextView.text = if (node.name.isNotBlank()) {
            node.name
        } else itemView.context.getString(node.folderPath.itemType.rootFolderName)
        val color = if (node.isSelected) R.color.color_text_blue else R.color.color_text_black
        nameTextView.setTextColor(itemView.context.contextColor(color))

        // INVISIBLE rather than GONE keeps the icon's space, so a selected row's name stays lined
        // up with its siblings.
        itemView.findViewById<ImageView>(R.id.folderImageView)
                .visibility = if (node.isSelected) View.INVISIBLE else View.VISIBLE
        itemView.background = itemView.context.loadDrawable(
                if (node.isSelected) R.drawable.background_gray_rectangle else R.drawable.ripple_effect_rectangle)

        itemView.setOnClickListener { view -> handleItemClick(onItemClickListener, node, view) }
    }

}
