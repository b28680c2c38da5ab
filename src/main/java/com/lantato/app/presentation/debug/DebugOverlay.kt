/*
 * Removes the debug overlay view, located by its shared generated id, from an activity's window
 * decor view; it does nothing if the overlay is absent.
 */
package com.lantato.app.presentation.debug

import android.app.Activity
import android.view.View
import android.view.ViewGroup

private fun findOverlayView(container: ViewGroup) : View? {
    return container.findViewById<View>(DebugOverlayCallback.viewId)
}

fun Activity.removeDebugOverlay(
) {
    val layoutContainer = window.decorView as ViewGroup
    findOverlayView(layoutContainer)?.also {
        layoutContainer.removeView(it)
    }
}
