/*
 * Maps fixed tick values on a 0..720 scale to pixel positions between a caller-given start and
 * end, and returns the end ticks and the middle ticks as separate lists in their declared order.
 */
package com.lantato.core.ui.rangeseekbar

import java.util.ArrayList

class TickHelper {

    companion object {
        private const val from = 0
        private const val to = 720
        private val endTicks = listOf(100, 620)
        private val midTicks = listOf(200, 300, 400, 500, 600)
    }

    private fun toPosition(
        tick: Int,
        start: Float,
        end: Float
    ): Float {
        // Example: tick 200 with start 0 and end 360 gives 0 + 360 * 200 / 720 = 100.
        return start + (end - start) * (tick - from) / (to - from)
    }

    fun getEndTickPositions(start: Float, end: Float): List<Float> {
        val positions = ArrayList<Float>(endTicks.size)
        for (it in endTicks) {
            positions.add(toPosition(it, start, end))
        }

        return positions
    }

    fun getMidTickPositions(start: Float, end: Float): List<Float> {
        val positions = ArrayList<Float>(midTicks.size)
        midTicks.forEach {
            positions.add(toPosition(it, start, end))
        }
        return positions
    }


}
