/*
 * Immutable snapshot of the page's item list, empty by default.
 */
package com.lantato.app.presentation.sharing.shared

data class SharingSharedPageUiState(
    val items: List<SharingSharedPageItemUiState> = emptyList()
)
