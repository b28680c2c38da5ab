/*
 * Keeps a MusicTemperament in shared preferences as its enum ordinal and turns the int back into a
 * constant through the values array on read.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.ext.android.prefs.putInt
import com.lantato.data.entity.music.MusicTemperament
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MusicTemperamentDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: MusicTemperament
) : ReadWriteProperty<Any?, MusicTemperament> {

    val values = MusicTemperament.values()

    /**
     * -1 for a missing key, or any ordinal outside the array, makes getOrNull return null, so
     * defaultValue is used.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        values.getOrNull(prefs.getInt(key, -1)) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MusicTemperament) {
        prefs.putInt(key, value.ordinal)
    }
}
