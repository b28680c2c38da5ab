package com.lantato.data.repository

import android.util.Patterns
import kotlin.math.pow

/** Formats seconds as colon-separated two-digit groups, e.g. 3725 -> "01:02:05". */
fun formatColonTime(totalSeconds: Long?): String {
    if (totalSeconds == null || totalSeconds <= 0) return "00:00" // minimal fallback
    val sb = StringBuilder()
    var remaining = totalSeconds
    // Each pass emits the lowest base-60 group first, so 3725 yields "05", then "02", then "01";
    // hours are never folded into days.
    while (remaining > 0) {
        val chunk = remaining % 60
        sb.insert(0, String.format("%02d", chunk))
        remaining /= 60
        if (remaining > 0) {
            sb.insert(0, ":")
        }
    }
    return sb.toString()
}

/** Parses colon-separated groups back into seconds; unparsable groups count as 0. */
fun parseColonTime(duration: String?): Long {
    if (duration.isNullOrBlank()) return 0L
    // Reversed so index 0 is seconds: "1:02:05" becomes [5, 2, 1], giving 5 + 2*60 + 1*3600 =
    // 3725.
    val parts = duration.split(":").reversed().map { it.toLongOrNull() ?: 0L }
    var totalSeconds = 0L
    parts.forEachIndexed { index, part ->
        totalSeconds += part * 60.0.pow(index).toLong()
    }
    return totalSeconds
}

/** Returns this string if it is a valid web URL, otherwise null. */
fun String?.sanitizeUrl(): String? = try {
  // Any exception from matching yields null, the same as a non-matching string.
  takeIf { Patterns.WEB_URL.matcher(this).matches() }
} catch (e: Exception) {
  null
}
