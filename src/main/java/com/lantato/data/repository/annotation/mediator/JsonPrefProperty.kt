/*
 * A property delegate that keeps an Int-keyed map of color configs as one JSON string under a
 * preference key.
 */
package com.lantato.data.repository.annotation.mediator

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.core.ext.android.prefs.readString
import com.lantato.core.ext.android.prefs.putString
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class JsonPrefProperty(
    private val preferences: SharedPreferences,
    private val key: String,
    private val gson: Gson,
    private val mediator: ColorAnnotationConfigMediator
) : ReadWriteProperty<Any?, MutableMap<Int, ColorAnnotationConfig>>  {

    // Falls back to the mediator's defaults when nothing is stored yet.
    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableMap<Int, ColorAnnotationConfig> {
        val json = preferences.readString(key)
        // The TypeToken subclass keeps the generic map type, so Gson rebuilds Int keys and
        // ColorAnnotationConfig values; each read parses the string again and returns new objects.
        return gson.fromJson<MutableMap<Int, ColorAnnotationConfig>>(json, object : TypeToken<Map<Int, ColorAnnotationConfig>>(){}.type) ?: mediator.defaultMap()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MutableMap<Int, ColorAnnotationConfig>) {
        // Writes the whole map, replacing whatever JSON was stored under key.
        val json = gson.toJson(value, object : TypeToken<Map<Int, ColorAnnotationConfig>>(){}.type)
        preferences.putString(key, json)
    }
}
