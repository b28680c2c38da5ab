/*
 * Formats nested input-event traces and sends them to the "input" log tag, only while the
 * input-logging feature flag is on. logTouchStart opens a block such as "Class.event(description)
 * {" at a given depth. logTouchResult closes that block with an indented "result:" line and a
 * closing brace, then returns the result so a caller can log and return it in one expression.
 */
package com.lantato.core.ext.android

import android.util.Log
import android.view.MotionEvent
import com.lantato.core.FeatureFlags
import com.lantato.core.logging.logWithTag

fun logMessage(
    className: String,
    eventName: String,
    depth: Int,
    message: String,
    level: Int = Log.DEBUG,
) {
    logInputEvent(level, "${indent(depth)}$className.$eventName$message")
}

/**
 * Each depth level adds four spaces, so depth 2 gives eight; a negative depth makes repeat throw.
 */
fun indent(depth: Int): String = "    ".repeat(depth)

internal fun logTouchStart(
    className: String,
    eventName: String,
    ev: MotionEvent,
    depth: Int,
) {
    logMessage(className, eventName, depth, "(${ev.describeMotionEvent()}) {")
}

fun logTouchResult(
    className: String,
    eventName: String,
    ev: MotionEvent,
    depth: Int,
    result: Boolean,
): Boolean {
    logInputEvent(Log.DEBUG, "${indent(depth + 1)}result: $result")
    logInputEvent(Log.DEBUG, "${indent(depth)}}")
    return result
}

internal fun logDebug(
    className: String,
    eventName: String,
    depth: Int,
    message: String,
) {
    logMessage(className, eventName, depth, ": $message")
}

internal fun logInfo(
    className: String,
    eventName: String,
    depth: Int,
    message: String,
) {
    logMessage(className, eventName, depth, ": $message", Log.INFO)
}

fun logInputEvent(
    level: Int,
    message: String,
) {
    if (!FeatureFlags.inputLoggingEnabled) return
    logWithTag(level, "input", message)
}
