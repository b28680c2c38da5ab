/*
 * Compares two page lists for DiffUtil, treating pages as the same item when their
 * originalPosition matches and as changed when any tracked field differs. For changed pages it
 * builds a Bundle flagging which parts differ, which VisiblePagesAdapter uses for partial rebinds.
 * oldPages and newPages must both be assigned before calculateDiff runs.
 */
package com.lantato.app.presentation.pdf.reorder.adapters

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.lantato.data.db.PdfPageDTO

import javax.inject.Inject

class VisiblePdfPagesDiffUtils @Inject constructor(): DiffUtil.Callback() {
    var oldPages: List<PdfPageDTO> = emptyList()
    var newPages: List<PdfPageDTO> = emptyList()
    
    override fun getOldListSize(): Int {
        return oldPages.size
    }

    override fun getNewListSize(): Int {
        return newPages.size
    }

    /**
     * Matching on originalPosition lets a reordered page show up as a move instead of a removal
     * plus insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldPages[oldItemPosition]
        val newItem = newPages[newItemPosition]
        return oldItem.originalPosition == newItem.originalPosition
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldPages[oldItemPosition]
        val newItem = newPages[newItemPosition]

        if (oldItem.zoomLevel != newItem.zoomLevel) {
            return false
        }
        if (oldItem.isVisible != newItem.isVisible) {
            return false
        }
        if (oldItem.isModified != newItem.isModified) {
            return false
        }
        if (oldItem.reorderedPosition != newItem.reorderedPosition) {
            return false
        }
        if (oldItem.previewFilePath != newItem.previewFilePath) {
            return false
        }
        if (oldItem.rotation != newItem.rotation) {
            return false
        }
        // Compared element by element, not by reference.
        if (!oldItem.cropRect.contentEquals(newItem.cropRect)) {
            return false
        }
        // With exactly one page in either list, every matched page counts as changed so its hide
        // icon gets refreshed; going from two pages to one, the remaining page gets
        // KEY_UPDATE_CLOSE_BUTTON.
        if (newListSize == 1 || oldListSize == 1) {
            return false
        }
        return true
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Bundle {
        val oldItem = oldPages[oldItemPosition]
        val newItem = newPages[newItemPosition]
        val payload = Bundle()

        if (oldItem.zoomLevel != newItem.zoomLevel) {
            payload.putBoolean(KEY_UPDATE_ZOOM, true)
        }
        if (oldItem.rotation != newItem.rotation) {
            payload.putBoolean(KEY_UPDATE_ROTATION, true)
        }
        if (!oldItem.cropRect.contentEquals(newItem.cropRect)) {
            payload.putBoolean(KEY_UPDATE_CROP_RECT, true)
        }
        if (oldItem.isModified != newItem.isModified) {
            payload.putBoolean(KEY_UPDATE_SELECTION, true)
        }
        if (oldItem.reorderedPosition != newItem.reorderedPosition) {
            // Index of the first new page with this reorderedPosition; for reorderedPosition
            // values 3, 5, 8, the page with 5 gets 1.
            val ordinalNumber = newPages.indexOfFirst { it.reorderedPosition == newItem.reorderedPosition }
            payload.putInt(KEY_UPDATE_ORDINAL, ordinalNumber)
        }
        if (newListSize == 1 || oldListSize == 1) {
            payload.putBoolean(KEY_UPDATE_CLOSE_BUTTON, true)
        }

        return payload
    }
}
