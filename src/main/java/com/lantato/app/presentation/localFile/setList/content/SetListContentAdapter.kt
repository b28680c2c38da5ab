/*
 * Shows set-list entries in a RecyclerView, picking one of two row layouts per item by whether its
 * uiType is INVALID, and passes clicks and drags to lambda callbacks that the owner sets. New data
 * enters only through updateUiState. A change of mode rebinds every row; otherwise a DiffUtil pass
 * compares the held list with the incoming one. Touching a row's icon starts a drag. The drag
 * callback tells the owner, then swaps the held list itself, so the shown order and the diff
 * baseline stay in step. The touch helper is bound when the adapter attaches to a RecyclerView.
 */
package com.lantato.app.presentation.localFile.setList.content

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.databinding.ItemSetListContentInvalidBinding
import com.lantato.app.databinding.ItemSetListContentValidBinding
import java.util.Collections
import javax.inject.Inject

class SetListContentAdapter @Inject constructor() : RecyclerView.Adapter<SetListContentViewHolder>() {

    private val diffUtilCallback = SetListContentDiffUtilCallback()

    private var uiMode = SetListContentUiMode.VIEW

    /**
     * Always replaced as a whole with a fresh list, never changed in place, so the list given to
     * the diff callback as oldItems stays as it was.
     */
    private var items: List<SetListContentItemUiState> = mutableListOf()

    var onItemClick: (position: Int) -> Unit = {}
    var onInfoClick: (position: Int) -> Unit = {}
    var onDownloadClick: (position: Int) -> Unit = {}
    var onRemoveClick: (position: Int) -> Unit = {}
    var onItemMove: (fromPosition: Int, toPosition: Int) -> Unit = { _,_ -> }

    private val itemTouchHelper = ItemTouchHelper(SetListContentItemTouchHelperCallback { draggedFrom, draggedTo ->
        onItemMove(draggedFrom, draggedTo)
        // The owner is told first, then the swap is made on a copy and shown. The next
        // updateUiState then diffs against the reordered list rather than the old order.
        items = items.toMutableList().apply { Collections.swap(this, draggedFrom, draggedTo) }
        notifyItemMoved(draggedFrom, draggedTo)
    })

    init {
        setHasStableIds(false)
    }

    fun updateUiState(uiState: SetListContentUiState) {
        // bind takes the mode, but the diff only compares items, so a mode change alone would
        // leave rows drawn in the old mode.
        if (uiMode != uiState.uiMode) {
            notifyDataSetChanged()
        }
        else {
            // Both lists must be set on the shared callback before calculateDiff runs, and the
            // diff is sent while items still holds the old list.
            diffUtilCallback.oldItems = items
            diffUtilCallback.newItems = uiState.items
            DiffUtil.calculateDiff(diffUtilCallback).dispatchUpdatesTo(this)
        }
        uiMode = uiState.uiMode
        // A copy keeps later changes to the caller's list from changing what the adapter holds.
        items = uiState.items.toList()
    }

    /**
     * Resets every callback to a no-op, so the adapter drops the owner's lambdas. Row listeners
     * read these properties when tapped, so they go quiet too.
     */
    fun clear() {
        onItemClick = {}
        onInfoClick = {}
        onDownloadClick = {}
        onRemoveClick = {}
        onItemMove = { _,_ -> }
    }

    override fun getItemCount() = items.size

    /**
     * Any uiType other than INVALID uses the valid layout.
     */
    override fun getItemViewType(position: Int) = if (itemAt(position).uiType != SetListContentItemUiType.INVALID) {
        VALID_VIEW_TYPE
    } else {
        INVALID_VIEW_TYPE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private fun itemAt(position: Int) = items[position]

    override fun onBindViewHolder(holder: SetListContentViewHolder, position: Int) {
        holder.bind(uiMode, itemAt(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SetListContentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            INVALID_VIEW_TYPE -> {
                val binding = ItemSetListContentInvalidBinding.inflate(layoutInflater, parent, false)
                // The holder label lets the touch listener, inside binding.apply, hand the holder
                // itself to startDrag.
                SetListContentInvalidViewHolder(binding).apply holder@{
                    binding.apply {
                        // bindingAdapterPosition is read at click time, so it reflects moves since
                        // binding. It may be RecyclerView.NO_POSITION while the row is being
                        // removed.
                        root.setOnClickListener { onItemClick(bindingAdapterPosition) }
                        removeIcon.setOnClickListener { onRemoveClick(bindingAdapterPosition) }
                        // A press on the icon starts the drag at once. Consuming ACTION_DOWN keeps
                        // the gesture; every other action returns false.
                        icon.setOnTouchListener { _, event ->
                            when (event.actionMasked) {
                                MotionEvent.ACTION_DOWN -> {
                                    itemTouchHelper.startDrag(this@holder)
                                    return@setOnTouchListener true
                                }
                            }
                            return@setOnTouchListener false
                        }
                    }
                }
            }
            VALID_VIEW_TYPE -> {
                val binding = ItemSetListContentValidBinding.inflate(layoutInflater, parent, false)
                SetListContentValidViewHolder(binding).apply holder@{
                    binding.apply {
                        root.setOnClickListener { onItemClick(bindingAdapterPosition) }
                        infoIcon.setOnClickListener { onInfoClick(bindingAdapterPosition) }
                        downloadFile.setOnClickListener { onDownloadClick(bindingAdapterPosition) }
                        removeIcon.setOnClickListener { onRemoveClick(bindingAdapterPosition) }
                        icon.setOnTouchListener { _, event ->
                            when (event.actionMasked) {
                                MotionEvent.ACTION_DOWN -> {
                                    itemTouchHelper.startDrag(this@holder)
                                    return@setOnTouchListener true
                                }
                            }
                            return@setOnTouchListener false
                        }
                    }
                }
            }
            else -> {
                // getItemViewType only yields the two constants below, so any other value is a
                // mismatch.
                throw IllegalStateException("SetListContentAdapter doesn't support view type: $viewType")
            }
        }
    }

    companion object {
        private const val VALID_VIEW_TYPE = 0
        private const val INVALID_VIEW_TYPE = 1
    }
}
