package com.lantato.core.ext.android.keyboard

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Listens via [WindowInsetsCompat] when the IME becomes visible or hidden and invokes [callback]
 * with the updated visible state and keyboard height in pixels.
 */
class KeyboardVisibleInsetsListener : OnApplyWindowInsetsListener {
    private var isVisible = false
    /**
     * Must be set before insets are dispatched, because reading an unset callback on a visibility
     * change throws.
     */
    lateinit var callback: (visible: Boolean, height: Int) -> Unit

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // Only visibility changes are reported. Height changes while the keyboard stays visible do
        // not trigger the callback.
        if (imeVisible != isVisible) {
            isVisible = imeVisible
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            callback(imeVisible, keyboardHeight)
        }

        // The insets are returned unconsumed so other views still receive them.
        return insets
    }
}
