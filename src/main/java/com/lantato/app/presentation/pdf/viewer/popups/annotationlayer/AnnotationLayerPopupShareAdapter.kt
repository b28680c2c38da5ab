/*
 * Shows the share rows of the annotation layer popup as a diffed list fed by submitUiState. Click
 * and checked-change listeners are attached once, when each holder is created. On every event they
 * look up the row currently bound to that holder and call the callback stored on its UI state.
 * Events from a holder that is no longer bound are ignored.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.databinding.ItemAnnotationLayerPopupShareBinding
import com.lantato.core.ext.android.createAsyncDifferConfig

/**
 * Every pair of rows counts as the same item, so changes rebind rows in place. Contents differ
 * only when shareId or the order-sensitive shareIds differ, for example [1, 2] against [2, 1]. A
 * change in fileShareId, recipientCanStartShareback or sharebackOn alone does not rebind the row.
 */
internal class AnnotationLayerPopupShareAdapter :
    ListAdapter<AnnotationLayerPopupShareItemUiState, AnnotationLayerShareViewHolder>(
        createAsyncDifferConfig<AnnotationLayerPopupShareItemUiState>(
            { _, _ -> true },
            { oldItem, newItem ->
                oldItem.shareId == newItem.shareId &&
                    oldItem.shareIds.toTypedArray().contentEquals(newItem.shareIds.toTypedArray())
            },
            { _, _ -> null },
        ),
    ) {
    override fun onBindViewHolder(holder: AnnotationLayerShareViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnotationLayerShareViewHolder {
        val binding = ItemAnnotationLayerPopupShareBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        val newHolder = AnnotationLayerShareViewHolder(binding)
        with(binding) {
            switchShareButton.setOnClickListener {
                handleSwitchShareClick(newHolder, it)
            }
            recipientCanSharebackSwitch.setOnCheckedChangeListener { compoundBtn, isChecked ->
                handleRecipientCanSharebackChange(newHolder, compoundBtn, isChecked)
            }
            shareSwitch.setOnCheckedChangeListener { compoundBtn, isChecked ->
                handleSharebackOnChange(newHolder, compoundBtn, isChecked)
            }
        }
        return newHolder
    }

    private fun handleSwitchShareClick(
        holder: AnnotationLayerShareViewHolder,
        view: View,
    ) {
        // The position is read at event time, not captured at creation, because a recycled holder
        // is bound to other positions. NO_POSITION means the holder has no current row.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        getItem(position).onSwitchShareClick()
    }

    private fun handleRecipientCanSharebackChange(holder: AnnotationLayerShareViewHolder, compoundBtn: CompoundButton, isChecked: Boolean) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        getItem(position).onRecipientCanSharebackCheckedChange(isChecked)
    }

    private fun handleSharebackOnChange(holder: AnnotationLayerShareViewHolder, compoundBtn: CompoundButton, isChecked: Boolean) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        getItem(position).onSharebackOnCheckedChange(isChecked)
    }

    fun submitUiState(uiState: AnnotationLayerPopupUiState) {
        // ListAdapter ignores a submitted list that is the same instance as its current one, so a
        // copy is passed.
        submitList(uiState.shareItems.toList())
    }
}
