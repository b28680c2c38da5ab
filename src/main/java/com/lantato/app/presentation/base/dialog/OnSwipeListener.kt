/*
 * Turns a fling into one of four directions and passes it to onSwipe, while every other gesture
 * callback returns true. The fling's start and end points become an angle. Direction.fromAngle
 * sorts that angle into 90-degree sectors centred on the axes.
 */
package com.lantato.app.presentation.base.dialog

import android.view.GestureDetector
import android.view.MotionEvent

abstract class OnSwipeListener : GestureDetector.SimpleOnGestureListener() {

    override fun onContextClick(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Needs the fling's start event; a null e1 throws.
        return onSwipe(getDirection(e1!!.x, e1.y, e2.x, e2.y))
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    abstract fun onSwipe(direction: Direction): Boolean

    fun getDirection(x1: Float, y1: Float, x2: Float, y2: Float): Direction {
        val angle = getAngle(x1, y1, x2, y2)
        return Direction.fromAngle(angle)
    }

    // Angle of the swipe in degrees within [0, 360), counter-clockwise from the positive x axis with y pointing up
    fun getAngle(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float
    ): Double {
        // y1 - y2 flips the screen's downward y axis. The two added 180s and the % 360 raise
        // negative atan2 results by 360 and leave the others unchanged. For example, a fling from
        // (100, 300) to (100, 100) gives atan2(200, 0) = 90 degrees, which is UP.
        val rad = Math.atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()) + Math.PI
        return (rad * 180 / Math.PI + 180) % 360
    }

    enum class Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT;

        companion object {
            fun fromAngle(angle: Double): Direction {
                // Lower bounds are inclusive, so 45 is UP, 135 falls to LEFT, 225 is DOWN and 315
                // is RIGHT.
                return if (inRange(angle, 45f, 135f)) {
                    UP
                } else if (inRange(angle, 0f, 45f) || inRange(angle, 315f, 360f)) {
                    RIGHT
                } else if (inRange(angle, 225f, 315f)) {
                    DOWN
                } else {
                    LEFT
                }
            }

            private fun inRange(angle: Double, init: Float, end: Float) =
                (angle >= init) && (angle < end)
        }
    }
}
