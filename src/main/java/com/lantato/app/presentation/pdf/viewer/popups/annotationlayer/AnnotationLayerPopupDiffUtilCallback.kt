/*
 * Compares two snapshots of layer items for DiffUtil: rows match by itemId and count as unchanged
 * when equal as whole objects. Both lists must be set before calculateDiff runs.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import androidx.recyclerview.widget.DiffUtil

class AnnotationLayerPopupDiffUtilCallback : DiffUtil.Callback() {

    var oldItems: List<AnnotationLayerPopupItemUiState> = emptyList()
    var newItems: List<AnnotationLayerPopupItemUiState> = emptyList()

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].itemId == newItems[newItemPosition].itemId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // No payload, so each changed row is fully rebound.
        return null
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

}
