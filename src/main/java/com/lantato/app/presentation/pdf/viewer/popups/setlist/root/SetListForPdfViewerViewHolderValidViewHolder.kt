package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lantato.app.databinding.ItemSetlistForPdfViewerValidBinding
import com.lantato.core.ext.android.view.setDrawablesRelativeWithIntrinsicBounds

class SetListForPdfViewerViewHolderValidViewHolder(
	private val binding: ItemSetlistForPdfViewerValidBinding
): SetListForPdfViewerViewHolder(binding.root) {
	
	override fun bind(uiState: SetListForPdfViewerItemUiState) {
		binding.titleTextView.text = uiState.title
		binding.secondTitleTextView.text = uiState.secondTitle
		binding.thirdTitleTextView.text = uiState.thirdTitle
		binding.titleTextView.isSelected = uiState.isSelect
		// Blank subtitles are hidden rather than shown as empty rows.
		binding.secondTitleTextView.isVisible = uiState.secondTitle.isNotBlank()
		binding.thirdTitleTextView.isVisible = uiState.thirdTitle.isNotBlank()
		binding.titleTextView.isEnabled = uiState.isOpenable
		binding.secondTitleTextView.isEnabled = uiState.isOpenable
		binding.thirdTitleTextView.isEnabled = uiState.isOpenable
		binding.titleTextView.setDrawablesRelativeWithIntrinsicBounds(end = uiState.titleIconResId)
		binding.secondTitleTextView.setDrawablesRelativeWithIntrinsicBounds(start = uiState.secondTitleIconResId)
		binding.downloadFileView.isGone = uiState.isStored
		// requireNotNull throws if download is null, so a valid item must always carry download
		// state, even when isStored hides the view.
		binding.downloadFileView.setupWith(requireNotNull(uiState.download))
	}
}
