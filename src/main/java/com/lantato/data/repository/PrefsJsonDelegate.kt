/*
 * Property delegate that persists a MetronomePlayerConfig as JSON in shared preferences under a
 * fixed key. Writes serialize with Gson and store the string, and reads parse it back.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.sound.MetronomePlayerConfig
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefsJsonDelegate(
        private val preferences: SharedPreferences,
        private val key: String,
        private val gson: Gson,
        private val defaultValue: MetronomePlayerConfig
) : ReadWriteProperty<Any?, MetronomePlayerConfig> {


    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MetronomePlayerConfig) {
        val typeToken = object : TypeToken<MetronomePlayerConfig>() {}.type
        val json = gson.toJson(value, typeToken)
        preferences.putString(key, json)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): MetronomePlayerConfig {
        val typeToken = object : TypeToken<MetronomePlayerConfig>() {}.type
        // If Gson yields null, defaultValue is returned without being written back. Malformed
        // stored JSON makes Gson throw rather than fall back.
        return gson.fromJson(preferences.readString(key, ""), typeToken)
                ?: defaultValue
    }
}
