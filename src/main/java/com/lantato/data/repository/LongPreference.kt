/*
 * Persists a Long as a Gson JSON string under one preference key, decoding on every read and
 * encoding on every write, with nothing cached in between.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val prefs: SharedPreferences,
    private val key: String,
    private val gson: Gson,
    private val defaultValue: Long
) : ReadWriteProperty<Any?, Long> {

    /**
     * readString is given an empty fallback, and Gson returns null for empty input, so an unset
     * key yields defaultValue.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        gson.fromJson<Long>(
            prefs.readString(key, ""),
            object : TypeToken<Long>() {}.type
        ) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        // The same explicit Long type token is used for both directions, so the written text is
        // what getValue parses.
        prefs.putString(
            key,
            gson.toJson(value, object : TypeToken<Long>() {}.type)
        )
    }
}
