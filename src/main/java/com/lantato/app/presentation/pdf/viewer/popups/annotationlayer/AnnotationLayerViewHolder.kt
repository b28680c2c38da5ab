/*
 * Renders one annotation layer row whose controls depend on the popup mode. SELECT shows the
 * visibility icon; EDIT shows the checkbox and, for non-default layers only, the secondary and
 * primary icons. Input is not handled here: checkbox changes and secondary-icon clicks are passed
 * to the onChecked and onRename callbacks in the item state, so whoever builds that state decides
 * the effect.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.databinding.ItemAnnotationLayerPopupBinding

class AnnotationLayerViewHolder(private val binding: ItemAnnotationLayerPopupBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        uiState: AnnotationLayerPopupItemUiState,
        uiMode: AnnotationLayerPopupUiMode
    ) {
        with(binding) {
            root.isActivated = uiState.isSelected

            title.text = with(uiState) { title }

            visibilityIcon.isVisible = uiMode == AnnotationLayerPopupUiMode.SELECT
            visibilityIcon.isSelected = uiState.isVisible

            checkbox.isVisible = uiMode == AnnotationLayerPopupUiMode.EDIT
            // Detach the old listener first, because on a recycled holder it still captures the
            // previous item's state, and setting isChecked would fire it for that stale item.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = uiState.isChecked
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                handleCheckedChange(uiState, buttonView, isChecked)
            }

            secondaryIcon.isVisible = !uiState.isDefaultLayer && uiMode == AnnotationLayerPopupUiMode.EDIT
            secondaryIcon.setOnClickListener { view -> handleEditClick(uiState, view) }

            primaryIcon.isVisible = !uiState.isDefaultLayer && uiMode == AnnotationLayerPopupUiMode.EDIT
        }
    }

    private fun handleCheckedChange(
        uiState: AnnotationLayerPopupItemUiState,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        uiState.onChecked(isChecked)
    }

    private fun handleEditClick(uiState: AnnotationLayerPopupItemUiState, view: View) {
        uiState.onRename()
    }

}
