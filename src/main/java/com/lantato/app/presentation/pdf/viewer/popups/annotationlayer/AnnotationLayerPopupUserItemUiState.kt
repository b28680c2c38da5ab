/*
 * Holds one user row of the popup. It carries a click callback that is left out of equality,
 * hashing and the string form.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

class AnnotationLayerPopupUserItemUiState(
	val usernameOrId: String,
	val isRevokeSharebackVisible: Boolean
) {
	/**
	 * Must be assigned before the revoke button is tapped, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var onRevokeSharebackClick: () -> Unit

	/**
	 * Ignores the callback, so two items differing only in their handler compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AnnotationLayerPopupUserItemUiState) return false

		if (usernameOrId != other.usernameOrId) return false
		if (isRevokeSharebackVisible != other.isRevokeSharebackVisible) return false

		return true
	}

	override fun hashCode(): Int {
		var result = usernameOrId.hashCode()
		result = 31 * result + if (isRevokeSharebackVisible) 1 else 0
		return result
	}

	override fun toString(): String {
		return "AnnotationLayerPopupUserItemUiState(usernameOrId=$usernameOrId, isRevokeSharebackVisible=$isRevokeSharebackVisible)"
	}


}
