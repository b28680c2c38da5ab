/*
 * Converts each value, casts it to String and logs it under level and tag; a non-String result
 * throws ClassCastException.
 */
package com.lantato.core.logging

class LogInfoLambda1(val level: Int, val tag: String, val converter: (Any?) -> Any) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		logConverted(p1)
	}

	fun logConverted(o: Any?) {
		logWithTag(level, tag, converter(o) as String)
	}
}
