/*
 * Renders a set-list row whose item could not be resolved, so the row ignores clicks and shows its
 * remove and icon views only in EDIT mode.
 */
package com.lantato.app.presentation.localFile.setList.content

import android.view.View
import com.lantato.app.databinding.ItemSetListContentInvalidBinding

class SetListContentInvalidViewHolder(
    private val binding: ItemSetListContentInvalidBinding
) : SetListContentViewHolder(binding.root) {

    override fun bind(uiMode: SetListContentUiMode, uiState: SetListContentItemUiState) {
        binding.root.isClickable = false
        binding.title.text = uiState.title
        // States from createInvalid have isOpenable false, so their title renders disabled.
        binding.title.isEnabled = uiState.isOpenable
        binding.removeIcon.visibility = if (uiMode == SetListContentUiMode.EDIT) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.icon.visibility = if (uiMode == SetListContentUiMode.EDIT) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
