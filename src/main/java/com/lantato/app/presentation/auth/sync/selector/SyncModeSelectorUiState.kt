/*
 * Models the selector screen as Loading before the choices are seeded, Selecting with the choices
 * and their derived texts, or Applying with a progress text.
 */
package com.lantato.app.presentation.auth.sync.selector

import com.lantato.data.SyncMode

sealed interface SyncModeSelectorUiState {
    object Loading : SyncModeSelectorUiState

    data class Selecting(
        val syncMode: SyncMode,
        val localFilesOption: LocalFilesOption?,
        val isDeleteUnsyncedFilesChecked: Boolean?,
        val warningText: String?,
        val applyText: String,
    ) : SyncModeSelectorUiState

    data class Applying(
        val applyingProgressText: String,
    ) : SyncModeSelectorUiState
}
