package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Converter that converts a nested list of string to string and can be persisted
 */
internal class StringNestedListPropertyConverter : PropertyConverter<List<List<String>>, String?> {

    override fun convertToDatabaseValue(entityProperty: List<List<String>>): String {
        // toList() copies only the outer list before serializing.
        return gson.toJson(entityProperty.toList())
    }

    override fun convertToEntityProperty(databaseValue: String?): List<List<String>> {
        return if (databaseValue == null) {
            ArrayList()
        } else {
            // The outer list comes back as a mutable copy; JSON "null", empty text and a null
            // column give an empty list.
            gson.fromJson<List<List<String>>>(databaseValue, object : TypeToken<List<List<String?>?>?>() {}.type)?.toMutableList() ?: ArrayList()
        }
    }

    companion object {
        /**
         * GSON instance used by this converter.
         */
        lateinit var gson: Gson
    }
}
