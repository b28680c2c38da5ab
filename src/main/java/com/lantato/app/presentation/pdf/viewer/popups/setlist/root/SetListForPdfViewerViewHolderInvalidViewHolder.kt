/*
 * Fills the two-line invalid set-list row from an item UI state, showing its title and third
 * title.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import androidx.core.view.isVisible
import com.lantato.app.databinding.ItemSetlistForPdfViewerInvalidBinding

class SetListForPdfViewerViewHolderInvalidViewHolder(
	private val binding: ItemSetlistForPdfViewerInvalidBinding
): SetListForPdfViewerViewHolder(binding.root) {
	
	override fun bind(uiState: SetListForPdfViewerItemUiState) {
		binding.firstLine.text = uiState.title
		binding.secondLine.text = uiState.thirdTitle
		// A blank or whitespace-only third title collapses the second line, so no empty row shows.
		binding.secondLine.isVisible = uiState.thirdTitle.isNotBlank()
		binding.firstLine.isEnabled = uiState.isOpenable
		binding.secondLine.isEnabled = uiState.isOpenable
	}
}
