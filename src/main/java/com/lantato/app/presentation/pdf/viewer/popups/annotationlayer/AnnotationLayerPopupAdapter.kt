/*
 * Shows annotation layers in a RecyclerView whose rows behave differently in SELECT and EDIT
 * modes. Rows change no data themselves: title taps, visibility-icon taps and moves are forwarded
 * to callbacks on the item state. New state arrives through submitUiState, which either rebinds
 * every row on a mode change or diffs old and new lists. Dragging starts from a touch on the
 * primary icon and is run by an ItemTouchHelper attached when the adapter joins a RecyclerView.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.databinding.ItemAnnotationLayerPopupBinding
import com.lantato.data.db.stringHash

class AnnotationLayerPopupAdapter : RecyclerView.Adapter<AnnotationLayerViewHolder>() {

    private fun getItem(position: Int): AnnotationLayerPopupItemUiState {
        return items[position]
    }

    private var items: List<AnnotationLayerPopupItemUiState> = listOf()

    private var uiMode = AnnotationLayerPopupUiMode.SELECT
    private val diffCallback = AnnotationLayerPopupDiffUtilCallback()

    init {
        // Ids come from hashing itemId, so an item keeps its id across reorders and rebinds.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).itemId.stringHash()
    }

    private fun onItemClick(
        holder: AnnotationLayerViewHolder,
        binding: ItemAnnotationLayerPopupBinding,
        view: View
    ) {
        when (uiMode) {
            AnnotationLayerPopupUiMode.SELECT -> {
                // The holder can be mid-removal with no adapter position; such clicks are dropped.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = getItem(position)
                item.onSelected()
            }
            AnnotationLayerPopupUiMode.EDIT -> {
                // In EDIT mode the tap only flips the row's checkbox; no item callback runs here.
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
            else -> { /* nothing */ }
        }
    }

    private fun onRemoveClick(
        holder: AnnotationLayerViewHolder,
        view: View
    ) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        getItem(position).onToggleVisibility()
    }


    /**
     * Lazy, so the helper is created on first use, whether that is attaching to the list or
     * starting a drag.
     */
    private val touchHelper by lazy {
        ItemTouchHelper(AnnotationLayerPopupItemTouchHelperCallback())
    }

    private fun onItemTouch(
        holder: AnnotationLayerViewHolder,
        view: View,
        event: MotionEvent,
    ): Boolean {
        // ACTION_DOWN on the handle starts the drag at once and consumes the touch, so no long
        // press is needed.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchHelper.startDrag(holder)
            return true
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnotationLayerViewHolder {
        val binding = ItemAnnotationLayerPopupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = AnnotationLayerViewHolder(binding)
        binding.title.setOnClickListener {
            onItemClick(holder, binding, it)
        }
        binding.visibilityIcon.setOnClickListener {
            onRemoveClick(holder, it)
        }
        binding.primaryIcon.setOnTouchListener { view, event ->
            onItemTouch(holder, view, event)
        }
        return holder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: AnnotationLayerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, uiMode)
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Only notifies the item; items here is not reordered until a new state is submitted.
        getItem(fromPosition).onMove(fromPosition, toPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitUiState(uiState: AnnotationLayerPopupUiState) {
        // A mode change alters how every row binds, so all rows are redrawn instead of diffed.
        if (uiMode != uiState.uiMode) {
            uiMode = uiState.uiMode
            items = uiState.items.toList()
            notifyDataSetChanged()
        } else {
            // oldItems must take the current list before items is replaced, or the diff would
            // compare the new list with itself.
            diffCallback.apply {
                oldItems = items
                newItems = uiState.items
            }
            items = uiState.items.toList()
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(this)
        }
    }

}
