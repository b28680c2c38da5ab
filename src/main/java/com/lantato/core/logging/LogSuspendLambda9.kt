/*
 * Suspending function that logs its argument under level and tag after converting it to a String.
 */
package com.lantato.core.logging

class LogSuspendLambda9(val level: Int, val tag: String, val converter: (Any?) -> String) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        logWithTag(level, tag, converter(p1))
    }
}
