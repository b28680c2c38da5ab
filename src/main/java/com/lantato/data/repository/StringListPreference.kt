/*
 * Persists a mutable list of strings as Gson JSON under one preference key, giving a freshly
 * decoded list on each read and rewriting the whole string on each write.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringListPreference(
    private val prefs: SharedPreferences,
    private val key: String,
    private val gson: Gson
) : ReadWriteProperty<Any?, MutableList<String>> {

    /**
     * When nothing is stored, the empty fallback parses to null in Gson, so a new empty list is
     * returned instead of null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        gson.fromJson<MutableList<String>>(
            prefs.readString(key, ""),
            object : TypeToken<MutableList<String>>() {}.type
        ) ?: mutableListOf()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MutableList<String>) {
        // The whole list is encoded every time, so the saved value replaces any earlier list
        // completely.
        prefs.putString(
            key,
            gson.toJson(value, object : TypeToken<MutableList<String>>() {}.type)
        )
    }
}
