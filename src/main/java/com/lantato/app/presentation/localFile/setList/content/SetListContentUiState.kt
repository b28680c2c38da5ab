/*
 * Immutable screen state for a set list's contents: mode, name, items, path and share origin.
 */
package com.lantato.app.presentation.localFile.setList.content

data class SetListContentUiState(
    val uiMode: SetListContentUiMode,
    val name: String,
    val items: List<SetListContentItemUiState>,
    val namePath: List<String>,
    val isFromShare: Boolean,
    val sharerInfo: String,
)
