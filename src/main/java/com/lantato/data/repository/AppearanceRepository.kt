/*
 * Stores the chosen Appearance in shared preferences as its enum ordinal and falls back to
 * Appearance.DEFAULT when no usable value is stored.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.ext.android.prefs.putInt
import com.lantato.data.entity.Appearance
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AppearanceRepository @Inject constructor(prefs: SharedPreferences) {
    var appearance by EnumPrefsDelegate(prefs, "key_appearance", Appearance.DEFAULT)
}

// Stores the enum by its ordinal; a missing or out-of-range ordinal yields default.
private inline fun <reified T : Enum<T>> EnumPrefsDelegate(
    preferences: SharedPreferences,
    key: String,
    default: T
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val items = enumValues<T>()
        // -1 marks a missing key; with three constants, a stored 1 gives the second one, while -1
        // or 5 gives the default.
        val index = preferences.getInt(key, -1)
        return if (index in items.indices) {
            items[index]
        } else {
            default
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Only the position is saved, so reordering or inserting Appearance constants changes
        // which value old stored numbers select.
        preferences.putInt(key, value.ordinal)
    }
}
