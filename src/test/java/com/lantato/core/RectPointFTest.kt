/*
 * Checks, under Robolectric, the edges that RectPointF.getEdges returns for an axis-aligned
 * rectangle. The left edge sits at x 10 and the right edge at x 110 for any y.
 */
package com.lantato.core

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RectPointFTest {
    @Test
    fun verticalEdgesOfAnAxisAlignedRectGiveTheirXAndNoY() {
        val (left, _, right, _) = RectPointF().apply { setRect(10f, 20f, 110f, 220f) }.getEdges()
        assertEquals(10f, left.xForY(50f), 0f)
        assertEquals(110f, right.xForY(50f), 0f)
        // A vertical edge has no single y for a given x, so yForX gives NaN.
        assertTrue(right.yForX(-5f).isNaN())
    }
}
