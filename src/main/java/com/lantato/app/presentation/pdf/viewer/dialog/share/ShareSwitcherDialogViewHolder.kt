/*
 * Fills one share switcher list row from a precomputed ShareSwitcherDialogItemUiState. It copies
 * the title, the two mode labels, one text color shared by both modes and a per-mode icon into the
 * binding's views.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.databinding.ItemShareSwitcherDialogBinding
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds

class ShareSwitcherDialogViewHolder(
    private val binding: ItemShareSwitcherDialogBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every field is set from item on each call, so a recycled row keeps nothing from the item it
     * showed before.
     */
    fun bind(item: ShareSwitcherDialogItemUiState) {
        binding.apply {
            title.text = item.title
            annotationsMode.text = item.annotationModeText
            annotationsMode.setTextColor(item.modeTextColor)
            annotationsMode.setDrawablesRelativeWithIntrinsicBounds(item.annotationModeIconResId)
            fileListMode.text = item.fileListModeText
            fileListMode.setTextColor(item.modeTextColor)
            fileListMode.setDrawablesRelativeWithIntrinsicBounds(item.fileListModeIconResId)
        }
    }
}
