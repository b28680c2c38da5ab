/*
 * Binds one share row of the annotation-layer popup: it picks the share-ID label text, hides the
 * switch button without share IDs, and shows at most one of two toggles.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.app.databinding.ItemAnnotationLayerPopupShareBinding

class AnnotationLayerShareViewHolder(
    private val binding: ItemAnnotationLayerPopupShareBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUiState: AnnotationLayerPopupShareItemUiState) {
        val context = itemView.context

        // This case is checked first, so an empty share list with a known file share ID shows the
        // local label even when shareId is -1.
        if (itemUiState.shareIds.isEmpty() && itemUiState.fileShareId != null) {
            binding.currShareId.text = context.getString(R.string.local_share_id, itemUiState.fileShareId)
        } else if (itemUiState.shareId == -1L) {
            binding.currShareId.text = context.getString(R.string.no_share_selected)
        } else if (itemUiState.shareId != itemUiState.fileShareId && itemUiState.fileShareId != null) {
            binding.currShareId.text =
                context.getString(R.string.share_id_id, itemUiState.shareId, itemUiState.fileShareId)
        } else {
            binding.currShareId.text = context.getString(R.string.share_id, itemUiState.shareId)
        }

        // isInvisible keeps the button's space in the layout, so the row does not shift when the
        // button hides.
        binding.switchShareButton.isInvisible = itemUiState.shareIds.isEmpty()

        if (itemUiState.recipientCanStartShareback == null) {
            binding.recipientCanSharebackSwitch.isVisible = false
            binding.shareSwitch.isVisible = false
        } else if (itemUiState.sharebackOn == null) {
            binding.recipientCanSharebackSwitch.isVisible = true
            binding.shareSwitch.isVisible = false
            binding.recipientCanSharebackSwitch.isChecked = itemUiState.recipientCanStartShareback
        } else {
            binding.recipientCanSharebackSwitch.isVisible = false

            binding.shareSwitch.isVisible = true
            binding.shareSwitch.isChecked = itemUiState.sharebackOn
            // A toggle that is on stays enabled, so it can be turned off even when the recipient
            // may not start shareback.
            binding.shareSwitch.isEnabled = itemUiState.recipientCanStartShareback || itemUiState.sharebackOn
        }
    }
}
