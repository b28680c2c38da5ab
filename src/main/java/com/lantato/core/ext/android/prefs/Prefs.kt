/*
 * SharedPreferences helpers: one-shot put and read calls, plus property delegates. The delegates
 * read the file on each get and write it on each set, so they cache nothing. Every write opens an
 * editor and finishes with apply, which updates memory at once and saves to disk in the
 * background. The typed delegates share the private pref builder; enum keeps ordinals and json
 * keeps Gson text.
 */
package com.lantato.core.ext.android.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.putString(key: String, value: String?) = edit().putString(key, value).apply()

/**
 * An absent key, or one stored as null, gives default.
 */
fun SharedPreferences.readString(key: String, default: String = ""): String = getString(key, default) ?: default

fun SharedPreferences.putInt(key: String, value: Int) = edit().putInt(key, value).apply()

/**
 * Stores value only when the key holds nothing yet.
 */
fun SharedPreferences.setDefault(key: String, value: Int) {
    if (!contains(key)) putInt(key, value)
}

/**
 * read runs on the preferences themselves; write runs on a fresh editor that is applied after each
 * set.
 */
private fun <T> SharedPreferences.pref(
    read: SharedPreferences.() -> T,
    write: SharedPreferences.Editor.(T) -> Unit
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = edit().apply { write(value) }.apply()
}

fun SharedPreferences.booleanPref(key: String, default: Boolean = false) =
    pref({ getBoolean(key, default) }, { putBoolean(key, it) })

fun SharedPreferences.intPref(key: String, default: Int = 0) =
    pref({ getInt(key, default) }, { putInt(key, it) })

fun SharedPreferences.longPreference(key: String, default: Long = 0L) =
    pref({ getLong(key, default) }, { putLong(key, it) })

/**
 * Setting null removes the key, so the next get returns null again.
 */
fun SharedPreferences.stringPref(key: String): ReadWriteProperty<Any?, String?> =
    pref({ getString(key, null) }, { putString(key, it) })

fun SharedPreferences.stringPref(key: String, default: String): ReadWriteProperty<Any?, String> =
    pref({ getString(key, default) ?: default }, { putString(key, it) })

/**
 * Stored as epoch milliseconds; default.time is the fallback on read, so an absent key gives a
 * Date equal to default.
 */
fun SharedPreferences.datePref(key: String, default: Date) =
    pref({ Date(getLong(key, default.time)) }, { putLong(key, it.time) })

/**
 * Stored by ordinal, like the other enum preferences of the app.
 */
fun <T : Enum<T>> SharedPreferences.enum(key: String, default: T) =
    pref({ default.declaringJavaClass.enumConstants!![getInt(key, default.ordinal)] }, { putInt(key, it.ordinal) })

/**
 * Stored as JSON text; an absent key gives default.
 */
inline fun <reified T> SharedPreferences.json(key: String, gson: Gson, default: T): ReadWriteProperty<Any?, T> {
    // Captured inside the inline function, so Gson sees T with its generic arguments, e.g.
    // List<String> rather than a raw List.
    val type = object : TypeToken<T>() {}.type
    return object : ReadWriteProperty<Any?, T> {
        /**
         * A stored JSON null also decodes to null and falls back to default.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = gson.fromJson<T>(readString(key), type) ?: default
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putString(key, gson.toJson(value, type))
    }
}
