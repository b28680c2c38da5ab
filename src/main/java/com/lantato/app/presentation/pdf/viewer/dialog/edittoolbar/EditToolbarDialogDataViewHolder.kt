/*
 * Binds one toolbar item row: its title, its pin button, a freshly created icon view and, through
 * the AnnotationIconHelper bindItem call, further icon state. The adapter calls bind on each full
 * bind and calls updateDeletability on both full and payload binds. The adapter, not this class,
 * wires the click and drag listeners.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.lantato.app.R
import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogItem.Data
import com.lantato.app.presentation.pdf.viewer.popups.more.adapter.AnnotationIconHelper
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbarItemViewCreator
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import io.reactivex.disposables.Disposable

internal class EditToolbarDialogDataViewHolder(
    itemView: View,
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor
) : EditToolbarDialogViewHolder(
    itemView
),
    AnnotationIconHelper {
    override var disposable: Disposable? = null

    /**
     * Generated once for each holder, so every replacement icon view gets the same id that is
     * handed to bindItem.
     */
    private val itemId: Int = ViewCompat.generateViewId()

    /**
     * Read once per holder and used both as the icon's width and height and as all four of its
     * paddings.
     */
    private val iconSize = itemView.resources.getDimensionPixelSize(R.dimen.pdf_edit_toolbar_dialog_icon_size)
    private val iconPadding = itemView.resources.getDimensionPixelSize(R.dimen.pdf_edit_toolbar_dialog_icon_padding)

    override fun bind(item: EditToolbarDialogItem, position: Int) {
        // The adapter only creates this holder for Data rows, so the cast holds.
        val editToolbar = (item as Data).value

        itemView.findViewById<TextView>(R.id.name).setText(editToolbar.type.title)
        // Rows that can't be pinned hide the button entirely with GONE rather than leaving a gap.
        itemView.findViewById<ImageView>(R.id.pin).visibility = if (editToolbar.isPinnable) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.pin).isSelected = editToolbar.isPin

        // Replaces the placeholder at index 1 with the item's icon view
        (itemView as? ViewGroup)?.let {
            val iconView: ImageView = EditToolbarItemViewCreator.createView(itemView.context, editToolbar)

            iconView.id = itemId
            iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)

            iconView.setImageResource(editToolbar.type.blueIcon)
            iconView.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)

            // Index 1 must exist in the row layout. Each bind discards the previous icon, so a
            // recycled holder never shows two.
            it.removeViewAt(1)
            it.addView(iconView, 1)
        }

        bindItem(
            annotationConfigRepository,
            annotationConfigInteractor,
            editToolbar,
            itemView,
            itemId
        )
    }

    override fun updateDeletability(deletable: Boolean) {
        itemView.findViewById<ImageView>(R.id.delete).apply {
            // INVISIBLE rather than GONE keeps the icon's space, so rows don't shift when delete
            // mode toggles. Disabling the icon also stops clicks from reaching the adapter's
            // listener.
            visibility = if (deletable) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            isEnabled = deletable
        }
    }
}
