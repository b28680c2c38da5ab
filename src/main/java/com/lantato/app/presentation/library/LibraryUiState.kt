/*
 * Models the library screen's three UI modes: a plain tab, an open folder whose name may be null,
 * and multi-select with per-action availability flags and selection state.
 */
package com.lantato.app.presentation.library

import com.lantato.app.domain.library.LibraryTabMultiSelectState

sealed interface LibraryUiState {

    object Tab : LibraryUiState
    data class Folder(
        val folderName: String?
    ) : LibraryUiState
    data class MultiSelect(
        val libraryTab: LibraryTab,
        val canMove: Boolean,
        val canAddToList: Boolean,
        val canSend: Boolean,
        val canDelete: Boolean,
        val multiSelectState: LibraryTabMultiSelectState
    ) : LibraryUiState

}
