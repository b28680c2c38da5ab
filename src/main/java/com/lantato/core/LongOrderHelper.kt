/*
 * Hands out Long sort keys strictly between lowerBound and upperBound, so an item can be placed
 * between two neighbours without renumbering the rest. setOrders stores the current ascending
 * keys. hasGapBetween and getValueBetween take a source index and a target index, build a helper
 * for the gap beside the target, and pick the middle of that gap.
 */
package com.lantato.core

class LongOrderHelper(
    private val lowerBound: Long = 0L,
    private val upperBound: Long = Long.MAX_VALUE
) {
    private var orders = listOf<Long>()

    init {
        check(lowerBound < upperBound) {
            "lowerBound($lowerBound) should smaller than upperBound($upperBound)"
        }
    }

    /**
     * Builds an empty helper over the gap after index end when start < end, and before it
     * otherwise. For orders [10, 11, 20], start 2 and end 1 give bounds 10 and 11. Equal
     * neighbours make the constructor's check throw.
     */
    private fun rangeBetween(start: Int, end: Int): LongOrderHelper {
        val lowerBound: Long
        val upperBound: Long

        if (start < end) {
            lowerBound = orders[end]
            upperBound = if (end == orders.lastIndex) {
                this.upperBound
            } else {
                orders[end + 1]
            }
        } else {
            lowerBound = if (end == 0) {
                this.lowerBound
            } else {
                orders[end - 1]
            }
            upperBound = orders[end]
        }

        return LongOrderHelper(lowerBound, upperBound)
    }

    fun clearOrders() {
        orders = listOf()
    }

    fun isFull(): Boolean {
        // There are upperBound - lowerBound - 1 free keys, so bounds 0 and 10 leave 9.
        return (upperBound - lowerBound - 1) <= orders.size
    }

    /**
     * Returns true if there is a gap between the orders @param start and @param end
     * Useful to check if an order can be inserted between
     */
    fun hasGapBetween(start: Int, end: Int): Boolean {
        return if (start == end) {
            true
        } else {
            try {
                val range = rangeBetween(start, end)
                range.hasGapBeforeUpper()
            } catch (e: IllegalStateException) {
                // Equal neighbouring orders leave no room between them.
                false
            }
        }
    }

    fun hasGapBeforeUpper(): Boolean {
        return orders.lastOrNull()
            .let { it ?: lowerBound }
            .let { it != upperBound - 1 }
    }

    fun getValueBetween(start: Int, end: Int): Long {
        return if (start == end) {
            orders[start]
        } else {
            val range = rangeBetween(start, end)
            range.nextAvailableOrder()
        }
    }

    /**
     * Centres a key in the space above the last order: a last order of 10 with an upper bound of
     * 20 gives 15. When no key is free, setOrders throws IllegalStateException.
     */
    fun nextAvailableOrder(): Long {
        val ordersLastOrLowerBound = orders.lastOrNull()
            .let { it ?: lowerBound }

        val helper = LongOrderHelper(
            ordersLastOrLowerBound,
            upperBound
        )
        helper.setOrders(ordersLastOrLowerBound + 1)

        return helper.spreadOrders().first()
    }

    fun spreadOrders(count: Int = orders.size): List<Long> {
        // Splits the free keys into count + 1 steps. Bounds 0 and 10 with count 3 give a step of 2
        // and the keys [2, 4, 6]. A count of 0 gives an empty list.
        val spacePerItem = (((upperBound - lowerBound) - 1) - count) / (count + 1) + 1
        val start = lowerBound + spacePerItem

        return (start..(count - 1) * spacePerItem + start step spacePerItem).toList()
    }

    fun setOrders(newOrders: List<Long>) {
        // Nothing is stored until every key passes. Each key must be strictly inside the bounds
        // and not below the previous one, so duplicates are allowed.
        newOrders.fold(lowerBound - 1) { lastOrder, order ->
            check(order > lowerBound && order < upperBound) {
                "$order is out of bounds, should be between $lowerBound and $upperBound"
            }
            check(order >= lastOrder) {
                "The orders is not ascending order, $order is smaller than previous($lastOrder)"
            }
            order
        }

        orders = newOrders
    }

    fun setOrders(vararg newOrders: Long) {
        setOrders(newOrders.toList())
    }
}
