/*
 * Holds one complete frame for the popup, applied field by field in setUiState: enabled and
 * checked flags for each group, then the button flags.
 */
package com.lantato.app.presentation.library.popup

data class MultiSelectPopupUiState(
    val isManualFoldersEnable: Boolean,
    val isAutomaticFoldersEnable: Boolean,
    val isFilesEnable: Boolean,
    val isBookmarksEnable: Boolean,

    val isManualFoldersCheck: Boolean,
    val isAutomaticFoldersCheck: Boolean,
    val isFilesCheck: Boolean,
    val isBookmarksCheck: Boolean,

    val isSelectAllEnabled: Boolean,
    val isUnselectAllEnabled: Boolean
)
