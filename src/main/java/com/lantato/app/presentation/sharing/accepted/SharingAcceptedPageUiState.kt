/*
 * Holds the list of item states shown on the accepted page.
 */
package com.lantato.app.presentation.sharing.accepted

data class SharingAcceptedPageUiState(
    val items: List<SharingAcceptedPageItemUiState> = emptyList(),
)
