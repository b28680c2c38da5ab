/*
 * Backs the edit-toolbar settings list, where rows of toolbar items are split by visibility
 * divider rows and can be reordered by dragging, pinned or deleted. Drags start from a data row's
 * handle through the attached ItemTouchHelper, whose callback calls moveItem. moveItem rewrites
 * order or visibility on the shared EditToolbarItem objects before moving the row. The list passed
 * to setItems is kept and changed in place, and removals and long clicks are reported through the
 * registered callbacks.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogItem.Data
import com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarDialogItem.Visibility
import com.lantato.core.ext.android.describeResource
import com.lantato.core.ext.android.inflateView
import com.lantato.core.ext.common.collections.moveElement
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import javax.inject.Inject

class EditToolbarDialogAdapter @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository,
    private val annotationConfigInteractor: AnnotationConfigInteractor,
) : RecyclerView.Adapter<EditToolbarDialogViewHolder>() {

    /**
     * Same instance the caller passed to setItems, so moves and removals here also change the
     * caller's list.
     */
    private var items: MutableList<EditToolbarDialogItem> = mutableListOf()

    private var onItemLongClick: (View, EditToolbarDialogItem) -> Unit = { _, _ -> }

    private var onItemRemoved: (EditToolbarDialogItem) -> Unit = {}

    /**
     * Last value given to setDeletable; it is applied again on every full bind so newly bound rows
     * match.
     */
    private var deletable: Boolean = false

    override fun getItemCount(): Int = items.size

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate the type
     * directly.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Data -> R.layout.item_edit_toolbar_dialog_data
        is Visibility -> R.layout.item_edit_toolbar_dialog_visibility
    }

    /**
     * Swapping two data rows exchanges their order values, and dropping a data row onto a divider
     * recomputes its visibility. Either way the list element is then moved, so positions match
     * what the drag shows.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        val fromItem = items[fromPosition]
        val toItem = items[toPosition]

        if (fromItem is Data && toItem is Data) {
            swapOrder(fromItem, toItem)
        } else if (fromItem is Data && toItem is Visibility) {
            updateDataVisibility(fromItem, fromPosition)
        }

        items.moveElement(fromPosition, toPosition)

        notifyItemMoved(fromPosition, toPosition)
    }

    private fun updateDataVisibility(item: Data, fromPosition: Int) {
        // Example: with the hidden divider at 3, a row dragged from 2 onto it gets false and lands
        // below it, while one dragged from 4 gets true and lands above it. If no hidden divider
        // exists, the index is -1 and every row is marked visible.
        val firstInvisiblePosition = items.indexOfFirst { it is Visibility && !it.isVisible }
        item.value.isVisible = fromPosition > firstInvisiblePosition
    }

    private fun swapOrder(fromItem: Data, toItem: Data) {
        val temp = fromItem.value.order
        fromItem.value.order = toItem.value.order
        toItem.value.order = temp
    }

    override fun onBindViewHolder(holder: EditToolbarDialogViewHolder, position: Int) {
        holder.bind(items[position], position)
        holder.updateDeletability(deletable)
    }

    override fun onBindViewHolder(
        holder: EditToolbarDialogViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // setDeletable sends a Boolean payload, so that rebind only toggles the delete icon. Any
        // other payload is ignored, and no payload means a full bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else payloads.first().let { it as? Boolean }?.let { holder.updateDeletability(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditToolbarDialogViewHolder =
        when (viewType) {
            R.layout.item_edit_toolbar_dialog_data -> {
                val holder = EditToolbarDialogDataViewHolder(
                    parent.inflateView(viewType),
                    annotationConfigRepository,
                    annotationConfigInteractor
                )

                // Listeners are set once per holder and read bindingAdapterPosition at click time,
                // since the holder is rebound to other positions.
                holder.itemView.setOnLongClickListener {
                    items.getOrNull(holder.bindingAdapterPosition)?.let { item -> onItemLongClick(it, item) }
                    true
                }

                holder.itemView.findViewById<ImageView>(R.id.delete).setOnClickListener {
                    removeItem(holder.bindingAdapterPosition)
                }

                // The pin view's selected state mirrors isPin from bind, so a click stores the
                // opposite value.
                holder.itemView.findViewById<ImageView>(R.id.pin).setOnClickListener {
                    setItemPinned(holder.bindingAdapterPosition, !it.isSelected)
                }

                // Drags start only here, on touch-down of the handle, because the callback turns
                // long-press dragging off. Divider rows get no handle listener and cannot start a
                // drag.
                holder.itemView.findViewById<ImageView>(R.id.dragHandler).setOnTouchListener { _, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            itemTouchHelper.startDrag(holder)
                            true
                        }
                        else -> false
                    }
                }

                holder
            }
            R.layout.item_edit_toolbar_dialog_visibility -> EditToolbarDialogVisibilityViewHolder(
                parent.inflateView(
                    viewType
                )
            )
            else -> error("Forget to handle new type (${parent.resources.describeResource(viewType)})? ")
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Needed for startDrag and onMove to work; the helper's callback casts the RecyclerView's
        // adapter back to this class.
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    fun setItems(newList: MutableList<EditToolbarDialogItem>) {
        this.items = newList
        notifyDataSetChanged()
    }

    private fun removeItem(bindingAdapterPosition: Int) {
        // A click can arrive after the row has left the adapter, when the position is NO_POSITION.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // The callback runs before removal, so it still sees the item at its old index.
        onItemRemoved(items[bindingAdapterPosition])
        items.removeAt(bindingAdapterPosition)
        notifyItemRemoved(bindingAdapterPosition)
    }

    private fun setItemPinned(bindingAdapterPosition: Int, pinned: Boolean) {
        // Only data holders wire the pin button, so the Data cast below holds for clicks that come
        // from them.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        (items[bindingAdapterPosition] as Data).value.isPin = pinned

        notifyItemChanged(bindingAdapterPosition)
    }

    /**
     * Created during construction, before any holder or attachment can use it.
     */
    private val itemTouchHelper = ItemTouchHelper(EditToolbarDialogItemTouchHelperCallback())

    fun setDeletable(deletable: Boolean) {
        this.deletable = deletable

        // The flag is passed as the payload, so every row takes the partial-bind path.
        notifyItemRangeChanged(0, itemCount, deletable)
    }

    fun setOnItemRemoved(onItemRemoved: (EditToolbarDialogItem) -> Unit) {
        this.onItemRemoved = onItemRemoved
    }

    fun setOnItemLongClick(onItemLongClick: (View, EditToolbarDialogItem) -> Unit) {
        this.onItemLongClick = onItemLongClick
    }
}
