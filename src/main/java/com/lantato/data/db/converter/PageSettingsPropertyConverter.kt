/*
 * Persists a nullable map of PageSetting values keyed by String as JSON through Gson and parses it
 * back.
 */
package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.data.db.PageSetting
import io.objectbox.converter.PropertyConverter

/**
 * Converter from db string to Map of page settings
 */
internal class PageSettingsPropertyConverter : PropertyConverter<Map<String, PageSetting>?, String?> {
    /**
     * Must be assigned before either conversion runs, because reading an unset lateinit throws.
     */
    companion object {
        /**
         * GSON instance to convert page settings.
         */
        lateinit var gson: Gson
    }

    override fun convertToDatabaseValue(entityProperty: Map<String, PageSetting>?): String {
        return gson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): Map<String, PageSetting>? {
        return if (databaseValue == null) {
            null
        } else {
            // The TypeToken keeps the generic type, so the values come back as PageSetting
            // objects, not plain maps.
            gson.fromJson(databaseValue, object : TypeToken<Map<String, PageSetting>>() {}.type)
        }
    }
}
