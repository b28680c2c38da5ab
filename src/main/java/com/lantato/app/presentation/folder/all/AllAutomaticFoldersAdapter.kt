/*
 * Shows a list of folder attributes in a RecyclerView and binds each row with three
 * caller-supplied callbacks. submitItems replaces the whole list and rebinds every row. Stable ids
 * taken from each item's id let RecyclerView match rows to the same folder across refreshes.
 * Callbacks are passed at bind time, so reassigning one reaches only rows bound afterwards.
 */
package com.lantato.app.presentation.folder.all

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.inflateView
import com.lantato.data.db.automaticfolder.FolderAttributes
import javax.inject.Inject

class AllAutomaticFoldersAdapter @Inject constructor() : RecyclerView.Adapter<AllAutomaticFoldersViewHolder>() {

    init {
        // Done in init because RecyclerView throws if stable ids are changed after observers are
        // registered.
        setHasStableIds(true)
    }

    private val folders = mutableListOf<FolderAttributes>()

    var onItemClick: (FolderAttributes) -> Unit = {}
    var onItemLongClick: (FolderAttributes) -> Unit = {}
    var onItemAction: (FolderAttributes) -> Unit = {}

    override fun getItemCount() = folders.size

    /**
     * Ids must be unique among the submitted items for stable ids to hold.
     */
    override fun getItemId(position: Int) = folders[position].id

    override fun onBindViewHolder(
        holder: AllAutomaticFoldersViewHolder,
        position: Int
    ) {
        // A long click goes to the edit listener and the action goes to the delete listener.
        holder.bind(
            folderAttributes = folders[position],
            itemLinkListener = onItemClick,
            itemEditListener = onItemLongClick,
            itemDeleteListener = onItemAction
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AllAutomaticFoldersViewHolder(parent.inflateView(R.layout.item_folder_all_af))

    /**
     * Copies the item references into the adapter's own list, so later changes to the caller's
     * list do not show until the next call. An empty list clears all rows.
     */
    fun submitItems(items: List<FolderAttributes>) {
        folders.clear()
        folders.addAll(items)
        notifyDataSetChanged()
    }
}
