/*
 * Binds one user row of the annotation layer popup: the title shows usernameOrId, and the
 * revoke-shareback control is set to gone, taking no space, unless the item state allows it.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.databinding.ItemAnnotationLayerPopupUserBinding

class AnnotationLayerUserViewHolder(private val binding: ItemAnnotationLayerPopupUserBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUiState: AnnotationLayerPopupUserItemUiState) {
        with(binding) {
            title.text = itemUiState.usernameOrId
            revokeShareback.isGone = !itemUiState.isRevokeSharebackVisible
        }
    }

}
