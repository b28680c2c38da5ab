package com.lantato.app.domain.advancedfilter

import android.util.Log
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline

/**
 * Produces a string key that sorts between its neighbours. With no neighbours it starts
 * mid-alphabet so keys can be made on both sides.
 */
fun generateKey(
    previousKey: String?,
    nextKey: String?
) = when {
    previousKey == null && nextKey != null -> previousKey(nextKey)
    previousKey != null && nextKey == null -> nextKey(previousKey)
    previousKey != null && nextKey != null -> keyBetween(previousKey, nextKey)
    else -> {
        // This should only be the first item
        "mmmmmm"
    }
}.apply {
    if(isLoggable(Log.VERBOSE, "AdvancedFilterOrderKey")) {
        logMultiline(
            Log.VERBOSE,
            "AdvancedFilterOrderKey",
            "$previousKey <$this> $nextKey"
        )
    }
}

/**
 * For example, "mmmmmm" gives "mmmmmlm", and "ba" gives "b". Both sort below the input.
 */
private fun previousKey(key: String): String {
    if (key.isEmpty()) return key
    val incrementChar = key.last() - 1
    return if (incrementChar < 'a') {
        // Remove the last character
        key.dropLast(1)
    } else {
        key.dropLast(1) + incrementChar + 'm' // Add an 'm' as a pivot to mitigate key exhaustion
    }
}

private fun keyBetween(previousKey: String, nextKey: String): String {
    // A shorter previous key leaves room just below the next key. For example, between "m" and
    // "mn" this gives "mmm".
    if (previousKey.length < nextKey.length) {
        val key = previousKey(nextKey)
        if (key > previousKey) {
            return key
        }
    }

    val key = nextKey(previousKey)
    if (key < nextKey) {
        return key
    }
    // At this point, only a sentinel value is sufficient
    return previousKey + 'm'
}

/**
 * For example, "mmmmmm" gives "mmmmmnm", and "mz" gives "mza". Both sort above the input.
 */
private fun nextKey(key: String): String {
    if (key.isEmpty()) return key
    val increment = key.last() + 1
    return if (increment > 'z') {
        key + 'a' // Add a character to allow for further improvements
    } else {
        key.dropLast(1) + increment + 'm' // Mitigate key exhaustion by adding a pivot
    }
}
