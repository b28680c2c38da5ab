/*
 * Converts between Int and Boolean, where any nonzero Int is true, and renders a nullable Boolean
 * as a sign.
 */
package com.lantato.core.ext.common

fun Int?.toBooleanOrNull() = this?.intToBoolean()
fun Int.intToBoolean() = this != 0

@Suppress("NOTHING_TO_INLINE") inline fun Boolean.booleanToInt() = if (this) 1 else 0

fun Boolean?.toSignString() = when (this) {
    true -> "+"
    false -> "-"
    null -> "o"
}
