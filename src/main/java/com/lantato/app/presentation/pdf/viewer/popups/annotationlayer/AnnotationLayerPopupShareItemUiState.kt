/*
 * UI state for one share row, with nullable share fields. The callbacks are kept out of equals and
 * copy and must be set before use.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

data class AnnotationLayerPopupShareItemUiState(
    val shareId: Long?,
    val shareIds: List<Long>,
    val fileShareId: Long?,
    val recipientCanStartShareback: Boolean?,
    val sharebackOn: Boolean?,
) {
    lateinit var onSwitchShareClick: () -> Unit
    lateinit var onRecipientCanSharebackCheckedChange: (Boolean) -> Unit
    lateinit var onSharebackOnCheckedChange: (Boolean) -> Unit
}
