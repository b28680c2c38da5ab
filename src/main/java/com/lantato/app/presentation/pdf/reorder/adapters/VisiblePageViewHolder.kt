/*
 * Shows one visible page with its preview, its 1-based original and reordered numbers, a zoom
 * label, a selection frame and a hide icon. bind sets all of these at once, while the smaller bind
 * methods refresh a single property, such as crop, rotation or zoom, on its own. Preview and hide
 * taps are passed on with the holder's adapter position, and setDragging dims the row while
 * MovePagesCallback drags it.
 */
package com.lantato.app.presentation.pdf.reorder.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.view.PagePreviewView
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation
import java.io.File

class VisiblePageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var onHideClickListener: (Int) -> Unit = {}
    var onPreviewClickListener: (Int) -> Unit = {}

    /**
     * Both click handlers drop a tap while the holder has no adapter position, for example during
     * removal.
     */
    private fun handlePreviewClick(holder: VisiblePageViewHolder, view: View) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        holder.onPreviewClickListener.invoke(holder.bindingAdapterPosition)
    }

    private fun handleHideClick(holder: VisiblePageViewHolder, view: View) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        holder.onHideClickListener.invoke(holder.bindingAdapterPosition)
    }

    fun setHideIconVisible(visible: Boolean) {
        // The icon is set to INVISIBLE rather than GONE, so hiding it keeps its space and the row
        // layout does not shift.
        itemView.findViewById<ImageView>(R.id.hidePageImageView).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun bindPageCropRect(page: PdfPageDTO) {
        itemView.findViewById<PagePreviewView>(R.id.pagePreviewView).setPageCropRect(page.cropRect)
    }

    /**
     * Takes a 0-based position; for example, 2 is shown as 3.
     */
    fun bindOrdinalPosition(position: Int) {
        itemView.findViewById<TextView>(R.id.ordinalPositionTextView).text = "${position + 1}"
    }

    fun bindPageRotation(page: PdfPageDTO) {
        itemView.findViewById<PagePreviewView>(R.id.pagePreviewView).setPageRotation(page.rotation)
    }

    fun bindSelectionFrame(page: PdfPageDTO) {
        // The frame marks pages whose isModified flag is set.
        itemView.findViewById<ImageView>(R.id.selectionFrameImageView).visibility = if (page.isModified) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun bindZoomLevel(page: PdfPageDTO) {
        // The label shows the string form of zoomLevel, while the preview gets its numeric value.
        itemView.findViewById<TextView>(R.id.pageZoomLvlTextView).text = "${page.zoomLevel}"
        itemView.findViewById<PagePreviewView>(R.id.pagePreviewView).setPageZoom(page.zoomLevel.value)
    }

    fun bind(page: PdfPageDTO, annotations: List<BaseAnnotation>, jumpButtons: List<JumpButton>) {
        itemView.findViewById<PagePreviewView>(R.id.pagePreviewView).setPageFromDto(page, annotations, jumpButtons)
        itemView.findViewById<PagePreviewView>(R.id.pagePreviewView).setOnClickListener { handlePreviewClick(this, it) }

        itemView.findViewById<ProgressBar>(R.id.renderProcessProgressBar).visibility =
            if (!File(page.previewFilePath).exists()) View.VISIBLE else View.GONE

        itemView.findViewById<TextView>(R.id.originalPagePositionTextView).text = "${page.originalPosition + 1}"

        bindZoomLevel(page)
        bindSelectionFrame(page)
        // The ordinal comes from the page's reorderedPosition, not from this row's adapter
        // position.
        bindOrdinalPosition(page.reorderedPosition)

        itemView.findViewById<ImageView>(R.id.hidePageImageView)
            .setOnClickListener { handleHideClick(this, it) }
    }

    fun setDragging(dragging: Boolean) {
        when {
            dragging -> {
                // An alpha of 0.75 marks the row being dragged, and 1 restores it.
                itemView.alpha = 0.75f
            }

            else -> {
                itemView.alpha = 1f
            }
        }
    }
}
