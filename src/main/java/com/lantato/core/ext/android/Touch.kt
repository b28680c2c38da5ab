/*
 * Turns key and motion events into readable log strings, converts touch coordinates to points and
 * sorts motion events into TouchEvent types. describeMotionEvent joins motionActionName with the
 * event's local point. toTouchEvent wraps the live event. useCopy gives a block its own copy and
 * recycles it afterwards.
 */
package com.lantato.core.ext.android

import android.graphics.PointF
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

// Extensions
fun KeyEvent.keyActionName(): String {
    // Unmatched actions fall back to their numeric value.
    return when (action) {
        KeyEvent.ACTION_DOWN -> "ACTION_DOWN"
        KeyEvent.ACTION_UP -> "ACTION_UP"
        KeyEvent.ACTION_MULTIPLE -> "ACTION_MULTIPLE"
        else -> action.toString()
    }
}

fun MotionEvent.motionActionName(): String {
    // Pointer actions report the pointer id, not its index.
    return when (actionMasked) {
        MotionEvent.ACTION_DOWN -> "Down"
        MotionEvent.ACTION_UP -> "Up"
        MotionEvent.ACTION_MOVE -> "Move"
        MotionEvent.ACTION_CANCEL -> "Cancel"
        MotionEvent.ACTION_OUTSIDE -> "Outside"
        // actionMasked strips the pointer index bits, so every pointer's down lands here, and
        // actionIndex picks the pointer. For example, a second finger with id 1 gives "Pointer
        // down (#1)".
        MotionEvent.ACTION_POINTER_DOWN -> "Pointer down (#${getPointerId(actionIndex)})"
        MotionEvent.ACTION_POINTER_UP -> "Pointer up (#${getPointerId(actionIndex)})"
        MotionEvent.ACTION_HOVER_MOVE -> "Hover move"
        MotionEvent.ACTION_SCROLL -> "Scroll"
        MotionEvent.ACTION_HOVER_ENTER -> "Hover enter"
        MotionEvent.ACTION_HOVER_EXIT -> "Hover exit"
        MotionEvent.ACTION_BUTTON_PRESS -> "Button press"
        MotionEvent.ACTION_BUTTON_RELEASE -> "Button release"
        else -> {
            "Unknown [$actionMasked]"
        }
    }
}

fun MotionEvent.describeMotionEvent(): String {
    // Each coordinate is padded to width 7 with two decimals, so x = 12.5 prints as "  12.50".
    return "${motionActionName()} ${toPointF()?.let { "(%7.2f, %7.2f)".format(it.x, it.y) } ?: "(null)"}"
}

fun KeyEvent.keyCodeName(): String {
    return KeyEvent.keyCodeToString(keyCode)
}

/**
 * Coordinates of the first pointer, relative to the view that received the event.
 */
fun MotionEvent.toPointF(): PointF {
    return PointF(x, y)
}

/**
 * Raw coordinates of the first pointer, in screen space.
 */
fun MotionEvent.toRawPointF(): PointF {
    return PointF(rawX, rawY)
}

/**
 * pointerIndex is a position among the event's pointers, not a pointer id.
 */
fun MotionEvent.isStylusTool(pointerIndex: Int): Boolean {
    return getToolType(pointerIndex) == MotionEvent.TOOL_TYPE_STYLUS
}

/**
 * Subtracts the view's on-screen origin from the raw point. Raw (300, 500) with the view at (100,
 * 200) gives (200, 300). This works for any view, not only the one that received the event.
 */
fun MotionEvent.toViewPoint(view: View): PointF {
    val locations = IntArray(2).also(view::getLocationOnScreen)
    return PointF(toRawPointF().x - locations[0], toRawPointF().y - locations[1])
}

/**
 * Pointer down/up, hover and all other actions become Unknown. The wrapper holds this same event
 * object, not a copy.
 */
fun MotionEvent.toTouchEvent(): TouchEvent {
    return when (actionMasked) {
        MotionEvent.ACTION_DOWN -> TouchEvent.Down(this)
        MotionEvent.ACTION_MOVE -> TouchEvent.Move(this)
        MotionEvent.ACTION_UP -> TouchEvent.Up(this)
        MotionEvent.ACTION_CANCEL -> TouchEvent.Cancel(this)
        else -> TouchEvent.Unknown(this)
    }
}

/**
 * The copy is recycled in finally even if the block throws, so the block must not keep it after
 * returning.
 */
inline fun <T> MotionEvent.useCopy(block: (MotionEvent) -> T): T {
    val copied = MotionEvent.obtain(this)
    return try {
        block(copied)
    } finally {
        copied.recycle()
    }
}
