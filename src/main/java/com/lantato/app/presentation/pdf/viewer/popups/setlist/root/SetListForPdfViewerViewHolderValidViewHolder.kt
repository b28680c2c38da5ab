/*
 * Fills the valid set-list row from an item UI state: three text lines, the selected and enabled
 * states, title icons, and a download control that is hidden once the item is stored.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lantato.app.databinding.ItemSetlistForPdfViewerValidBinding
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds

class SetListForPdfViewerViewHolderValidViewHolder(
	private val binding: ItemSetlistForPdfViewerValidBinding
): SetListForPdfViewerViewHolder(binding.root) {
	
	override fun bind(uiState: SetListForPdfViewerItemUiState) {
		binding.firstLine.text = uiState.title
		binding.secondLine.text = uiState.secondTitle
		binding.thirdLine.text = uiState.thirdTitle
		binding.firstLine.isSelected = uiState.isSelect
		// Blank second or third titles collapse their lines instead of leaving empty gaps.
		binding.secondLine.isVisible = uiState.secondTitle.isNotBlank()
		binding.thirdLine.isVisible = uiState.thirdTitle.isNotBlank()
		binding.firstLine.isEnabled = uiState.isOpenable
		binding.secondLine.isEnabled = uiState.isOpenable
		binding.thirdLine.isEnabled = uiState.isOpenable
		binding.firstLine.setDrawablesRelativeWithIntrinsicBounds(end = uiState.titleIconResId)
		binding.secondLine.setDrawablesRelativeWithIntrinsicBounds(start = uiState.secondTitleIconResId)
		binding.downloadFile.isGone = uiState.isStored
		// requireNotNull throws IllegalStateException when the state has no download, so every
		// valid row needs one, even when isStored hides the control.
		binding.downloadFile.setupWith(requireNotNull(uiState.download))
	}
}
