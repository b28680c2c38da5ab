/*
 * Keeps a stored offset between the device clock and the server clock, so server time can be
 * estimated without a network call. fetchServerDate stores the offset, and getServerDate applies
 * the most recent stored value.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.ext.android.prefs.longPreference
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeRepository @Inject constructor(
    private val lantatoApiRepository: LantatoApiRepository,
    preferences: SharedPreferences
) {
    /** Offset in milliseconds from the device clock to the server clock, persisted in preferences. **/
    private var serverDateTimeDelta by preferences.longPreference(KEY_SERVER_DATE_TIME_DELTA)

    /**
     * Example: a delta of 5000 with a device time of 1_000_000 ms gives a Date at 1_005_000 ms.
     */
    fun getServerDate(): Date = Date(System.currentTimeMillis() + serverDateTimeDelta)

    suspend fun fetchServerDate(): Date = withContext(Dispatchers.IO) {
        lantatoApiRepository.getServerTime().apply {
            // The delta is negative when the device runs ahead, and it includes request latency.
            serverDateTimeDelta = time - System.currentTimeMillis()
        }
    }

    companion object {
        private const val KEY_SERVER_DATE_TIME_DELTA = "KEY_SERVER_DATE_TIME_DELTA"
    }
}
