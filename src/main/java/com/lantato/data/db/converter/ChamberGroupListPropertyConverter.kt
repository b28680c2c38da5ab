/*
 * Stores a ChamberGroup list as Gson JSON text and parses it back into a mutable list. A null
 * column, or text that parses to null, gives an empty list. The shared gson must be assigned
 * before the first conversion.
 */
package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.data.db.advancedfilter.ChamberGroup

import io.objectbox.converter.PropertyConverter

class ChamberGroupListPropertyConverter : PropertyConverter<List<ChamberGroup>, String> {
    override fun convertToDatabaseValue(entityProperty: List<ChamberGroup>): String {
        return gson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<ChamberGroup> {
        return gson.fromJson<List<ChamberGroup>>(databaseValue, object : TypeToken<List<ChamberGroup>>() {}.type)?.toMutableList()
            ?: mutableListOf()
    }

    companion object {
        lateinit var gson: Gson
    }
}
