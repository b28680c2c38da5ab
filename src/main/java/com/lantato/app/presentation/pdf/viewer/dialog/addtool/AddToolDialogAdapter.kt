/*
 * Shows the tool items of the add-tool dialog in a RecyclerView list and forwards row clicks to a
 * listener. setItems replaces the whole list. Each row is inflated with the annotation config
 * repository and interactor. A click is mapped back to its item through the holder's position at
 * the moment of the click.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lantato.app.R
import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.core.ext.android.inflateView
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.repository.annotation.AnnotationConfigRepository

import javax.inject.Inject

class AddToolDialogAdapter @Inject constructor(
        private val annotationConfigRepository: AnnotationConfigRepository,
        private val annotationConfigInteractor: AnnotationConfigInteractor
) : RecyclerView.Adapter<AddToolDialogViewHolder>() {
    /**
     * The list is replaced as a whole in setItems and is never changed in place.
     */
    private var items: List<EditToolbarItem> = mutableListOf()
    /**
     * The default does nothing, so clicks made before a listener is assigned are ignored.
     */
    var onItemClickListener: (View, EditToolbarItem) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: AddToolDialogViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddToolDialogViewHolder {
        val viewHolder = AddToolDialogViewHolder(
                parent.inflateView(R.layout.item_edit_toolbar_dialog_data),
                annotationConfigRepository,
                annotationConfigInteractor
        )
        // The listener is set once for each holder, and the position is read when the click
        // happens, so a recycled holder reports the item it currently shows.
        viewHolder.itemView.setOnClickListener { view: View ->
            val position = viewHolder.bindingAdapterPosition
            // Clicks are dropped when the position is missing (NO_POSITION, -1) or no longer
            // inside the current list.
            val item = items.getOrNull(position) ?: return@setOnClickListener
            onItemClickListener(view, item)
        }
        return viewHolder
    }

    fun setItems(newList: List<EditToolbarItem>) {
        items = newList

        // There is no diffing, so any new list redraws every row.
        notifyDataSetChanged()
    }
}
