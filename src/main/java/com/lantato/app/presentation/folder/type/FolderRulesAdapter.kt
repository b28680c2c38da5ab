/*
 * Holds an editable, reorderable list of folder rules for a RecyclerView and passes user actions
 * back through a replaceable listener. The owner fills the list with setItems, reorders or removes
 * entries by position with moveItem and removeItem, and reads the current order back with
 * getRules. Every change redraws the whole list. Delete taps and drag-handle presses on each row
 * reach the callbacks held in itemListener.
 */
package com.lantato.app.presentation.folder.type

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.inflateView
import com.lantato.core.ext.common.collections.moveElement
import com.lantato.data.db.automaticfolder.util.FolderRule
import javax.inject.Inject

class FolderRulesAdapter @Inject constructor() : RecyclerView.Adapter<FolderRulesViewHolder>() {
    init {
        // Row IDs come from getItemId, which takes them from each rule's orderKey.
        setHasStableIds(true)
    }
    var itemListener = ItemListener()
    private val rules = mutableListOf<FolderRule>()

    /**
     * toList builds a new list, so later edits in the adapter leave the caller's list unchanged.
     */
    fun getRules(): List<FolderRule> = rules.toList()

    override fun getItemCount(): Int = rules.size
    override fun getItemId(position: Int): Long = rules[position].orderKey.toLong()

    override fun onBindViewHolder(holder: FolderRulesViewHolder, position: Int) {
        holder.bind(position, rules[position], itemListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderRulesViewHolder {
        return FolderRulesViewHolder(parent.inflateView(R.layout.item_folder_add_type))
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        rules.moveElement(fromPosition, toPosition)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        rules.removeAt(position)
        notifyDataSetChanged()
    }

    fun setItems(items: List<FolderRule>) {
        rules.clear()
        rules.addAll(items)
        notifyDataSetChanged()
    }

    class ItemListener {
        var onDeleteClick: (position: Int) -> Unit = {}
        var onDragStart: (holder: FolderRulesViewHolder) -> Unit = {}
        /**
         * Puts back the no-op callbacks so the listener stops calling into whoever set them
         * before.
         */
        fun reset() {
            onDeleteClick = {}
            onDragStart = {}
        }
    }
}
