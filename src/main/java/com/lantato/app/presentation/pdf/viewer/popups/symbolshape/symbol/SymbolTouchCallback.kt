/*
 * Turns RecyclerView drag gestures into three callbacks: a start signal on the first move of a
 * drag, a from/to position pair on each move, and a finish signal when the dragged view is
 * released. The idle flag links them, so onMoveStarted fires once per drag and clearView rearms it
 * for the next one.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

/**
 * getMovementFlags below does not read these flags; it allows drag in all four directions and no
 * swipe.
 */
class SymbolTouchCallback: ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
) {
    private var onMoveStarted: () -> Unit = { }
    private var onMove: (fromPosition: Int, toPosition: Int) -> Unit = { _, _ -> }
    private var onDragFinished: () -> Unit = { }
    private var idle = true

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    fun setOnMoveStarted(action: () -> Unit) {
        onMoveStarted = action
    }

    fun setOnMove(action: (fromPosition: Int, toPosition: Int) -> Unit) {
        onMove = action
    }

    fun setOnDragFinished(action: () -> Unit) {
        onDragFinished = action
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        idle = true
        // Runs on every release, even when the item never passed over another one and
        // onMoveStarted did not fire.
        onDragFinished()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // The add button cannot be moved
        if (viewHolder is AddSymbolHolder)
            return 0
        return makeFlag(
            ItemTouchHelper.ACTION_STATE_DRAG,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        if (idle) {
            onMoveStarted()
            idle = false
        }
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (isLoggable(Log.DEBUG, "MOVE")) {
            logMultiline(Log.DEBUG, "MOVE", "$from $to")
        }
        // NO_POSITION is reported while the adapter has pending changes; returning false tells
        // ItemTouchHelper the move did not happen.
        if (from != RecyclerView.NO_POSITION && to != RecyclerView.NO_POSITION) {
            onMove(from, to)
            return true
        }

        return false
    }
}
