/*
 * Stores an Int list as bracketed, comma-separated text. The overridden methods use the V2 pair,
 * which formats and parses by hand. The V1 pair goes through Gson and needs gson assigned first.
 */
package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.converter.PropertyConverter

class IntListPropertyConverter : PropertyConverter<List<Int>, String> {
    override fun convertToDatabaseValue(entityProperty: List<Int>): String {
        return convertToDatabaseValueV2(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<Int> {
        return convertToEntityPropertyV2(databaseValue)
    }

    internal fun convertToDatabaseValueV1(entityProperty: List<Int>): String {
        return gson.toJson(entityProperty)
    }

    internal fun convertToDatabaseValueV2(entityProperty: List<Int>): String {
        return entityProperty.joinToString(",", "[", "]")
    }

    internal fun convertToEntityPropertyV1(databaseValue: String?): List<Int> {
        return gson.fromJson<List<Int>>(databaseValue, object : TypeToken<List<Int>>() {}.type) ?: emptyList()
    }

    /**
     * For example, "[4,7]" gives [4, 7]. "[]" splits into one empty item that toIntOrNull drops,
     * so the result is an empty list. Any item that is not a plain integer, including one with
     * spaces, is skipped silently.
     */
    internal fun convertToEntityPropertyV2(databaseValue: String?): List<Int> {
        databaseValue ?: return emptyList()
        val list: MutableList<Int> = mutableListOf()
        for (item in databaseValue.removeSurrounding("[", "]").split(",")) {
            item.toIntOrNull()?.let { list.add(it) }
        }
        return list
    }

    companion object {
        lateinit var gson: Gson
    }
}
