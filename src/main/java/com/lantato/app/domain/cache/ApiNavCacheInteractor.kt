/*
 * Refreshes three locally stored data sets (the nav cache, the new-instrument list and the page
 * counters) by comparing server time against timestamps kept in the DbRevision. Each refresh
 * method reads the revision, fetches the server date, and refetches only when forced or when the
 * stored age exceeds its limit from the companion object. It then saves the result together with
 * that same server date. Fetches go through runWithRetry with three attempts, and work runs on the
 * AppSchedulers dispatcher, except loadNavRevision, which uses Dispatchers.IO.
 */
package com.lantato.app.domain.cache

import android.util.Log
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.db.DbRevision
import com.lantato.data.repository.ApiNavCacheRepository
import com.lantato.data.repository.ApiNavPageCountersRepository
import com.lantato.data.repository.NewInstrumentRepository
import com.lantato.data.repository.TimeRepository
import com.lantato.data.system.AppSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiNavCacheInteractor @Inject constructor(
    private val apiNavCacheRepository: ApiNavCacheRepository,
    private val timeRepository: TimeRepository,
    private val appSchedulers: AppSchedulers,
    private val apiNavPageCountersRepository: ApiNavPageCountersRepository,
    private val newInstrumentRepository: NewInstrumentRepository
) {
    // Returns the revision as read before any refresh
    suspend fun refreshNavCache(force: Boolean = false): DbRevision = withContext(appSchedulers.dispatcher) {
        val revision = apiNavCacheRepository.dbRevision

        // Ages are measured against server time, not the device clock.
        val nowServer = timeRepository.fetchServerDate()
        // If the stored time is later than server time, the difference is negative and only force
        // triggers a refresh.
        val diffMillis = nowServer.time - revision.lastNavCacheUpdate.time
        // The comparison is strict, so at exactly 6 hours (21,600,000 ms) no refresh happens.
        val needsUpdate = if (diffMillis > navCacheMaxAgeMillis) true else false

        if (force || needsUpdate) {
            if (isLoggable(Log.INFO, "DBLog")) {
                logMultiline(Log.INFO, "DBLog", "Nav cache needs an update")
            }
            // The !! turns a null response into a NullPointerException, which runWithRetry catches
            // like any other failure, so a null is retried before it reaches the caller.
            val navCache = runWithRetry(3) { apiNavCacheRepository.fetchNavCache()!! }
            apiNavCacheRepository.saveNavCacheResponse(navCache, nowServer)
        }

        revision
    }

    suspend fun refreshNewInstruments(force: Boolean = false) = withContext(appSchedulers.dispatcher) {
        val revision = apiNavCacheRepository.dbRevision

        val nowServer = timeRepository.fetchServerDate()
        // A missing timestamp counts as 0, so the difference equals the full server epoch millis,
        // far above 6 hours, and the first run always refreshes.
        val diffMillis = nowServer.time - (revision.lastNewInstrumentUpdate?.time ?: 0L)
        val needsUpdate = if (diffMillis > newInstrumentMaxAgeMillis) true else false

        if (force || needsUpdate) {
            if (isLoggable(Log.INFO, "DBLog")) {
                logMultiline(Log.INFO, "DBLog", "New instrument needs an update")
            }
            val newInstrumentList = runWithRetry(3) { newInstrumentRepository.getAllNewInstrumentsFromApi() }
            newInstrumentRepository.replaceNewInstruments(newInstrumentList, nowServer)
        }
    }

    suspend fun refreshPageCounts(force: Boolean = false) = withContext(appSchedulers.dispatcher) {
        val revision = apiNavCacheRepository.dbRevision

        val nowServer = timeRepository.fetchServerDate()
        // The 30-day limit is 2,592,000,000 ms.
        val diffMillis = nowServer.time - revision.lastPageCountersUpdate.time
        val needsUpdate = if (diffMillis > pageCountsMaxAgeMillis) true else false

        if (force || needsUpdate) {
            if (isLoggable(Log.INFO, "DBLog")) {
                logMultiline(Log.INFO, "DBLog", "Page counts needs an update")
            }
            val pageCounts = runWithRetry(3) { apiNavPageCountersRepository.fetchNavCounters() }
            apiNavPageCountersRepository.saveNavCounters(pageCounts, nowServer)
        }
    }

    suspend fun loadNavRevision(): DbRevision = withContext(Dispatchers.IO) {
        apiNavCacheRepository.dbRevision
    }

    companion object {
        private val navCacheMaxAgeMillis: Long = TimeUnit.HOURS.toMillis(6) // 6 hours
        private val pageCountsMaxAgeMillis: Long = TimeUnit.DAYS.toMillis(30) // 30 days
        private val newInstrumentMaxAgeMillis: Long = TimeUnit.HOURS.toMillis(6) // 6 hours
    }
}

// Makes up to times attempts; the last attempt's failure is thrown.
private inline fun <T> runWithRetry(times: Int, block: () -> T): T {
    // With times = 3 this gives two guarded attempts, and the return inside the inline lambda
    // exits runWithRetry on the first success. With times of 1 or less, repeat runs nothing and
    // only the final call happens.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
        }
    }
    // This last attempt is outside any try, so its exception propagates.
    return block()
}
