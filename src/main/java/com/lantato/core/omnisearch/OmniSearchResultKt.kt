/*
 * Runs a search block and wraps its list in an OmniSearchResult whose took is the block's duration
 * in milliseconds from SystemClock.elapsedRealtime, a monotonic clock.
 */
package com.lantato.core.omnisearch

import android.os.SystemClock
import com.lantato.data.Searchable

fun timed(section: OmniSearchSection, block: () -> List<Searchable>): OmniSearchResult {
    val startTime = SystemClock.elapsedRealtime()
    return block().let { items ->
        OmniSearchResult(
            took = SystemClock.elapsedRealtime() - startTime,
            hits = items,
            section = section
        )
    }
}

/**
 * Suspending twin of timed; took also counts time spent suspended, and if block throws no result
 * is built.
 */
suspend fun timedSearch(
    section: OmniSearchSection, block: suspend () -> List<Searchable>
): OmniSearchResult {
    val startTime = SystemClock.elapsedRealtime()
    return block().let { items ->
        OmniSearchResult(
            took = SystemClock.elapsedRealtime() - startTime,
            hits = items,
            section = section
        )
    }
}
