/*
 * Supplies recipient rows to a RecyclerView from a ShareRecipientListDialogUiState. Lists are
 * diffed with three function references: acceptId decides whether two items are the same row, full
 * equality decides whether the row must be rebound, and no payload is ever produced, so changed
 * rows are fully rebound. Each created view holder wires its icon once to a replaceable callback.
 */
package com.lantato.app.presentation.sharing.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lantato.app.databinding.ItemShareRecipientDialogBinding
import com.lantato.core.ext.android.createAsyncDifferConfig

class SharingRecipientListDialogItemAdapter :
    ListAdapter<ShareRecipientListDialogItemUiState, SharingRecipientListDialogItemViewHolder>(
        createAsyncDifferConfig(
            IdComparator::compareIds,
            ContentComparator::compareContents,
            NoPayloadProvider::noPayload
        )
    ) {
    /**
     * Defaults to a no-op, so clicks before setOnItemClick are ignored. The field is read at click
     * time, so a later call also reaches holders that already exist.
     */
    private var onItemClick: (position: Int, view: View) -> Unit = NoOpClickListener::ignoreClick

    override fun onBindViewHolder(holder: SharingRecipientListDialogItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SharingRecipientListDialogItemViewHolder {
        val binding = ItemShareRecipientDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val viewHolder = SharingRecipientListDialogItemViewHolder(binding)
        binding.recipientIcon.setOnClickListener {
            // The position is read at click time, not when the holder is created, so it follows
            // moves after diffs. It may be RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and is passed on unchanged.
            onItemClick(viewHolder.bindingAdapterPosition, it)
        }
        return viewHolder
    }

    fun setOnItemClick(block: (position: Int, view: View) -> Unit) {
        this.onItemClick = block
    }

    /**
     * Only the items list reaches the adapter; other state fields are not used here.
     */
    fun submitUiState(uiState: ShareRecipientListDialogUiState): Unit =
        submitList(uiState.items)

    private object IdComparator {
        fun compareIds(
            old: ShareRecipientListDialogItemUiState,
            new: ShareRecipientListDialogItemUiState
        ): Boolean = old.acceptId == new.acceptId
    }

    private object ContentComparator {
        fun compareContents(
            old: ShareRecipientListDialogItemUiState,
            new: ShareRecipientListDialogItemUiState
        ): Boolean = old == new
    }

    private object NoPayloadProvider {
        fun noPayload(
            old: ShareRecipientListDialogItemUiState,
            new: ShareRecipientListDialogItemUiState
        ): Any? = null
    }

    private object NoOpClickListener {
        fun ignoreClick(position: Int, view: View) {}
    }
}
