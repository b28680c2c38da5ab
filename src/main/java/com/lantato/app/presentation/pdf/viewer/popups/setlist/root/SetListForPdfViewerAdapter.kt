/*
 * Shows set list entries in a RecyclerView, choosing one of two row layouts from each item's
 * isValid flag. Lists from updateUiState are diffed off the main thread: rows match by itemId,
 * then by full equality. Callers register item and remove callbacks, which receive the row's
 * current adapter position.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lantato.app.databinding.ItemSetlistForPdfViewerInvalidBinding
import com.lantato.app.databinding.ItemSetlistForPdfViewerValidBinding
import com.lantato.core.ext.android.createAsyncDifferConfig
import javax.inject.Inject

class SetListForPdfViewerAdapter @Inject constructor() :
    ListAdapter<SetListForPdfViewerItemUiState, SetListForPdfViewerViewHolder>(
        createAsyncDifferConfig(
            { oldItem: SetListForPdfViewerItemUiState, newItem: SetListForPdfViewerItemUiState ->
                oldItem.itemId == newItem.itemId
            },
            { oldItem: SetListForPdfViewerItemUiState, newItem: SetListForPdfViewerItemUiState ->
                oldItem == newItem
            },
            { _: SetListForPdfViewerItemUiState, _: SetListForPdfViewerItemUiState -> null },
        ),
    ) {
    // No-op until setOnItemClick replaces it, so clicks before registration do nothing.
    private var onItemClick: (index: Int) -> Unit = {}
    private var onRemoveClick: (index: Int) -> Unit = {}

    init {
        // Row identity comes from the differ's itemId check, not from adapter ids.
        setHasStableIds(false)
    }

    // Only true selects the valid layout; any other value falls to the invalid one.
    override fun getItemViewType(position: Int): Int = when (getItem(position).isValid) {
        true -> VALID_VIEW_TYPE
        else -> INVALID_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: SetListForPdfViewerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetListForPdfViewerViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val viewHolder = when (viewType) {
            VALID_VIEW_TYPE -> {
                val binding = ItemSetlistForPdfViewerValidBinding.inflate(
                    inflater,
                    parent,
                    false,
                )

                val result = SetListForPdfViewerViewHolderValidViewHolder(binding)

                // Listeners are set once per holder, so they read the holder's position at click
                // time instead of capturing a bind-time position.
                binding.root.setOnClickListener { view ->
                    handleItemClick(result, view)
                }
                binding.downloadFile.setOnClickListener { view ->
                    handleRemoveClick(result, view)
                }

                result
            }
            // Invalid rows get no listeners, so neither callback fires from them.
            INVALID_VIEW_TYPE -> {
                val binding = ItemSetlistForPdfViewerInvalidBinding.inflate(
                    inflater,
                    parent,
                    false,
                )

                SetListForPdfViewerViewHolderInvalidViewHolder(binding)
            }
            else -> {
                // Unreachable from this adapter's own getItemViewType, which returns only 0 or 1.
                throw IllegalStateException("SetListForPdfViewerAdapter doesn't support view type: $viewType")
            }
        }

        return viewHolder
    }

    private fun handleRemoveClick(
        holder: SetListForPdfViewerViewHolderValidViewHolder,
        view: View,
    ) {
        // Passed on unchecked; RecyclerView reports -1 (NO_POSITION) while the holder is being
        // removed.
        onRemoveClick(holder.bindingAdapterPosition)
    }

    private fun handleItemClick(
        holder: SetListForPdfViewerViewHolderValidViewHolder,
        view: View,
    ) {
        onItemClick(holder.bindingAdapterPosition)
    }

    fun setOnRemoveClick(onRemoveClick: (index: Int) -> Unit) {
        this.onRemoveClick = onRemoveClick
    }

    fun setOnItemClick(onItemClick: (index: Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun updateUiState(uiState: SetListForPdfViewerUiState) {
        // The new list is diffed against the current one before rows update.
        submitList(uiState.items)
    }

    companion object {
        private const val VALID_VIEW_TYPE = 0
        private const val INVALID_VIEW_TYPE = 1
    }
}
