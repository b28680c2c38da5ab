/*
 * Comparison modes, sent in chamber requests as -1, 0 or 1. next() steps through the entries in
 * declaration order and wraps from GREATER_OR_EQUALS back to LESS_OR_EQUALS.
 */
package com.lantato.data.db.advancedfilter

enum class EqualityType(val value: Int) {
    LESS_OR_EQUALS(-1),
    EQUALS(0),
    GREATER_OR_EQUALS(1);

    fun next(): EqualityType {
        return values[(ordinal + 1) % values.size]
    }

    companion object {
        val values: List<EqualityType> = entries

        fun findByValue(value: Int): EqualityType? {
            // Returns null for any integer other than -1, 0 or 1.
            return values.find { it.value == value }
        }
    }
}
