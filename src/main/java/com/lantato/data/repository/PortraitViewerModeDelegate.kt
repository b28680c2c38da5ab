/*
 * Stores a PortraitViewerMode as its enum ordinal in shared preferences and maps it back through
 * the values array whenever the property is read.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.core.ext.android.prefs.putInt
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PortraitViewerModeDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: PortraitViewerMode
) : ReadWriteProperty<Any?, PortraitViewerMode> {

    val values = PortraitViewerMode.values()

    /**
     * An absent key reads as -1, and getOrNull yields null for that or any ordinal beyond the
     * array, so defaultValue is returned.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        values.getOrNull(prefs.getInt(key, -1)) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: PortraitViewerMode) {
        prefs.putInt(key, value.ordinal)
    }
}
