/*
 * Shows one hidden page in a list row. bind fills in the preview, a progress spinner and the
 * 1-based original page number. Taps on the preview are passed to onPageClickListener with the
 * holder's adapter position, and HiddenPagesAdapter replaces that listener on every bind.
 */
package com.lantato.app.presentation.pdf.reorder.adapters

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.view.PagePreviewView
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation
import java.io.File

class HiddenPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var onPageClickListener: (Int) -> Unit = {}

    /**
     * A holder that is being removed or is not laid out yet reports NO_POSITION, so a tap at that
     * moment is dropped rather than passed on as -1.
     */
    private fun handlePreviewClick(holder: HiddenPageViewHolder, view: View) {
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        holder.onPageClickListener.invoke(holder.bindingAdapterPosition)
    }

    fun bind(page: PdfPageDTO, annotations: List<BaseAnnotation>, jumpButtons: List<JumpButton>) {
        itemView.findViewById<PagePreviewView>(R.id.pagePreviewView).setPageFromDto(page, annotations, jumpButtons)
        itemView.findViewById<PagePreviewView>(R.id.pagePreviewView).setOnClickListener { handlePreviewClick(this, it) }

        // The spinner stays visible until a preview file exists on disk.
        itemView.findViewById<ProgressBar>(R.id.renderProcessProgressBar).visibility =
            if (!File(page.previewFilePath).exists()) View.VISIBLE else View.GONE

        itemView.findViewById<TextView>(R.id.originalPagePositionTextView).text = "${page.originalPosition + 1}"
    }
}
