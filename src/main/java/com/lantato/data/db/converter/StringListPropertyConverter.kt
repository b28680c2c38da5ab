package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Converter that converts a list of string to string and can be persisted
 */
internal class StringListPropertyConverter : PropertyConverter<List<String>, String?> {
    companion object {
        /**
         * GSON instance used by this converter.
         */
        lateinit var gson: Gson
    }

    override fun convertToDatabaseValue(entityProperty: List<String>): String {
        return gson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        return if (databaseValue == null) {
            ArrayList()
        } else {
            // GSON gives null for JSON "null" or empty text; those and a null column all become an
            // empty list.
            gson.fromJson<List<String>>(databaseValue, object : TypeToken<List<String?>?>() {}.type) ?: ArrayList()
        }
    }
}
