package com.lantato.app.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.lantato.core.logging.printException

/**
 * A RecyclerView that tells scrolls caused by the user apart from
 * programmatic smooth scrolls.
 *
 * Scroll events are forwarded to [onUserScrollListener] only while no
 * programmatic scroll is in progress; a touch, a click or the scroll
 * becoming idle ends the programmatic scroll.
 */
class CustomScrollRecyclerView : RecyclerView {
    private var programmaticScroll: Boolean = false
    // The listener added on attach, removed again on detach so a reattach does not add a second.
    private var scrollListener: OnScrollListener? = null
    /**
     * Must be assigned before the first scroll event after attachment, or the lateinit access
     * throws.
     */
    lateinit var onUserScrollListener: OnScrollListener

    constructor(context: Context) : super(context)

    constructor(context: Context, atts: AttributeSet) : super(context, atts)

    /**
     * Scrolls a specified position to the top of the recycler view area.
     */
    fun smoothScrollPositionToTop(position: Int) {
        // Failures are logged and never rethrown to the caller.
        try {
            val smoothScroller = object : LinearSmoothScroller(context) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = position
            // The flag is set before the scroll starts so its first onScrolled is filtered. With
            // no layout manager it stays true until a touch, click or idle state clears it.
            programmaticScroll = true
            val layoutManager = layoutManager
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller)
            }
        } catch (ex: java.lang.Exception) {
            printException(Log.ERROR, ex)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!programmaticScroll) {
                    onUserScrollListener.onScrolled(recyclerView, dx, dy)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State changes are forwarded even during a programmatic scroll, so the listener
                // still sees the final SCROLL_STATE_IDLE.
                onUserScrollListener.onScrollStateChanged(recyclerView, newState)
                if (newState == SCROLL_STATE_IDLE) {
                    programmaticScroll = false
                }
            }
        }.also { scrollListener = it })
        setOnTouchListener { _, _ ->
            programmaticScroll = false
            // Returning false leaves the touch to RecyclerView's own handling; this listener only
            // clears the flag.
            return@setOnTouchListener false
        }
    }

    override fun onDetachedFromWindow() {
        scrollListener?.let { removeOnScrollListener(it) }
        super.onDetachedFromWindow()
    }

    override fun performClick(): Boolean {
        programmaticScroll = false
        return super.performClick()
    }
}
