/*
 * Property delegate that keeps a value as a JSON string under one SharedPreferences key and
 * converts it with Gson on every access.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lantato.core.ext.android.prefs.putString
import com.lantato.core.ext.android.prefs.readString
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class JsonPreference<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val gson: Gson,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    /**
     * Nothing is cached, so each read parses the stored string again, and a null parse result
     * yields defaultValue.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return gson.fromJson(
            preferences.readString(key, ""),
            SocialProfileFromJsonToken().type
        ) ?: defaultValue
    }

    /**
     * Writing null stores Gson's "null" text, which later reads back as defaultValue.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences.putString(
            key,
            gson.toJson(value, SocialProfileToJsonToken().type)
        )
    }
}
