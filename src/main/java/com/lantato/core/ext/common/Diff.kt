/*
 * Compares a current value with a new one using ==, and runs the callback only on a change. A null
 * current value always counts as a change.
 */
package com.lantato.core.ext.common

inline fun <T> ifChanged(current: T?, new: T, then: (T) -> Unit) {
    if (isChanged(current, new)) then(new)
}

@Suppress("LogicalNot")
fun <T> isChanged(current: T?, new: T): Boolean {
    return current == null || !(current == new)
}

@Suppress("LogicalNot")
inline fun <T> hasNullnessChanged(current: T?, new: T?): Boolean {
    // True when exactly one of the two is null, for example (null, 5).
    return !(current != null) xor !(new != null)
}
