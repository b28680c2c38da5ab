/*
 * Stores an AnimationMode in shared preferences as its enum ordinal and maps the stored int back
 * through the values array on every read.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.docview.AnimationMode
import com.lantato.core.ext.android.prefs.putInt
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AnimationModeDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: AnimationMode
) : ReadWriteProperty<Any?, AnimationMode> {

    val values = AnimationMode.values()

    /**
     * A missing key reads as -1, and getOrNull turns -1 or any out-of-range ordinal into null, so
     * defaultValue is returned.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        values.getOrNull(prefs.getInt(key, -1)) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: AnimationMode) {
        prefs.putInt(key, value.ordinal)
    }
}
