/*
 * RxJava Action that, when run, writes "[Completed]" through logWithTag under the given level and
 * tag.
 */
package com.lantato.core.logging

import io.reactivex.functions.Action

class LogCompletedAction3(val level: Int, val tag: String) : Action {
	override fun run() {
		logWithTag(level, tag, "[Completed]")
	}
}
