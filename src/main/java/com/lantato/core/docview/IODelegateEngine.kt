/*
 * Keeps ordered lists of renderers and input handlers, paints the renderers in list order and
 * routes each touch event to the first handler that accepts it. activeHandler remembers which
 * handler took the previous event, so a handler that loses the stream is sent a cancel.
 */
package com.lantato.core.docview

import android.graphics.Canvas
import android.view.MotionEvent
import com.lantato.core.ext.android.createCancelEvent

class IODelegateEngine : IODelegate {

    private val renderers = mutableListOf<Renderer>()

    private val inputHandlers = mutableListOf<InputHandler>()

    private var activeHandler: InputHandler? = null

    val ioComponents: Sequence<IOComponent>
        get() = renderers.asSequence() + inputHandlers.asSequence()

    fun dispatchInput(ev: MotionEvent): Boolean {
        val lastActiveHandler = activeHandler
        // firstOrNull stops at the first true result, so handlers later in the list never see this
        // event.
        val newActiveHandler = inputHandlers.firstOrNull {
            it.isEnabled && it.isVisible && it.handleInput(ev)
        }
        // This also runs when no handler takes the event, and the old handler receives the cancel
        // only after the new one has already handled ev.
        if (lastActiveHandler != null && lastActiveHandler != newActiveHandler) {
            lastActiveHandler.handleInput(createCancelEvent(ev))
        }
        activeHandler = newActiveHandler
        return newActiveHandler != null
    }

    override fun addInputHandler(inputHandler: InputHandler, front: Boolean) {
        if (front) inputHandlers.add(0, inputHandler) else inputHandlers.add(inputHandler)
    }

    /**
     * Index 0 makes this renderer draw first, so renderers added later paint over it.
     */
    override fun addRenderer(renderer: Renderer, front: Boolean) {
        if (front) renderers.add(0, renderer) else renderers.add(renderer)
    }

    fun drawRenderers(canvas: Canvas) {
        for (renderer in renderers) {
            if (renderer.isEnabled && renderer.isVisible) {
                renderer.draw(canvas)
            }
        }
    }
}
