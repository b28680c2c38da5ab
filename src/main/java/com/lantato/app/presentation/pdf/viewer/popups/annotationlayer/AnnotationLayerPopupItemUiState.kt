/*
 * UI state for one annotation layer row. The callbacks sit in the body, so they are not part of
 * equals, hashCode or copy and must be assigned before use.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

data class AnnotationLayerPopupItemUiState(
    val itemId: String,
    val title: String,
    val isSelected: Boolean,
    val isVisible: Boolean,
    val isChecked: Boolean,
    val isDefaultLayer: Boolean,
) {
    lateinit var onSelected: () -> Unit
    lateinit var onToggleVisibility: () -> Unit
    lateinit var onChecked: (Boolean) -> Unit
    lateinit var onRename: () -> Unit
    lateinit var onMove: (Int, Int) -> Unit
}
