package com.lantato.core.ext.android

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Cancels all gestures on the detector.
 *
 * This generates a new event that has the 'cancel' action in order
 * to cancel whatever gesture the [GestureDetector] thinks is occurring.
 */
fun GestureDetector.sendCancelTouch() = onTouchEvent(createCancelEvent())

/**
 * Create an event to send for canceling something.
 * For more information, see [sendCancelTouch]
 */
fun createCancelEvent(event: MotionEvent? = null) =
    MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, event?.x ?: 0F, event?.y ?: 0F, 0)

/**
 * Offset this event's location
 */
fun MotionEvent.offsetEvent(offset: PointF) = offsetLocation(offset.x, offset.y)
