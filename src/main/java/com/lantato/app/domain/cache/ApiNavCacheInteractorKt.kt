package com.lantato.app.domain.cache

import kotlinx.coroutines.delay
import kotlin.ranges.coerceAtMost

/**
 * Returns [block]'s return value or `null` if it returned `null`,
 * retries [attempts] number of times if an exception is thrown.
 */
suspend inline fun <T> retryWithBackoff(
    attempts: Int = Int.MAX_VALUE,
    initialDelayMs: Long = 100,
    maxDelayMs: Long = 1_000,
    backoffFactor: Double = 2.0,
    block: suspend () -> T
): T {
    var nextDelayMs = initialDelayMs
    // The loop makes attempts - 1 guarded calls; the final call sits outside it so its exception
    // reaches the caller. With attempts of 1 or less, block runs once.
    repeat(attempts - 1) {
        try {
            return block()
        } catch (e: Exception) {
            delay(nextDelayMs)
        }
        // With the defaults the waits are 100, 200, 400, 800, then 1000 ms for every later retry.
        nextDelayMs = (nextDelayMs * backoffFactor).toLong().coerceAtMost(maxDelayMs)
    }
    // last attempt
    return block()
}
