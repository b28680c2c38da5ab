package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import androidx.core.view.isVisible
import com.lantato.app.databinding.ItemSetlistForPdfViewerInvalidBinding

class SetListForPdfViewerViewHolderInvalidViewHolder(
	private val binding: ItemSetlistForPdfViewerInvalidBinding
): SetListForPdfViewerViewHolder(binding.root) {
	
	/**
	 * Invalid entries bind only the title and third title; this layout has no second title, icon
	 * or download view.
	 */
	override fun bind(uiState: SetListForPdfViewerItemUiState) {
		binding.titleTextView.text = uiState.title
		binding.thirdTitleTextView.text = uiState.thirdTitle
		binding.thirdTitleTextView.isVisible = uiState.thirdTitle.isNotBlank()
		binding.titleTextView.isEnabled = uiState.isOpenable
		binding.thirdTitleTextView.isEnabled = uiState.isOpenable
	}
}
