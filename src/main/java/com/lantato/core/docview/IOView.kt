/*
 * Android View that passes renderer and handler registration to an IODelegateEngine, paints the
 * renderers in onDraw, and sends each touch event to the engine's dispatcher with logging before
 * and after.
 */
package com.lantato.core.docview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lantato.core.ext.android.logTouchResult
import com.lantato.core.ext.android.logTouchStart

@Suppress("LeakingThis")
open class IOView : View, IODelegate {

    private val delegate = IODelegateEngine()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Renderers come first, then handlers; an object registered in both lists appears twice.
     */
    val ioComponents: Sequence<IOComponent>
        get() = delegate.ioComponents

    override fun addInputHandler(inputHandler: InputHandler, front: Boolean) {
        delegate.addInputHandler(inputHandler, front)
    }

    override fun addRenderer(renderer: Renderer, front: Boolean) {
        delegate.addRenderer(renderer, front)
    }

    override fun onDraw(canvas: Canvas) {
        delegate.drawRenderers(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val c = javaClass.simpleName
        val m = "onTouchEvent"
        val ln = 3
        logTouchStart(c, m, ev, ln)
        // Android receives whatever logTouchResult returns when it is given the dispatch result.
        return delegate.dispatchInput(ev).let { logTouchResult(c, m, ev, ln, it) }
    }
}
