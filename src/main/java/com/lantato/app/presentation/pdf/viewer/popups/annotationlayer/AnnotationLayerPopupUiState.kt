/*
 * Immutable snapshot of the annotation layer popup: current mode, the three item lists and flags
 * saying which actions are enabled, with defaults that allow adding, showing and hiding all.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

data class AnnotationLayerPopupUiState(
	val uiMode: AnnotationLayerPopupUiMode = AnnotationLayerPopupUiMode.SELECT,
	val items: List<AnnotationLayerPopupItemUiState> = emptyList(),
	val shareItems: List<AnnotationLayerPopupShareItemUiState> = emptyList(),
	val userItems: List<AnnotationLayerPopupUserItemUiState> = emptyList(),
	val canShowAll: Boolean = true,
	val canHideAll: Boolean = true,
	val canMerge: Boolean = false,
	val canDelete: Boolean = false,
	val canAdd: Boolean = true,
	val canSave: Boolean = false
)
