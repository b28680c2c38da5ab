/*
 * Holds the popup's title, item states, set-list count and selected position.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

data class SetListForPdfViewerUiState(
    val title: String,
    val items: List<SetListForPdfViewerItemUiState>,
    val setListCount: Int,
    val selectedListIndex: Int
)
