/*
 * Three inclusion choices, each paired with a fixed integer code.
 */
package com.lantato.data.db.advancedfilter

enum class InclType(val value: Int) {
    ORIGINALS(1),
    ARRANGEMENTS(2),
    BOTH(3)
}
