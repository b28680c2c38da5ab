/*
 * Persists a whole PdfViewerConfig as one Gson JSON string under a single key, decoding a fresh
 * object on every read and replacing the whole string on every write.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.entity.viewer.PdfViewerConfig
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PdfViewerConfigPreference(
    private val prefs: SharedPreferences,
    private val key: String,
    private val gson: Gson,
    private val defaultValue: PdfViewerConfig
) : ReadWriteProperty<Any?, PdfViewerConfig> {

    /**
     * With no stored string the empty fallback parses to null in Gson, and the elvis operator then
     * returns defaultValue.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        gson.fromJson<PdfViewerConfig>(
            prefs.readString(key, ""),
            object : TypeToken<PdfViewerConfig>() {}.type
        ) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: PdfViewerConfig) {
        // Every field is written together, so changing one setting means assigning a full config
        // object back.
        prefs.putString(
            key,
            gson.toJson(value, object : TypeToken<PdfViewerConfig>() {}.type)
        )
    }
}
