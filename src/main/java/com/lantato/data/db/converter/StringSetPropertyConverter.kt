package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Converter that converts a set of string to string and can be persisted
 */
internal class StringSetPropertyConverter : PropertyConverter<Set<String>, String?> {

    override fun convertToDatabaseValue(entityProperty: Set<String>): String {
        // Sorted so equal sets always store identical JSON whatever their iteration order.
        return gson.toJson(entityProperty.sorted())
    }

    override fun convertToEntityProperty(databaseValue: String?): Set<String> {
        // A null column or JSON "null" yields an empty set.
        return databaseValue?.run { gson.fromJson<Set<String>>(this, object : TypeToken<Set<String?>>() {}.type) } ?: emptySet()
    }

    companion object {
        /**
         * GSON instance used by this converter.
         */
        lateinit var gson: Gson
    }
}
