/*
 * Turns the touches on a page into listener calls that carry a NavigationTapType and a fling flag,
 * for taps resolved by NavigationZonesTouchHelper, horizontal flings and long presses. Both entry
 * points first run trackPointer, which resets state on DOWN and records the down point, the first
 * pointer's id and the peak pointer count. interceptTouch only claims a priority tap and never
 * emits it. handleTouchEvent emits any resolved tap and feeds every event to the GestureDetector.
 */
package com.lantato.app.presentation.pdf.viewer

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.lantato.app.presentation.pdf.additional.nav.NavigationTapType
import com.lantato.app.presentation.pdf.additional.nav.NavigationZonesTouchHelper
import com.lantato.app.presentation.view.SimpleOnGestureListenerCompat
import com.lantato.core.ext.android.describeMotionEvent
import com.lantato.core.ext.android.logDebug
import com.lantato.core.ext.android.logInfo
import com.lantato.core.ext.android.logTouchResult
import com.lantato.core.ext.android.logTouchStart
import com.lantato.core.ext.android.sendCancelTouch
import com.lantato.core.ext.android.toRawPointF
import com.lantato.core.ext.android.geometry.manhattanDistance
import kotlin.math.max

class PageGestureDetector(
	view: View,
	private val touchHelper: NavigationZonesTouchHelper,
	private val listener: (NavigationTapType, isFling: Boolean) -> Unit
) {

	private val touchSlopSquared: Int
	private val flingThreshold: Int
	/**
	 * This stays null until the first slop check of a gesture, and the cached answer is then
	 * reused until resetState, so whichever check runs first decides: the active pointer's
	 * POINTER_UP or the final UP.
	 */
	private var tapWithinSlopCache: Boolean? = null
	private var downPoint: PointF = PointF(-1f, -1f)
	private var maxPointerCount: Int = 0
	private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID
	private val gestureDetector: GestureDetector

	init {
		val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
		touchSlopSquared = touchSlop * touchSlop
		// Example: a minimum fling velocity of 50 px/s gives 1000 px/s, so dispatchFling ignores a
		// velocityX of 800 and acts on ±1200.
		flingThreshold = ViewConfiguration.get(view.context).scaledMinimumFlingVelocity * 20
		gestureDetector = GestureDetector(view.context, object : SimpleOnGestureListenerCompat() {
			// Returning true here makes the detector report the DOWN as handled, so
			// handleTouchEvent returns true for it.
			override fun onDown(e: MotionEvent): Boolean = true

			override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
				return when {
					e1 == null -> false
					// Only single-pointer gestures fling. A second finger raises maxPointerCount
					// to 2, and the fling is then reported as unhandled.
					maxPointerCount == 1 && dispatchFling(velocityX) -> true
					else -> false
				}
			}

			override fun onLongPress(e: MotionEvent) {
				listener(NavigationTapType.LONG, false)
			}
		})
	}

	fun interceptTouch(ev: MotionEvent): Boolean {
		val tag = this::class.java.simpleName
		logTouchStart(tag, "onInterceptTouchEvent", ev, 2)
		trackPointer(ev)
		var result = false
		if (ev.actionMasked == MotionEvent.ACTION_UP && isWithinTouchSlop(ev)) {
			result = processTap(ev, priorityOnly = true)
		}
		return logTouchResult(tag, "onInterceptTouchEvent", ev, 2, result)
	}

	fun handleTouchEvent(ev: MotionEvent): Boolean {
		val tag = this::class.java.simpleName
		logTouchStart(tag, "onTouchEvent", ev, 2)
		trackPointer(ev)
		var result = false
		if (ev.actionMasked == MotionEvent.ACTION_UP && isWithinTouchSlop(ev)) {
			result = processTap(ev)
		}
		// Kotlin's `or` evaluates both operands, so the detector sees every event even after a tap
		// was emitted.
		result = result or gestureDetector.onTouchEvent(ev)
		return logTouchResult(tag, "onTouchEvent", ev, 2, result)
	}

	private fun trackPointer(event: MotionEvent) {
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				resetState()
				downPoint = event.toRawPointF()
				activePointerId = event.getPointerId(0)
			}
			MotionEvent.ACTION_CANCEL -> resetState()
			MotionEvent.ACTION_POINTER_DOWN -> {
				maxPointerCount = max(event.pointerCount, maxPointerCount)
			}
			MotionEvent.ACTION_POINTER_UP -> {
				val upId = event.getPointerId(event.actionIndex)
				if (upId == activePointerId) {
					// Caches whether the gesture stayed within the touch slop
					isWithinTouchSlop(event)
				}
			}
		}
	}

	private fun isWithinTouchSlop(event: MotionEvent): Boolean {
		val cache = tapWithinSlopCache
		return if (cache != null) {
			cache
		} else {
			// Squaring both sides keeps this equal to distance < touchSlop; e.g. with slop 8, a
			// distance of 7 gives 49 < 64 and counts as a tap, while 8 gives 64 and does not.
			val distance = event.toRawPointF().manhattanDistance(downPoint)
			(distance * distance < touchSlopSquared).also { tapWithinSlopCache = it }
		}
	}

	private fun dispatchFling(velocityX: Float): Boolean {
		// A negative velocityX maps to RIGHT and a positive one to LEFT. A value within
		// ±flingThreshold dispatches nothing.
		return if (velocityX < -flingThreshold) {
			listener(NavigationTapType.RIGHT, true)
			true
		} else if (velocityX > flingThreshold) {
			listener(NavigationTapType.LEFT, true)
			true
		} else false
	}

	/**
	 * @param priorityOnly If true, will only handle priority tap types,
	 * and won't dispatch any events.
	 */
	private fun processTap(event: MotionEvent, priorityOnly: Boolean = false): Boolean {
		val tapType = touchHelper.resolveTapType(event, maxPointerCount)
		val message = event.describeMotionEvent() + ", maxPointerCount: $maxPointerCount"
		logDebug(this::class.java.simpleName, "processTap", 3, message)
		// A tap outside any zone returns false. In priority-only mode a non-priority type also
		// returns false, which leaves it to handleTouchEvent.
		if (tapType == null || priorityOnly && !tapType.isPriority) return false
		if (!priorityOnly) {
			logInfo(
				this::class.java.simpleName,
				"processTap",
				3,
				"Emitting onNavigationTap($tapType)"
			)
			listener(tapType, false)
		} else {
			logInfo(this::class.java.simpleName, "processTap", 3, "Detected $tapType")
		}
		return true
	}

	private fun resetState() {
		gestureDetector.sendCancelTouch()
		downPoint = PointF(-1f, -1f)
		activePointerId = MotionEvent.INVALID_POINTER_ID
		tapWithinSlopCache = null
		// This is one, not zero, because the DOWN that triggers the reset is itself a pointer.
		maxPointerCount = 1
	}
}
