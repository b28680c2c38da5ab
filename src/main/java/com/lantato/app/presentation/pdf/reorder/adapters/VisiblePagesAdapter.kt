/*
 * Shows the visible pages of a PDF in a RecyclerView and refreshes only what changed.
 * updateVisiblePages snapshots the current list, hands the old and new lists to the injected diff
 * callback, swaps in the new list and dispatches the result. The payload overload of
 * onBindViewHolder reads the Bundle keys set by that callback and rebinds only the flagged parts.
 * Annotations and jump buttons are looked up by each page's originalPosition, and clicks report
 * that originalPosition rather than the adapter position.
 */
package com.lantato.app.presentation.pdf.reorder.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation

import javax.inject.Inject

class VisiblePagesAdapter @Inject constructor(
    private val visiblePdfPagesDiffUtils: VisiblePdfPagesDiffUtils
) : RecyclerView.Adapter<VisiblePageViewHolder>() {
    private val pages: MutableList<PdfPageDTO> = mutableListOf()

    var annotationsByPage: Map<Int, List<BaseAnnotation>> = mapOf()

    var jumpButtonsByPage: Map<Int, List<JumpButton>> = mapOf()

    var onPageClick: ((Int) -> Unit) = {}
    var onPageLongClick: ((Int) -> Unit) = {}

    /**
     * True for zero pages as well as for two or more, so the hide icon is withheld only when
     * exactly one page is left.
     */
    private fun hasMultiplePages() = pages.size != 1

    fun updateVisiblePages(visiblePages: List<PdfPageDTO>) {
        // Copies are compared rather than the live objects, so if visiblePages holds the same
        // instances changed in place, the diff still sees the old values; isModified is assigned
        // on each copy explicitly so the snapshot keeps it.
        val oldPages = pages.map { oldPage ->
            oldPage.copy().also {
                it.isModified = oldPage.isModified
            }
        }
        visiblePdfPagesDiffUtils.oldPages = oldPages
        visiblePdfPagesDiffUtils.newPages = visiblePages
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(visiblePdfPagesDiffUtils)
        // The list is replaced before dispatching, so any rebinds triggered by the dispatch read
        // the new pages.
        pages.clear()
        pages.addAll(visiblePages)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    fun getPageNumber(position: Int): Int {
        return pages[position].originalPosition
    }

    override fun onBindViewHolder(holder: VisiblePageViewHolder, position: Int) {
        val page = pages[position]
        // Replacing these maps does not rebind anything by itself; new values appear only on the
        // next full bind.
        val annotations = annotationsByPage[page.originalPosition] ?: emptyList()
        val jumpButtons = jumpButtonsByPage[page.originalPosition] ?: emptyList()
        holder.bind(page, annotations, jumpButtons)
        holder.setHideIconVisible(hasMultiplePages())
        // The listener gets an adapter position and resolves it against the current list when
        // clicked, so a page moved since binding still reports its own originalPosition.
        holder.onHideClickListener = {
            val pageNumber = pages[it].originalPosition
            onPageClick(pageNumber)
        }
        holder.onPreviewClickListener = {
            val pageNumber = pages[it].originalPosition
            onPageLongClick(pageNumber)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisiblePageViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_visible_page, parent, false)
        return VisiblePageViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: VisiblePageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind; otherwise only the first payload is read, as
        // the Bundle built by getChangePayload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val page = pages[position]
            val payload = payloads[0] as Bundle
            for (key in payload.keySet()) {
                when (key) {
                    KEY_UPDATE_ZOOM -> {
                        holder.bindZoomLevel(page)
                    }

                    KEY_UPDATE_CROP_RECT -> {
                        holder.bindPageCropRect(page)
                    }

                    KEY_UPDATE_ROTATION -> {
                        holder.bindPageRotation(page)
                    }

                    KEY_UPDATE_SELECTION -> {
                        holder.bindSelectionFrame(page)
                    }

                    // The value is the page's zero-based index in the new list, computed by the
                    // diff callback.
                    KEY_UPDATE_ORDINAL -> {
                        val ordinalNumber = payload.getInt(KEY_UPDATE_ORDINAL)
                        holder.bindOrdinalPosition(ordinalNumber)
                    }

                    KEY_UPDATE_CLOSE_BUTTON -> {
                        holder.setHideIconVisible(hasMultiplePages())
                    }
                }
            }
        }
    }
}

/**
 * These keys are shared with VisiblePdfPagesDiffUtils, which sets them in the change payload.
 */
const val KEY_UPDATE_ZOOM = "KEY_UPDATE_ZOOM"
const val KEY_UPDATE_CROP_RECT = "KEY_UPDATE_CROP_RECT"
const val KEY_UPDATE_ROTATION = "KEY_UPDATE_ROTATION"
const val KEY_UPDATE_SELECTION = "KEY_UPDATE_SELECTION"
const val KEY_UPDATE_ORDINAL = "KEY_UPDATE_ORDINAL"
const val KEY_UPDATE_CLOSE_BUTTON = "KEY_UPDATE_CLOSE_BUTTON"
