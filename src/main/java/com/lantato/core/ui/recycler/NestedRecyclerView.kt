/*
 * A vertical RecyclerView that also acts as a nested-scrolling parent, so that a scrolling child
 * inside it decides, gesture by gesture, which view scrolls. onNestedScrollAccepted records the
 * child's target and resets the flags, and onNestedScroll sets them from how much scroll the child
 * consumed. dispatchTouchEvent reads the flags to re-dispatch an event with interception allowed,
 * and onStopNestedScroll clears them.
 */
package com.lantato.core.ui.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.view.NestedScrollingParent
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

open class NestedRecyclerView : RecyclerView, NestedScrollingParent {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var nestedTarget: View? = null
    private var scrolledByTarget: Boolean = false
    private var interceptDisallowed = false
    private var dispatchingTouch = false

    /**
     * While a nested target is active, the first pass turns off interception so the event reaches
     * the child. If no view handled it, or the child could not scroll any further, the same event
     * is dispatched a second time with interception allowed so this list can take it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val isNested = nestedTarget != null
        if (isNested) {
            dispatchingTouch = true
        }
        var result = super.dispatchTouchEvent(ev)
        if (isNested) {
            dispatchingTouch = false
            if (!result || interceptDisallowed) {
                result = super.dispatchTouchEvent(ev)
            }
        }
        return result
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return !dispatchingTouch && super.onInterceptTouchEvent(e)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Only the first report of a gesture counts. Once the target has consumed vertical scroll,
        // scrolledByTarget stops further reports from changing the flags until the nested scroll
        // stops.
        if (target == nestedTarget && !scrolledByTarget) {
            if (dyConsumed != 0) {
                scrolledByTarget = true
                interceptDisallowed = false
            } else if (dyConsumed == 0 && dyUnconsumed != 0) {
                interceptDisallowed = true
                target.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        val supportedAxes = ViewCompat.SCROLL_AXIS_VERTICAL
        if (axes and supportedAxes != 0) {
            nestedTarget = target
            scrolledByTarget = false
            interceptDisallowed = false
        }
        super.onNestedScrollAccepted(child, target, axes)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        val supportedAxes = ViewCompat.SCROLL_AXIS_VERTICAL
        return axes and supportedAxes != 0
    }

    override fun onStopNestedScroll(child: View) {
        super.onStopNestedScroll(child)
        nestedTarget = null
        scrolledByTarget = false
        interceptDisallowed = false
    }
}
