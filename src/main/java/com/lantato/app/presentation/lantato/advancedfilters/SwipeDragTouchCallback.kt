/*
 * Lets a RecyclerView list reorder rows by vertical drag and act on rows by left swipe, where each
 * row has a foreground layer that moves and a background layer shown underneath. ItemTouchHelper
 * drives the callbacks. onMove reports every step of a drag and records it in a tracker.
 * clearView, at gesture end, sends one drop event with the drag's start and final positions.
 * onSwiped forwards swipes, and both gestures stay off until the matching setter enables them.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lantato.app.R

class SwipeDragTouchCallback(
    dragDirs: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    swipeDirs: Int = ItemTouchHelper.LEFT,
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Both flags start false, so neither long-press drag nor swipe works until the setters switch
     * them on; isLongPressDragEnabled and isItemViewSwipeEnabled read them.
     */
    private var isLongPressDragEnabledBoolean = false
    private var isItemSwipeEnabledBoolean = false

    /**
     * Listeners default to no-ops, so the callbacks can invoke them before any setter has been
     * called.
     */
    private var onSwipeListener: (ViewHolder, Int, Int) -> Unit = { _, _, _ -> }
    private var onMoveListener: (Int, Int) -> Unit = { _, _ -> }
    private var onDropListener: (Int, Int) -> Unit = { _, _ -> }

    /**
     * Collapses the many per-step onMove calls of one drag into a single from/to pair for the drop
     * listener.
     */
    private val positionTracker = DragPositionTracker()

    fun setItemSwipeEnabled(isItemSwipeEnabled: Boolean) {
        this.isItemSwipeEnabledBoolean = isItemSwipeEnabled
    }

    fun setOnDropListener(onDropListener: (from: Int, to: Int) -> Unit) {
        this.onDropListener = onDropListener
    }

    fun setOnMoveListener(onMoveListener: (from: Int, to: Int) -> Unit) {
        this.onMoveListener = onMoveListener
    }

    fun setOnSwipeListener(onSwipeListener: (viewHolder: ViewHolder, direction: Int, dropTo: Int) -> Unit) {
        this.onSwipeListener = onSwipeListener
    }

    fun setLongPressDragEnabled(isDraggingEnabled: Boolean) {
        this.isLongPressDragEnabledBoolean = isDraggingEnabled
    }

    /**
     * Remembers the first source position and the latest target position of the drag in progress;
     * NO_POSITION in a field means nothing has been recorded there yet.
     */
    private class DragPositionTracker {

        private val noPosition: Int = RecyclerView.NO_POSITION

        private var fromPosition = noPosition
        private var toPosition = noPosition

        fun recordMove(from: Int, to: Int) {
            // Only the first move of a drag sets the origin, e.g. moves 2→3 then 3→4 leave from=2,
            // to=4.
            if (fromPosition == noPosition) {
                fromPosition = from
            }
            toPosition = to
        }

        fun notifyDrop(onDropEvent: (from: Int, to: Int) -> Unit) {
            // No event fires when nothing moved or the row returned to its start, e.g. 2→3 then
            // 3→2 gives from=2, to=2, so the drop is silent.
            if (fromPosition != noPosition && toPosition != noPosition && fromPosition != toPosition) {
                onDropEvent(fromPosition, toPosition)
            }
            // Both fields are reset after every call, so the next drag starts from scratch.
            toPosition = noPosition
            fromPosition = noPosition
        }
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        // The third argument is the row's adapter position, read at the moment of the swipe.
        onSwipeListener(viewHolder, direction, viewHolder.adapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        // Resets the translation that swipe drawing applied to the foreground, since only that
        // view was moved.
        val foreground = viewHolder.itemView.findViewById<View>(R.id.foregroundLayout)
        getDefaultUIUtil().clearView(foreground)
        super.clearView(recyclerView, viewHolder)
        // Runs once the gesture finishes, so the drop listener gets one event per drag rather than
        // one per step.
        positionTracker.notifyDrop(onDropListener)
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        // viewHolder is null when the selection ends, and then nothing is done here.
        viewHolder?.run {
            val foreground = itemView.findViewById<View>(R.id.foregroundLayout)
            val background = itemView.findViewById<View>(R.id.backgroundLayout)

            // The background is hidden while dragging so only the moving row shows, and kept
            // visible for swipes, where the sliding foreground reveals it.
            background.visibility =
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) View.GONE else View.VISIBLE

            getDefaultUIUtil().onSelected(foreground)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // For swipes only the foreground is translated by dX, exposing the background; other
        // states fall back to moving the whole row.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val foreground = viewHolder.itemView.findViewById<View>(R.id.foregroundLayout)
            getDefaultUIUtil().onDraw(
                c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive
            )
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Mirrors onChildDraw, so the overlay pass targets the same view as the main pass.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val foreground = viewHolder.itemView.findViewById<View>(R.id.foregroundLayout)
            getDefaultUIUtil().onDrawOver(
                c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive
            )
        } else {
            super.onChildDrawOver(
                c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
            )
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // No reordering happens here; the listener is only told the positions, and returning true
        // makes ItemTouchHelper treat the move as done.
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition

        positionTracker.recordMove(from, to)
        onMoveListener(from, to)

        return true
    }

    override fun isLongPressDragEnabled(): Boolean {
        return isLongPressDragEnabledBoolean
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return isItemSwipeEnabledBoolean
    }
}
