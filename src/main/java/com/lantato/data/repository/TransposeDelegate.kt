/*
 * Stores a Transpose as its enum ordinal in shared preferences and maps it back through the values
 * array on read.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.ext.android.prefs.putInt
import com.lantato.data.entity.music.Transpose
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TransposeDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Transpose
) : ReadWriteProperty<Any?, Transpose> {

    val values = Transpose.values()

    /**
     * A missing key gives -1, and getOrNull returns null for it or a stale ordinal, so
     * defaultValue is used.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        values.getOrNull(prefs.getInt(key, -1)) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Transpose) {
        prefs.putInt(key, value.ordinal)
    }
}
