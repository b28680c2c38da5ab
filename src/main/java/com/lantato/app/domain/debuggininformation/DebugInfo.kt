/*
 * Holds a debug snapshot in three nested sections plus a creation timestamp, and turns it into
 * pretty-printed JSON and a matching file name. Gson reads the fields reflectively, so each
 * property name becomes a snake_case key, and every Date is written through formatUtc as a UTC
 * string.
 */
package com.lantato.app.domain.debuggininformation

import androidx.annotation.Keep
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.lantato.app.domain.ItemsCountReport
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Keep stops shrinking from renaming or removing these classes and fields, which Gson would
 * otherwise serialize under different keys or skip.
 */
@Keep
class DebugInfo {
    /**
     * Generation date.
     */
    val date = Date()

    val deviceInfo = DeviceInfo()

    @Keep
    class DeviceInfo {
        var brand = "unknown"
        var model = "unknown"
        var androidVersion = "unknown"
        var orientation = "unknown"
        var language = "unknown"
        var country = "unknown"

        //region memory info
        var memoryFreeMb: Long = 0
        var memoryTotalMb: Long = 0
        var memoryIsLow = false
        //endregion
    }

    val appInfo = AppInfo()

    @Keep
    class AppInfo {
        var versionName = "unknown"
        var versionCode = 0
        var flavor = "unknown"
        var syncMode = "unknown"
        var isSubscribed = false
        var hasAnon = false

        var isWebSocketConnected = false

        //region memory info
        var memoryFreeMb: Long = 0
        var memoryTotalMb: Long = 0
        var memoryMaxMb: Long = 0
        //endregion

        var syncRevisionPosition = 0
        var syncRevisionMajor = 0
        var syncRevisionRequested = 0
    }

    val databaseInfo = DatabaseInfo()

    @Keep
    class DatabaseInfo {
        var currentVersion = 0
        var targetVersion = 0

        var totalItemsCount: Long = 0

        var itemsCountReport = ItemsCountReport()
    }

    /**
     * Uses the same date captured at construction as the JSON, so the file name and the JSON date
     * field show one instant, and the time part brings its colons into the name.
     */
    val jsonFileName: String
        get() = "lantato-debug-info_" +
            formatUtc(date) +
            ".txt"

    fun toJsonString(): String = gson.toJson(this)

    companion object {
        private val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ -> JsonPrimitive(formatUtc(src)) })
            .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeNulls()
            .setPrettyPrinting()
            .create()

        // Builds a new SimpleDateFormat on every call, so no formatter instance is shared across
        // calls or threads.
        private fun formatUtc(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(date)
    }
}
