/*
 * Checks that LongOrderHelper answers hasGapBetween with false, without throwing, when
 * neighbouring orders are equal.
 */
package com.lantato.core

import org.junit.Assert.assertFalse
import org.junit.Test

class LongOrderHelperTest {
    @Test
    fun equalNeighbouringOrdersLeaveNoGapInsteadOfThrowing() {
        val helper = LongOrderHelper(0, 100).apply { setOrders(5, 5, 9) }
        assertFalse(helper.hasGapBetween(2, 1))
    }
}
