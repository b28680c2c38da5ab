/*
 * Stores a MusicNote as its enum ordinal in shared preferences and maps it back through the values
 * array on each read.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import com.lantato.core.ext.android.prefs.putInt
import com.lantato.data.entity.music.MusicNote
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MusicNoteDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: MusicNote
) : ReadWriteProperty<Any?, MusicNote> {

    val values = MusicNote.values()

    /**
     * An unset key reads as -1, and getOrNull returns null for it or for a stale ordinal, which
     * gives defaultValue.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        values.getOrNull(prefs.getInt(key, -1)) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: MusicNote) {
        prefs.putInt(key, value.ordinal)
    }
}
