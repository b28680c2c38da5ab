/*
 * Shows the share switcher rows in a RecyclerView and diffs them by shareId, so a row whose other
 * fields change is redrawn in place rather than replaced. Each row's click is reported as the
 * row's current position to the callback registered through setItemClickListener. submitUiState
 * passes a copy of the state's rows to the list differ.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.lantato.app.databinding.ItemShareSwitcherDialogBinding
import com.lantato.core.ext.android.createAsyncDifferConfig

class ShareSwitcherDialogAdapter : ListAdapter<ShareSwitcherDialogItemUiState, ShareSwitcherDialogViewHolder>(
    createAsyncDifferConfig(
        areItemsTheSame = { old, new -> old.shareId == new.shareId },
        areContentsTheSame = { old, new -> old == new },
        getChangePayload = { _, _ -> null },
    )
) {

    // The default does nothing, so clicks that come before a listener is registered are dropped.
    private var itemClickListener: (layoutPosition: Int) -> Unit = {}

    fun setItemClickListener(itemClickListener: (layoutPosition: Int) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    private fun itemClicked(viewHolder: ShareSwitcherDialogViewHolder, view: View) {
        // The position is read at click time, so it follows later inserts and moves. It can be
        // NO_POSITION (-1) while a row is being removed, and the presenter's getOrNull lookup then
        // ignores the click.
        itemClickListener(viewHolder.bindingAdapterPosition)
    }

    override fun onBindViewHolder(holder: ShareSwitcherDialogViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareSwitcherDialogViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemShareSwitcherDialogBinding.inflate(inflater, parent, false)
        val holder = ShareSwitcherDialogViewHolder(binding)
        // The listener is attached once per holder here rather than in onBindViewHolder, so
        // recycled holders do not stack up listeners.
        binding.root.setOnClickListener { view -> itemClicked(holder, view) }
        return holder
    }

    fun submitUiState(uiState: ShareSwitcherDialogUiState) {
        // ListAdapter skips diffing when it is given the same list instance, so a fresh copy is
        // submitted each time.
        submitList(uiState.items.toList())
    }
}
