package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * GSON-backed ObjectBox converter for `List<Int>` storing as a sorted JSON array.
 * Sorting normalizes order so equality via JSON comparison is meaningful.
 */
internal class IntSortedListPropertyConverter : PropertyConverter<List<Int>, String?> {

    /**
     * Sorted so order never changes the stored JSON: [3,1,2] and [1,2,3] both store "[1,2,3]".
     */
    override fun convertToDatabaseValue(entityProperty: List<Int>): String =
        gson.toJson(entityProperty.sorted())

    override fun convertToEntityProperty(databaseValue: String?): List<Int> {
        if (databaseValue == null) return emptyList()
        return gson.fromJson<List<Int>>(
            databaseValue,
            object : TypeToken<List<Int>>() {}.type
        ) ?: emptyList()
    }

    companion object {
        /**
         * Must be assigned before first conversion, or access throws.
         */
        lateinit var gson: Gson
    }
}
