/*
 * Lists hidden pages in a RecyclerView. submitPages diffs the new list against a snapshot of the
 * current one, using the injected HiddenPdfPagesDiffUtils, and then dispatches only the rows that
 * changed. Each row gets its annotations and jump buttons by looking up the page's
 * originalPosition, and a tap is reported as that originalPosition, not as the row index.
 */
package com.lantato.app.presentation.pdf.reorder.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation
import javax.inject.Inject

class HiddenPagesAdapter @Inject constructor(
    private val hiddenPdfPagesDiffUtils: HiddenPdfPagesDiffUtils
) : RecyclerView.Adapter<HiddenPageViewHolder>() {

    var onPageClickListener: (Int) -> Unit = {}

    /**
     * Changing these maps does not rebind any row; only rows bound afterwards pick up the new
     * entries.
     */
    var annotationsByPage: Map<Int, List<BaseAnnotation>> = emptyMap()

    var jumpButtonsByPage: Map<Int, List<JumpButton>> = emptyMap()

    private var pages = ArrayList<PdfPageDTO>()

    fun submitPages(hiddenPages: List<PdfPageDTO>) {
        // Snapshot the current pages as the old list for the diff
        val oldPages = pages.map { it.copy().also { copy -> copy.isModified = it.isModified } }
        // isModified is set on each copy explicitly. The old items are copies, so later edits to
        // the shared DTO objects cannot change what the diff compares against.
        hiddenPdfPagesDiffUtils.oldPages = oldPages
        hiddenPdfPagesDiffUtils.newPages = hiddenPages

        // The diff must be computed before pages is refilled and dispatched after it, so that the
        // notify calls agree with getItemCount.
        val result = DiffUtil.calculateDiff(hiddenPdfPagesDiffUtils)

        pages.clear()
        pages.addAll(hiddenPages)

        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onBindViewHolder(holder: HiddenPageViewHolder, position: Int) {
        val page = pages[position]
        val markupItems = annotationsByPage[page.originalPosition] ?: emptyList()
        val jumpButtons = jumpButtonsByPage[page.originalPosition] ?: emptyList()

        holder.bind(page, markupItems, jumpButtons)

        // This is set on every bind because holders are recycled. It maps the row's adapter
        // position back to the page's originalPosition; for example, row 0 holding original page 4
        // reports 4.
        holder.onPageClickListener = { position ->
            onPageClickListener(pages[position].originalPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiddenPageViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hidden_page, parent, false)

        return HiddenPageViewHolder(itemView)
    }
}
