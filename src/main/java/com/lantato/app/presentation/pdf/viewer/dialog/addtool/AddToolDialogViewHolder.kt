/*
 * Binds one row of the add-tool dialog's list to an EditToolbarItem. bind hides the row's delete,
 * pin and drag-handle controls and shows the tool type's title. It then replaces the row's second
 * child with a newly created icon sized from dimension resources. Finally it hands the item, row
 * and icon id to AnnotationIconHelper's bindItem, along with the annotation config repository and
 * interactor.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.presentation.pdf.viewer.popups.more.adapter.AnnotationIconHelper
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbarItemViewCreator
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import io.reactivex.disposables.Disposable

class AddToolDialogViewHolder(
    itemView: View,
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor,
) : RecyclerView.ViewHolder(itemView),
    AnnotationIconHelper {

    /**
     * Generated once per holder, so the icon created on each rebind carries the same id that
     * bindItem receives.
     */
    private val viewId: Int = ViewCompat.generateViewId()
    private val iconSize: Int =
        itemView.resources.getDimensionPixelSize(R.dimen.pdf_edit_toolbar_dialog_icon_size)
    private val iconPadding: Int =
        itemView.resources.getDimensionPixelSize(R.dimen.pdf_edit_toolbar_dialog_icon_padding)

    override var disposable: Disposable? = null

    fun bind(data: EditToolbarItem, position: Int) {
        // INVISIBLE keeps the delete slot's space in the row, unlike the pin and drag handle
        // below, which are set to GONE.
        itemView.findViewById<ImageView>(R.id.delete).apply {
            visibility = View.INVISIBLE
        }

        itemView.findViewById<TextView>(R.id.name).apply {
            setText(data.type.title)
        }

        itemView.findViewById<ImageView>(R.id.pin).apply {
            visibility = View.GONE
        }

        itemView.findViewById<ImageView>(R.id.dragHandler).apply {
            visibility = View.GONE
        }

        // Replace the placeholder icon at index 1 with a freshly created tool icon
        (itemView as? ViewGroup)?.let { vg ->
            val icon = EditToolbarItemViewCreator.createView(itemView.context, data).apply {
                id = viewId
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            }
            icon.setImageResource(data.type.blueIcon)
            icon.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
            // On a recycled row, index 1 holds the icon added by the previous bind, so icons are
            // replaced rather than accumulated.
            vg.removeViewAt(1)
            vg.addView(icon, 1)
        }

        with(itemView) {
            // Runs after the swap, so viewId already names the new icon inside itemView.
            bindItem(
                annotationConfigRepository = annotationConfigRepository,
                annotationConfigInteractor = annotationConfigInteractor,
                item = data,
                itemView = this,
                viewId = viewId
            )
        }
    }

}
