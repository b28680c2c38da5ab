/*
 * Logs each value under level and tag after passing it through converter, whose type already
 * guarantees a String, so no cast is needed.
 */
package com.lantato.core.logging

class LogLambda2(val level: Int, val tag: String, val converter: (Any?) -> String) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        logConverted(p1)
    }

    fun logConverted(o: Any?) {
        logWithTag(level, tag, converter(o))
    }
}
