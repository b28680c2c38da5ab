/*
 * Tells DiffUtil how to compare two lists of pages. A page keeps its identity through its
 * originalPosition, and it counts as changed when its preview path or isVisible differs. oldPages
 * and newPages must be set before each calculateDiff.
 */
package com.lantato.app.presentation.pdf.reorder.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lantato.data.db.PdfPageDTO
import javax.inject.Inject

class HiddenPdfPagesDiffUtils @Inject constructor() : DiffUtil.Callback() {

    var oldPages: List<PdfPageDTO> = ArrayList()

    var newPages: List<PdfPageDTO> = ArrayList()

    override fun getOldListSize(): Int {
        return oldPages.size
    }

    override fun getNewListSize(): Int {
        return newPages.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // For example, old originals [3, 7] and new originals [3, 5, 7] give a single insertion at
        // index 1.
        return oldPages[oldItemPosition].originalPosition == newPages[newItemPosition].originalPosition
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldPages[oldItemPosition]
        val newItem = newPages[newItemPosition]

        return oldItem.previewFilePath == newItem.previewFilePath && oldItem.isVisible == newItem.isVisible
    }
}
