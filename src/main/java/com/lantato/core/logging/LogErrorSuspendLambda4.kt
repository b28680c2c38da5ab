/*
 * Suspending variant that converts its argument, casts the result to String and logs it under
 * level and tag.
 */
package com.lantato.core.logging

class LogErrorSuspendLambda4(val level: Int, val tag: String, val converter: (Any?) -> Any) :
		suspend (Any?) -> Unit {
	override suspend fun invoke(p1: Any?) {
		logWithTag(level, tag, converter(p1) as String)
	}
}
