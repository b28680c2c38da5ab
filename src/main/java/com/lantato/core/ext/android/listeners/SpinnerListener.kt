package com.lantato.core.ext.android.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/**
 * Sets an [AdapterView.OnItemSelectedListener] to this [Spinner] object that handles
 * the item selection action.  [Spinner] objects call this listener for
 * each item actual selection, and on initial list creation.  This method handles
 * the initial listener callback so that the listener behaves just as it will
 * with future calls from direct user selection.
 *
 * @param listener the callback action for a valid item selection
 */
inline fun Spinner.setItemListener(crossinline listener: (position: Int) -> Unit) {
    // This replaces any existing item listener. The flag lives in this object, so calling
    // setItemListener again resets it and skips the next callback too.
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        /**
         * Whether the initial position has been selected.
         */
        var initialSelected = false

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The first callback is always dropped, whatever caused it. Every later one, user or
            // programmatic, reaches listener.
            if (initialSelected) {
                listener(position)
            } else {
                initialSelected = true
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            //no-op
        }
    }
}
