/*
 * Shows the rows of a shared page in a RecyclerView and forwards taps to callbacks the owner
 * assigns. A list given to submitUiState is diffed off the main thread: rows match by itemId and
 * count as changed when any field differs, and with no change payload a changed row is bound again
 * in full. Listeners are attached once per holder in onCreateViewHolder and read the row position
 * only when tapped, so they stay correct after rows move.
 */
package com.lantato.app.presentation.sharing.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.lantato.app.databinding.ItemSharingPageBinding
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.createAsyncDifferConfig

internal class SharingSharedPageItemAdapter : ListAdapter<SharingSharedPageItemUiState, SharingSharedPageItemViewHolder>(
    createAsyncDifferConfig(
        areItemsTheSame = { old, new -> old.itemId == new.itemId },
        areContentsTheSame = { old, new -> old == new },
        getChangePayload = { _, _ -> null },
    )
) {
    // Each callback gets the holder's bindingAdapterPosition at tap time; RecyclerView reports
    // NO_POSITION (-1) there while a row is being removed, and that value is passed on as is.
    var onRowClick: (position: Int) -> Unit = {}

    // Also receives the tapped view, which is always the row's image (see onCreateViewHolder).
    var onActionClick: (position: Int, v: View) -> Unit = { _, _ -> }

    var onDownloadClick: (position: Int) -> Unit = {}

    var onOptionsClick: (position: Int) -> Unit = {}

    // Ids come from getItemId, which returns each item's stableId, so those must not repeat within
    // one list.
    init {
        setHasStableIds(true)
    }

    private fun dispatchRowClick(holder: SharingSharedPageItemViewHolder, v: View) {
        onRowClick(holder.bindingAdapterPosition)
    }

    private fun dispatchActionClick(holder: SharingSharedPageItemViewHolder, v: View) {
        onActionClick(holder.bindingAdapterPosition, v)
    }

    private fun dispatchDownloadClick(holder: SharingSharedPageItemViewHolder, v: View) {
        onDownloadClick(holder.bindingAdapterPosition)
    }

    // Click on the annotations mode label
    private fun dispatchOptionsClick(holder: SharingSharedPageItemViewHolder, v: View) {
        onOptionsClick(holder.bindingAdapterPosition)
    }

    // Click on the file list mode label, handled the same way as the annotations mode label
    private fun dispatchAnnotationsClick(holder: SharingSharedPageItemViewHolder, v: View) {
        onOptionsClick(holder.bindingAdapterPosition)
    }

    // maxLines is set only here and not in bind, so the limit stays with the recycled view rather
    // than with the item shown in it.
    private fun onShrinkSwitchChanged(binding: ItemSharingPageBinding, buttonView: CompoundButton, isChecked: Boolean) {
        // In sharing debug mode this switch limits thirdTitle to a single line.
        binding.thirdText.maxLines = if(isChecked) 1 else Int.MAX_VALUE
    }

    // Only the items of the page state are used; the differ compares them against the previous
    // list.
    fun submitUiState(uiState: SharingSharedPageUiState) {
        submitList(uiState.items)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).stableId
    }

    override fun onBindViewHolder(holder: SharingSharedPageItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingSharedPageItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ItemSharingPageBinding.inflate(layoutInflater, parent, false)
        val holder = SharingSharedPageItemViewHolder(binding)

        binding.root.setOnClickListener { v -> dispatchRowClick(holder, v) }
        binding.image.setOnClickListener { v -> dispatchActionClick(holder, v) }
        binding.downloadFileView.setOnClickListener { v -> dispatchDownloadClick(holder, v) }
        binding.annotationsMode.setOnClickListener { v -> dispatchOptionsClick(holder, v) }
        binding.fileListMode.setOnClickListener { v -> dispatchAnnotationsClick(holder, v) }

        // Visibility follows the flag's value at the time each holder is created.
        binding.thirdText.isVisible = FeatureFlags.enableSharingDebugMode
        binding.toggleSwitch.isVisible = FeatureFlags.enableSharingDebugMode
        binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onShrinkSwitchChanged(binding, buttonView, isChecked)
        }
        return holder
    }
}
