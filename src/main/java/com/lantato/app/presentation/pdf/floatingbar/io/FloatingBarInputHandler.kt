/*
 * Drags a view under the finger: on press it records where inside the view the touch landed, and
 * on each move it places the view so that point stays under the finger, clamped to the shared
 * coordinates' bounds. Moves depend on the offset stored by the preceding press, so ACTION_DOWN
 * has to come first. Each step then calls its press, move or release callback.
 */
package com.lantato.app.presentation.pdf.floatingbar.io

import android.view.MotionEvent
import android.view.View
import com.lantato.app.presentation.pdf.floatingbar.coordinates.FloatingBarCoordinates
import com.lantato.core.ext.android.view.applyBounds

/** Изменение позиции плавающей кнопки.  */
class FloatingBarInputHandler(
    private var coordinates: FloatingBarCoordinates,
    private var onPress: () -> Unit,
    private var onMove: () -> Unit,
    private var onRelease: () -> Unit
) : View.OnTouchListener {

    private fun handleDown(view: View, event: MotionEvent) {
        coordinates.touchOffset.x = event.x
        coordinates.touchOffset.y = event.y
        onPress()
    }

    private fun handleMove(view: View, event: MotionEvent) {
        // A touch at x=20 inside the view with rawX=300 puts the view at x=280.
        view.x = event.rawX - coordinates.touchOffset.x
        view.y = event.rawY - coordinates.touchOffset.y
        view.applyBounds(coordinates.bounds)
        view.invalidate()
        onMove()
    }
    private fun handleUp(view: View, event: MotionEvent) {
        onRelease()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> handleDown(view, event)
            MotionEvent.ACTION_MOVE -> handleMove(view, event)
            // Cancel is handled as a release, so onRelease still runs when the gesture is taken
            // away.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> handleUp(view, event)
            else -> return false
        }
        return true
    }

}
