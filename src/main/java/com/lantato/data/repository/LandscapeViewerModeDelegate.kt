/*
 * Stores a LandscapeViewerMode as its enum ordinal in shared preferences and maps the int back
 * through the values array on each read.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.ext.android.prefs.putInt
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LandscapeViewerModeDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: LandscapeViewerMode
) : ReadWriteProperty<Any?, LandscapeViewerMode> {

    val values = LandscapeViewerMode.values()

    /**
     * An absent key gives -1 and an ordinal past the array end gives null too, so both fall back
     * to defaultValue.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        values.getOrNull(prefs.getInt(key, -1)) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: LandscapeViewerMode) {
        prefs.putInt(key, value.ordinal)
    }
}
