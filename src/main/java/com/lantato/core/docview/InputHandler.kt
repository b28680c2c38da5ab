/*
 * IOComponent that can consume a touch event; returning true makes it the engine's active handler.
 */
package com.lantato.core.docview

import android.view.MotionEvent

interface InputHandler : IOComponent {
    fun handleInput(event: MotionEvent, toIgnore: Float? = null): Boolean
}
