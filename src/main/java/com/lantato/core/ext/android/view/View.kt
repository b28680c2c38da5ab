/*
 * Adjusts Android views and their layout. The margin helpers fetch the params through
 * getMarginLayoutParams, write them through applyMarginsWithStartEnd, then assign layoutParams
 * back so the view lays out again. The other helpers compute or clamp view rectangles, move an
 * EditText cursor, tie a global-layout listener to the view's attach state, and read or write
 * typed view tags. Every margin helper needs the view's layout params to be MarginLayoutParams.
 */
package com.lantato.core.ext.android.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes

fun TextView.setDrawablesRelativeWithIntrinsicBounds(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0,
) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)

/**
 * The cast throws if the params are null or of a type without margins.
 */
fun View.getMarginLayoutParams() = layoutParams as ViewGroup.MarginLayoutParams

fun EditText.getTextString() = text.toString()

/**
 * Fills the caller's Rect, so one instance can be reused across calls. It uses x and y, which
 * include translation: x=10.7 with width 50 gives left 10 and right 60.
 */
fun View.getBoundsInParent(rect: Rect): Rect {
    rect.left = this.x.toInt()
    rect.top = this.y.toInt()
    rect.right = rect.left + width
    rect.bottom = rect.top + height
    return rect
}

val View.isLayoutTransitionRunning: Boolean
    get() = this is ViewGroup && this.layoutTransition?.isRunning == true

/** Sets margins on all four sides. Horizontal and vertical adjustments are symmetric. */
fun View.setSymmetricMargins(horizontal: Int, vertical: Int) {
    setMargins(horizontal, vertical, horizontal, vertical)
}

fun View.setMargins(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) {
    val params = getMarginLayoutParams()
    params.applyMarginsWithStartEnd(left, top, right, bottom)
    layoutParams = params
}

fun ViewGroup.MarginLayoutParams.applyMarginsWithStartEnd(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) {
    // Writes start and end as well, so the relative margins always hold the same values as left
    // and right, whatever the layout direction.
    setMargins(left, top, right, bottom)
    marginStart = left
    marginEnd = right
}

/** Sets the start and end margins and keeps the top and bottom ones. */
fun View.setHorizontalMargins(start: Int, end: Int) {
    val params = getMarginLayoutParams()
    params.applyMarginsWithStartEnd(start, params.topMargin, end, params.bottomMargin)
    layoutParams = params
}

/** Moves the view by x and y so that it lies inside bounds where it fits. */
fun View.applyBounds(bounds: Rect) {
    // The upper limit never drops below the lower one, so a view larger than the bounds is pinned
    // to the left or top edge. For example, left 0, right 100 and width 150 give x=0.
    x = x.coerceIn(bounds.left.toFloat(), maxOf(bounds.left, bounds.right - width).toFloat())
    y = y.coerceIn(bounds.top.toFloat(), maxOf(bounds.top, bounds.bottom - height).toFloat())
}

/**
 * Combines the layout position (left, top) with the measured size, not the laid-out size. Each
 * read allocates a new Rect, while fillMeasuredBounds reuses the Rect it is given.
 */
val View.measuredBounds: Rect get() = fillMeasuredBounds(Rect())
fun View.fillMeasuredBounds(rect: Rect): Rect {
    rect.set(left, top, left + measuredWidth, top + measuredHeight)
    return rect
}


fun EditText.setTextAndMoveCursorToEnd(text: CharSequence) {
    setText(text)
    // Uses the length of the text that was passed in, not the text stored afterwards.
    setSelection(text.length)
}

/**
 * Adds the listener on every attach and removes it on every detach, so it is not kept registered
 * while the view is off the window.
 */
fun View.bindGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) =
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    })

/**
 * Wraps the lambda in one listener object, so the same instance is added and later removed.
 */
fun View.bindGlobalLayoutCallback(listener: () -> Unit) =
    bindGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener(listener))

fun EditText.moveCursorToEnd() = setSelection(getTextString().length)

/**
 * The cast is unchecked, so a tag of another type fails where the value is used, not here.
 */
@Suppress("UNCHECKED_CAST")
fun <T> View.getViewTag(id: Int) = getTag(id) as T?
fun <T : Any> View.setViewTag(id: Int, tag: T) = setTag(id, tag)
