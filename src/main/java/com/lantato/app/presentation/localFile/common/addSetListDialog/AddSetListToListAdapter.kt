/*
 * Shows set lists as selectable rows in a RecyclerView, diffing new lists asynchronously and
 * reporting each click through onItemClickListener with the item and its current adapter position.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.createAsyncDifferConfig
import com.lantato.core.ext.android.inflateView
import com.lantato.data.db.SetList
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class AddSetListToListAdapter @Inject constructor(
    @ActivityContext private val context: Context
) : ListAdapter<SetList, AddSetListToListViewHolder>(
    createAsyncDifferConfig(
        { old, new -> old.itemId == new.itemId },
        { old, new ->
            old.name == new.name
                    && old.getDescription(context) == new.getDescription(context)
                    && old.isSelected == new.isSelected
        },
        { _, _ -> null }
    )
) {

    init {
        // Stable ids come from itemIdLong in getItemId, which lets RecyclerView track rows across
        // list updates.
        setHasStableIds(true)
    }

    var onItemClickListener: (SetList, Int) -> Unit = { _, _ -> }

    override fun getItemId(position: Int): Long {
        return getItem(position).itemIdLong
    }

    override fun onBindViewHolder(holder: AddSetListToListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddSetListToListViewHolder {
        val v = parent.inflateView(R.layout.item_set_list_add_to_set_list, false)
        val holder =
            AddSetListToListViewHolder(v)
        holder.itemView.setOnClickListener { onItemClicked(holder, it) }
        return holder
    }

    private fun onItemClicked(holder: AddSetListToListViewHolder, v: View) {
        val position = holder.bindingAdapterPosition
        // The position is read at click time; a holder that is being removed or is not yet laid
        // out reports NO_POSITION, and the click is ignored.
        if (position == RecyclerView.NO_POSITION) return
        getItem(position).also {
            onItemClickListener(it, position)
        }
    }

}
