/*
 * Classifies a tap as left, right or middle by its x position in the view's width, and by finger
 * count. The zones are recomputed on every read, so a mode change applies to the next tap. Until
 * setSize runs, both zones are 0..0 and almost every tap resolves to MIDDLE.
 */
package com.lantato.app.presentation.pdf.additional.nav

import android.view.MotionEvent

class NavigationZonesTouchHelper(
    private val usePerformanceModeZones: () -> Boolean
) {
    private var width: Float = 0F
    private var height: Float = 0F

    /**
     * For width 1000, normal mode gives left 0..300 and right 700..1000, while performance mode
     * widens them to 0..400 and 600..1000. So x = 350 is MIDDLE normally and LEFT_HALF in
     * performance mode.
     */
    private val leftZone get() = 0F..width * if (usePerformanceModeZones()) 0.4F else 0.3F
    private val rightZone get() = width * (if (usePerformanceModeZones()) 0.6F else 0.7F)..width

    private fun MotionEvent.isInLeftZone() = x in leftZone
    private fun MotionEvent.isInRightZone() = x in rightZone

    fun setSize(w: Int, h: Int) {
        width = w.toFloat()
        height = h.toFloat()
    }

    /**
     * The left zone is checked first. Three or more fingers in a side zone give null, while the
     * middle zone ignores finger count.
     */
    fun resolveTapType(e: MotionEvent, numberOfFingers: Int): NavigationTapType? = when {
        e.isInLeftZone() -> when (numberOfFingers) {
            1 -> NavigationTapType.LEFT_HALF
            2 -> NavigationTapType.LEFT_TWO_FINGER
            else -> null
        }
        e.isInRightZone() -> when (numberOfFingers) {
            1 -> NavigationTapType.RIGHT_HALF
            2 -> NavigationTapType.RIGHT_TWO_FINGER
            else -> null
        }
        else -> NavigationTapType.MIDDLE
    }
}
