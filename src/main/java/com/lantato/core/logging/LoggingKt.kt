/*
 * Gives Android logging one global on/off switch, tagged and multi-line message helpers, and a
 * text renderer for throwables. Every helper ends in printLine, which writes to Logcat under the
 * single LOG_TAG, while the caller's tag becomes a "[tag]" prefix in the message. Multi-line
 * helpers split text with lines() so that each line gets its own prefix. Exceptions are turned
 * into text by stackTraceToString and appendThrowable, which walk frames, suppressed exceptions
 * and causes.
 */
@file:JvmName("LoggingKt")

package com.lantato.core.logging

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lantato.core.FeatureFlags

/**
 * The flag is read only once, on first use, so later changes to FeatureFlags are not seen by this
 * switch.
 */
private val loggingEnabledLazy = lazy { FeatureFlags.loggingEnabled }

/**
 * Measures count as enabled only when both the general logging flag and the measures flag are set.
 */
private val loggingMeasuresLazy = lazy { FeatureFlags.loggingEnabled && FeatureFlags.loggingMeasuresEnabled }

private val gson: Gson = GsonBuilder().setPrettyPrinting().create()

fun isLoggingEnabled(): Boolean {
    return loggingEnabledLazy.value
}

fun isMeasuresEnabled(): Boolean {
    return loggingMeasuresLazy.value
}

/**
 * Every line reaches Logcat under this one tag; the per-call tag only appears inside the message
 * text.
 */
private const val LOG_TAG = "Lantato"

@PublishedApi
internal fun printLine(level: Int, msg: String) {
    // This is the last gate before Logcat, so the raw print helpers also obey the global switch.
    if (isLoggingEnabled()) {
        Log.println(level, LOG_TAG, msg)
    }
}

@PublishedApi
internal fun isLoggable(level: Int, tag: String): Boolean {
    // Level and tag are not taken into account, only the global switch
    return isLoggingEnabled()
}

@PublishedApi
internal fun logAny(level: Int, tag: String, msg: Any) {
    if (isLoggable(level, tag))
        logWithTag(level, tag, msg.toString())
}

fun logError(tag: String, msg: String) {
    logWithTag(Log.ERROR, tag, msg)
}

/**
 * For example, level Log.INFO, tag "Net" and msg "ok" come out as "[Net] ok" under LOG_TAG at
 * INFO.
 */
fun logWithTag(level: Int, tag: String, msg: String) {
    if (isLoggable(level, tag))
        printLine(level, "[$tag] $msg")
}

@PublishedApi
internal fun logMultiline(level: Int, tag: String, msg: String) {
    if (isLoggable(level, tag))
        // lines() splits on \n, \r\n and \r; an empty message still gives one line, logged as
        // "[tag] " with nothing after it.
        msg.lines().forEach { logWithTag(level, tag, it) }
}

@PublishedApi
internal fun logWithException(level: Int, tag: String, msg: String, ex: Throwable) {
    // The newline makes logMultiline write the message and each trace line as separate, tagged
    // entries.
    logMultiline(level, tag, "$msg\n${ex.stackTraceToString()}")
}

@PublishedApi
internal fun logException(level: Int, tag: String, ex: Throwable) {
    logMultiline(level, tag, ex.stackTraceToString())
}

@PublishedApi
internal fun printException(level: Int, ex: Throwable) {
    // Unlike logException, these lines carry no "[tag]" prefix.
    printMultiline(level, ex.stackTraceToString())
}

@PublishedApi
internal fun printMultiline(level: Int, msg: String) {
    if (isLoggingEnabled())
        msg.lines().forEach { printLine(level, it) }
}

// Renders the throwable with its stack trace, suppressed exceptions and causes
fun Throwable.stackTraceToString(framesToSkip: Int = 0): String {
    // framesToSkip drops only the outermost throwable's first frames; nested throwables always
    // show all of theirs.
    val sb = StringBuilder()
    appendThrowable(sb, false, 0, framesToSkip)
    return sb.toString()
}

/**
 * depth sets how many tabs prefix each line: frames go one tab deeper than the header, suppressed
 * exceptions are rendered at depth + 1, and causes at the same depth. Nested calls pass omitHeader
 * = true because their "Suppressed:" or "Caused by:" line has already been written.
 */
fun Throwable.appendThrowable(sb: StringBuilder, omitHeader: Boolean, depth: Int,
                              framesToSkip: Int = 0) {
    // Somewhat equivalent to Throwable text dumping in Java
    val indent = "\t".repeat(depth)
    if (!omitHeader) {
        sb.append(indent + "Exception " + describeThrowable())
        sb.append('\n')
    }

    try {
        // Frames whose index is below framesToSkip are dropped; for example, 2 with five frames
        // keeps the last three, and 0 or a negative value keeps them all.
        stackTrace
            .filterIndexed { idx, _ -> idx >= framesToSkip }
            .forEach {
                sb.append(indent + "\tat " + it)
                sb.append('\n')
            }
    } catch (e: Exception) {
        // If reading the stack trace throws, one marker line without indent replaces the frames,
        // and rendering carries on with suppressed exceptions and the cause.
        sb.append("Stack trace unavailable")
        sb.append('\n')
    }

    try {
        suppressed.forEach {
            sb.append(indent + "Suppressed: " + it.describeThrowable())
            sb.append('\n')
            // framesToSkip is not passed on, so the default of 0 applies and every frame is shown.
            it.appendThrowable(sb, true, depth + 1)
        }
    } catch (e: Exception) {
        sb.append("Suppressed exceptions unavailable")
        sb.append('\n')
    }

    // A null cause ends the chain; otherwise the cause is rendered recursively at the same indent.
    cause?.let {
        sb.append(indent + "Caused by: " + it.describeThrowable())
        sb.append('\n')
        it.appendThrowable(sb, true, depth)
    }
}

private fun Throwable.describeThrowable(): String {
    // canonicalName is null for anonymous and local classes, and a missing message prints as
    // "null", so either half can read "null".
    return "${this::class.java.canonicalName}: $message"
}
