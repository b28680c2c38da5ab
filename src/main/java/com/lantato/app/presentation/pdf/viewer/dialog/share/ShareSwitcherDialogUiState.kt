/*
 * Immutable row list that the adapter renders; it is empty by default.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

data class ShareSwitcherDialogUiState(
    val items: List<ShareSwitcherDialogItemUiState> = listOf()
)
