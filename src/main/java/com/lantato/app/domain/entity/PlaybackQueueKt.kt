/*
 * Formats milliseconds as zero-padded minutes and seconds, with an optional leading minus. For
 * example, 65000 ms gives "01:05".
 */
@file:JvmName("PlaybackQueueKt")

package com.lantato.app.domain.entity

import java.util.concurrent.TimeUnit

/**
 * Minutes are not capped at 59, so 3600000 ms prints "60:00".
 */
fun formatTime(ms: Long, negative: Boolean = false): String {
    return String.format(
        "%s%02d:%02d",
        if (negative) "-" else "",
        TimeUnit.MILLISECONDS.toMinutes(ms).coerceAtLeast(0),
        (TimeUnit.MILLISECONDS.toSeconds(ms).coerceAtLeast(0) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(ms)
        ))
    )
}
