/*
 * Wraps a MotionEvent in one of five subtypes, which toTouchEvent chooses from the action.
 * toString prints the subtype name with the event's description.
 */
package com.lantato.core.ext.android

import android.view.MotionEvent

sealed class TouchEvent(val event: MotionEvent) {

    override fun toString(): String {
        return "${javaClassSimpleName()}: ${event.describeMotionEvent()}"
    }

    class Down(event: MotionEvent) : TouchEvent(event)
    class Move(event: MotionEvent) : TouchEvent(event)
    class Up(event: MotionEvent) : TouchEvent(event)
    class Cancel(event: MotionEvent) : TouchEvent(event)
    class Unknown(event: MotionEvent) : TouchEvent(event)
}
