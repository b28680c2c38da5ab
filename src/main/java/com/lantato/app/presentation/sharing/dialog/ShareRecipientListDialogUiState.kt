package com.lantato.app.presentation.sharing.dialog

/**
 * The defaults describe a load in progress with no recipients, and the presenter starts from them.
 */
data class ShareRecipientListDialogUiState(
    val isLoading: Boolean = true,
    val disableAfter: Long = 0,
    val items: List<ShareRecipientListDialogItemUiState> = emptyList(),
) {
    val itemCount get() = items.size
}
