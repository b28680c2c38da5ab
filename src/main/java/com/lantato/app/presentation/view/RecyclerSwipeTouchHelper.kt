/*
 * Swipes a RecyclerView item by moving only its child with id foreground_view, so whatever lies
 * behind it in the item layout shows through. Each drawing, selection and clear call from
 * ItemTouchHelper is redirected to that child through the default UI util. A finished swipe is
 * reported through swipeAction with the holder, direction and adapter position.
 */
package com.lantato.app.presentation.view

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R

/**
 * callback triggered for recycler view's swipe actions
 */
class RecyclerSwipeTouchHelper(dragDirs: Int, swipeDirs: Int) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * called by a new action from swipe
     *  : consumer<First, Second, Third>
     *
     *  First =  ViewHolder value
     *  Second = swipe direction value
     *  Third =  adapter index
     */
    var swipeAction: (RecyclerView.ViewHolder, Int, Int) -> Unit = { _, _, _ -> }
    private var swipeEnabled = true

    /**
     * Reports every move as accepted without changing the adapter or its data.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = true

    /**
     * ItemTouchHelper passes null when the selection ends, which the safe call skips.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        viewHolder?.run {
            getDefaultUIUtil().onSelected(itemView.findViewById(R.id.foreground_view))
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition is read when the swipe completes and is RecyclerView.NO_POSITION (-1) if
        // the holder is no longer bound.
        swipeAction(viewHolder, direction, viewHolder.adapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        getDefaultUIUtil().clearView(viewHolder.itemView.findViewById(R.id.foreground_view))
    }

    override fun isItemViewSwipeEnabled() = swipeEnabled

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // Only the foreground child is translated, so a dX of -120 slides it 120 px left while the
        // rest of itemView stays in place.
        getDefaultUIUtil().onDraw(
            c, recyclerView, viewHolder.itemView.findViewById(R.id.foreground_view),
            dX, dY, actionState, isCurrentlyActive
        )
    }

    override fun onChildDrawOver(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        getDefaultUIUtil().onDrawOver(
            c, recyclerView, viewHolder.itemView.findViewById(R.id.foreground_view),
            dX, dY, actionState, isCurrentlyActive
        )
    }

}
