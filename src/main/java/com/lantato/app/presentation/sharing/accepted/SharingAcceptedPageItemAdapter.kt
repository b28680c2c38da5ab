/*
 * Shows accepted shared items in a RecyclerView list, diffing each submitted list by itemId and by
 * data-class equality. Click listeners are attached once per view holder at creation and report
 * the holder's current adapter position to four callback properties the host assigns. Binding is
 * handed to the holder for each item. Stable ids come from the numeric stableId, not from the
 * string key the differ uses.
 */
package com.lantato.app.presentation.sharing.accepted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.lantato.app.R
import com.lantato.app.databinding.ItemSharingPageBinding
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.createAsyncDifferConfig
import com.lantato.core.ext.android.setTextColorRes
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds

/**
 * A null change payload means any content change rebinds the whole row rather than part of it.
 */
class SharingAcceptedPageItemAdapter :
    ListAdapter<SharingAcceptedPageItemUiState, SharingAcceptedPageItemViewHolder>(
        createAsyncDifferConfig(
            areItemsTheSame = { oldItem, newItem ->
                oldItem.itemId == newItem.itemId
            },
            areContentsTheSame = { oldItem, newItem ->
                oldItem == newItem
            },
            getChangePayload = { _, _ ->
                null
            }
        )
    ) {

    init {
        // RecyclerView rejects changing this once observers are registered, so it is set in init
        // before the adapter can be attached; it pairs with getItemId below.
        setHasStableIds(true)
    }

    var onItemClick: (index: Int) -> Unit = {}
    var onImageClick: (index: Int, imageView: View) -> Unit = { _, _ -> }
    var onDownloadClick: (index: Int) -> Unit = {}
    // The annotation-mode view and the file-list-mode view both call this one callback, so the
    // index alone does not tell which was tapped.
    var onOptionClick: (index: Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingAcceptedPageItemViewHolder {
        return ItemSharingPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { bd ->
                SharingAcceptedPageItemViewHolder(bd).apply {
                    bd.root.setOnClickListener {
                        // The position is read when the click happens, not captured at creation,
                        // so it follows the item after list updates move it.
                        onItemClick(bindingAdapterPosition)
                    }
                    bd.image.setOnClickListener {
                        onImageClick(bindingAdapterPosition, it)
                    }
                    bd.downloadFileView.setOnClickListener {
                        onDownloadClick(bindingAdapterPosition)
                    }
                    bd.annotationsMode.apply {
                        setDrawablesRelativeWithIntrinsicBounds(R.drawable.share_ic_annotation_grey)
                        setTextColorRes(R.color.color_text_grey)
                        setOnClickListener {
                            onOptionClick(bindingAdapterPosition)
                        }
                    }
                    bd.fileListMode.apply {
                        setTextColorRes(R.color.color_text_grey)
                        setOnClickListener {
                            onOptionClick(bindingAdapterPosition)
                        }
                    }
                    // debug code
                    bd.thirdText.isVisible = FeatureFlags.enableSharingDebugMode
                    bd.toggleSwitch.isVisible = FeatureFlags.enableSharingDebugMode
                    // Checked limits the debug text to one line; unchecked lets it grow without
                    // limit.
                    bd.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                        bd.thirdText.maxLines = if (isChecked) 1 else Integer.MAX_VALUE
                    }
                }
            }
    }

    fun submitPage(uiState: SharingAcceptedPageUiState) {
        submitList(uiState.items)
    }

    override fun getItemId(position: Int): Long = getItem(position).stableId

    override fun onBindViewHolder(holder: SharingAcceptedPageItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
